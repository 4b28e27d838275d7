/*
 * Runs the simple book rating screen. It binds its views by id and wires a close button, a rating
 * bar, two lists of feedback options, a free-text field and a call-to-action button to one shared
 * view model. setupViews pushes current view model values into the views, registers listeners that
 * report user input back, and collects the view model's flows in the view lifecycle's coroutine
 * scope. onPrepare logs an opening event, initializes the view model and requests the feedback
 * options that those collectors later render.
 */
package unnamed

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import feature.book_rate.single.FeedbackOptionsLayoutManager
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BookRateSimpleFragment : BaseScreenFragment(R.layout.screen_book_rate_simple) {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access must come from a single
     * thread. Every use goes through createViewModel, so each call returns this same instance.
     */
    private val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProducer(this, ViewModelOwnerProducer(this, 11), 12)
    )

    private val closeButton: View by CommonUtils.bindView(R.id.btn_screen_book_simple_close, this)
    private val scrollView: NestedScrollView by CommonUtils.bindView(R.id.nsv_screen_book_rate_simple, this)
    private val contentWrapper: View by CommonUtils.bindView(R.id.wrapper_screen_book_rate_simple_content, this)
    private val bookImage: View by CommonUtils.bindView(R.id.iv_screen_book_rate_simple_book_image, this)
    private val ratingBar: RatingBar by CommonUtils.bindView(R.id.rb_screen_book_rate_simple_rating, this)
    private val negativeTitle: View by CommonUtils.bindView(R.id.tv_screen_book_rate_simple_feedback_options_negative_title, this)
    private val negativeOptions: RecyclerView by CommonUtils.bindView(R.id.rv_screen_book_rate_simple_feedback_options_negative, this)
    private val positiveTitle: View by CommonUtils.bindView(R.id.tv_screen_book_rate_simple_feedback_options_positive_title, this)
    private val positiveOptions: RecyclerView by CommonUtils.bindView(R.id.rv_screen_book_rate_simple_feedback_options_positive, this)
    private val feedbackFieldTitle: View by CommonUtils.bindView(R.id.tv_screen_book_rate_simple_feedback_field_title, this)
    private val feedbackFieldLayout: View by CommonUtils.bindView(R.id.til_screen_book_rate_simple_feedback_field, this)
    private val feedbackField: EditText by CommonUtils.bindView(R.id.et_screen_book_rate_simple_feedback_field, this)
    private val ctaWrapper: View by CommonUtils.bindView(R.id.wrapper_screen_book_rate_simple_cta, this)
    private val ctaButton: View by CommonUtils.bindView(R.id.btn_screen_book_rate_simple_cta, this)

    override fun setupViews() {
        closeButton.setOnClickListener(BookRateClickListener(this, 0))

        // Each collector is launched in the view lifecycle's coroutine scope, which is cancelled
        // when the view is destroyed, so collection never outlives the views it updates.
        val screenEvents = createViewModel().screenEvents
        val eventsOwner = viewLifecycleOwner
        eventsOwner.lifecycle.coroutineScope.launch(
            block = LifecycleFlowCollector(eventsOwner, screenEvents, null, this, 0)
        )

        // The current rating is written before the change listener is attached, so this initial
        // assignment is not reported back to the view model as a user change.
        ratingBar.progress = createViewModel().rating.value
        ratingBar.onRatingBarChangeListener = RatingChangeListener(this, 0)
        val rating = createViewModel().rating
        val ratingOwner = viewLifecycleOwner
        ratingOwner.lifecycle.coroutineScope.launch(
            block = LifecycleFlowCollector(ratingOwner, rating, null, this, 1)
        )

        val negativeRecycler = negativeOptions
        // Each list gets its own layout manager instance, because a RecyclerView layout manager
        // cannot be attached to two RecyclerViews at once.
        val negativeLayoutManager = FeedbackOptionsLayoutManager(requireContext())
        negativeLayoutManager.isEnabled = true
        negativeRecycler.layoutManager = negativeLayoutManager
        // The click callback is a bound reference to the view model method, so option taps go
        // straight to the view model without passing through the fragment.
        val negativeAdapter = FeedbackOptionsAdapter(
            (createViewModel())::onFeedbackOptionNegativeClickAction
        )
        negativeOptions.adapter = negativeAdapter
        // combine emits nothing until both flows have emitted once. After that, a change to either
        // flow sends a new Pair made of the latest options and the latest selection.
        val negativeState = combine(
            createViewModel().negativeFeedbackOptions,
            createViewModel().selectedNegativeFeedbackOptionState,
            ::Pair
        )
        val negativeOwner = viewLifecycleOwner
        negativeOwner.lifecycle.coroutineScope.launch(
            block = FeedbackOptionsCollector(negativeOwner, negativeState, null, negativeAdapter, 0)
        )

        // Mirrors the negative list setup, using the positive flows and the positive click action.
        val positiveRecycler = positiveOptions
        val positiveLayoutManager = FeedbackOptionsLayoutManager(requireContext())
        positiveLayoutManager.isEnabled = true
        positiveRecycler.layoutManager = positiveLayoutManager
        val positiveAdapter = FeedbackOptionsAdapter(
            (createViewModel())::onFeedbackOptionPositiveClickAction
        )
        positiveOptions.adapter = positiveAdapter
        val positiveState = combine(
            createViewModel().positiveFeedbackOptions,
            createViewModel().selectedPositiveFeedbackOptionState,
            ::Pair
        )
        val positiveOwner = viewLifecycleOwner
        positiveOwner.lifecycle.coroutineScope.launch(
            block = FeedbackOptionsCollector(positiveOwner, positiveState, null, positiveAdapter, 1)
        )

        // Stored text is restored before the watcher is added, so this setText does not echo
        // straight back into the view model.
        feedbackField.setText(createViewModel().feedbackText)
        feedbackField.addTextChangedListener(FeedbackTextWatcher(this, 1))
        val field = feedbackField
        ViewCompat.setOnApplyWindowInsetsListener(field, FeedbackFieldInsetsListener(this, 5))

        InsetsUtils.fitInsets(ctaWrapper, InsetsCallback(27))
        ctaButton.setOnClickListener(BookRateClickListener(this, 1))
    }

    /**
     * The lazy value is cast on every call; a view model of any other type throws
     * ClassCastException here.
     */
    override fun createViewModel(): BookRateViewModel = viewModel as BookRateViewModel

    override fun applyInsets() {
        // The base insets run first, then the close button and the scroll view are fitted.
        super.applyInsets()
        InsetsUtils.fitInsets(closeButton, InsetsCallback(28))
        InsetsUtils.fitInsets(scrollView, InsetsCallback(29))
    }

    override fun onPrepare() {
        val viewModel = createViewModel()
        // The scope name is read once and reused for both the event and the options request, so
        // both carry the same value.
        val scopeName = viewModel.scopeName
        viewModel.analytics.log(BookRateEvent(scopeName, viewModel.origin, 0))
        viewModel.initialize()
        viewModel.requestFeedbackOptions(scopeName, DefaultFeedbackRequest)
    }
}
