/*
 * Drives a screen for rating one book. It binds the layout's views, mirrors the view model's flows
 * into view visibility and list contents, and sends rating changes, option clicks, feedback text
 * and CTA taps back to the view model. Every flow is collected in the view lifecycle's coroutine
 * scope through flowWithLifecycle, so collection stops while the view is below STARTED and
 * restarts after. onPrepare tracks a view event, refreshes the model and dispatches ScreenOpened,
 * in that order. The stats and rating blocks appear at once when a rating already exists, or one
 * after another otherwise.
 */
package unnamed

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import feature.book_rate.single.FeedbackOptionsLayoutManager
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BookRateSingleFragment : BaseScreenFragment3(R.layout.screen_book_rate_single) {

    /**
     * The lazy delegate does no locking, so this is read only from the main thread; this fragment
     * is passed as the owner.
     */
    override val viewModel: BookRateSingleViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(ownerProducer = { this })
    }

    private val scrollView by viewModelProvider<NestedScrollView>(R.id.nsv_screen_book_rate_single)

    private val contentWrapper by viewModelProvider<ViewGroup>(R.id.wrapper_screen_book_rate_single_content)
    private val bookImage by viewModelProvider<View>(R.id.iv_screen_book_rate_single_book_image)
    private val statsWrapper by viewModelProvider<View>(R.id.wrapper_screen_book_rate_single_stats)
    private val keyPointsCard by viewModelProvider<View>(R.id.sc_screen_book_rate_single_key_points)
    private val minutesCard by viewModelProvider<View>(R.id.sc_screen_book_rate_single_minutes)
    private val insightsCard by viewModelProvider<View>(R.id.sc_screen_book_rate_single_insights)
    private val ratingWrapper by viewModelProvider<View>(R.id.wrapper_screen_book_rate_single_rating)
    private val ratingBar by viewModelProvider<RatingBar>(R.id.rb_screen_book_rate_single_rating)

    private val negativeOptionsTitle by viewModelProvider<View>(R.id.tv_screen_book_rate_single_feedback_options_negative_title)
    private val negativeOptionsList by viewModelProvider<RecyclerView>(R.id.rv_screen_book_rate_single_feedback_options_negative)
    private val positiveOptionsTitle by viewModelProvider<View>(R.id.tv_screen_book_rate_single_feedback_options_positive_title)
    private val positiveOptionsList by viewModelProvider<RecyclerView>(R.id.rv_screen_book_rate_single_feedback_options_positive)

    private val feedbackFieldTitle by viewModelProvider<View>(R.id.tv_screen_book_rate_single_feedback_field_title)
    private val feedbackFieldLayout by viewModelProvider<View>(R.id.til_screen_book_rate_single_feedback_field)
    private val feedbackField by viewModelProvider<EditText>(R.id.et_screen_book_rate_single_feedback_field)

    private val ctaWrapper by viewModelProvider<View>(R.id.wrapper_screen_book_rate_single_cta)
    private val ctaButton by viewModelProvider<View>(R.id.btn_screen_book_rate_single_cta)

    override fun onViewCreated() {
        super.onViewCreated()

        // Pads the scroll view's top by the top inset the callback receives, so the content starts
        // below that inset.
        scrollView.applyInsets { view, insets ->
            view.updatePadding(top = insets.top)
        }
    }

    override fun setupViews() {
        val transition = contentWrapper.layoutTransition
        // LayoutTransition leaves CHANGING off by default; turning it on animates layout shifts
        // inside the wrapper caused by the visibility toggles below.
        transition.enableTransitionType(LayoutTransition.CHANGING)

        val negativeVisibility = viewModel.negativeOptionsVisible
        val negativeOwner = viewLifecycleOwner
        negativeOwner.lifecycle.coroutineScope.launch {
            // flowWithLifecycle cancels collection when the view lifecycle drops below STARTED and
            // restarts it on return; the title and list are always shown or hidden together.
            negativeVisibility.flowWithLifecycle(negativeOwner.lifecycle).collect { isNegativeVisible ->
                negativeOptionsTitle.isVisible = isNegativeVisible
                negativeOptionsList.isVisible = isNegativeVisible
            }
        }
        val positiveVisibility = viewModel.positiveOptionsVisible
        val positiveOwner = viewLifecycleOwner
        positiveOwner.lifecycle.coroutineScope.launch {
            positiveVisibility.flowWithLifecycle(positiveOwner.lifecycle).collect { isPositiveVisible ->
                positiveOptionsTitle.isVisible = isPositiveVisible
                positiveOptionsList.isVisible = isPositiveVisible
            }
        }

        // Seeds the bar from the current rating before the listener is attached, so this initial
        // value is not echoed back through onRatingChanged.
        ratingBar.progress = viewModel.rating.value.toInt()

        // toInt truncates, so a half-star rating of 3.5 is reported as 3.
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.onRatingChanged(rating.toInt())
        }

        val ratingFlow = viewModel.rating
        val ratingOwner = viewLifecycleOwner
        ratingOwner.lifecycle.coroutineScope.launch {
            // The feedback field is hidden while the rating is 0 and shown for any rating of 1 or
            // more.
            ratingFlow.flowWithLifecycle(ratingOwner.lifecycle).collect { rating ->
                feedbackFieldTitle.isVisible = rating.toInt() > 0
                feedbackFieldLayout.isVisible = rating.toInt() > 0
            }
        }

        // recycleChildrenOnDetach hands the list's item views back to the recycler when the list
        // is detached from the window.
        negativeOptionsList.layoutManager = FeedbackOptionsLayoutManager(requireContext()).apply {
            recycleChildrenOnDetach = true
        }
        // Each click on an option goes to the view model's negative-option handler.
        val negativeAdapter = FeedbackAdapter(viewModel::onFeedbackOptionNegativeClickAction)

        negativeOptionsList.adapter = negativeAdapter
        // combine emits only after both flows have emitted, then on every change of either one, so
        // the adapter always gets the options together with the matching selection.
        val negativeItems = viewModel.negativeOptions.combine(viewModel.selectedNegativeOptions) { options, selected ->
            options to selected
        }
        val negativeListOwner = viewLifecycleOwner
        negativeListOwner.lifecycle.coroutineScope.launch {
            negativeItems.flowWithLifecycle(negativeListOwner.lifecycle).collect { (options, selected) ->
                negativeAdapter.update(options, selected)
            }
        }

        positiveOptionsList.layoutManager = FeedbackOptionsLayoutManager(requireContext()).apply {
            recycleChildrenOnDetach = true
        }
        // Same wiring as the negative list, but with the positive-option flows and click handler.
        val positiveAdapter = FeedbackAdapter(viewModel::onFeedbackOptionPositiveClickAction)
        positiveOptionsList.adapter = positiveAdapter
        val positiveItems = viewModel.positiveOptions.combine(viewModel.selectedPositiveOptions) { options, selected ->
            options to selected
        }
        val positiveListOwner = viewLifecycleOwner
        positiveListOwner.lifecycle.coroutineScope.launch {
            positiveItems.flowWithLifecycle(positiveListOwner.lifecycle).collect { (options, selected) ->
                positiveAdapter.update(options, selected)
            }
        }

        // Text is restored before the watcher is added, so restoring it does not trigger
        // onFeedbackChanged.
        feedbackField.setText(viewModel.feedbackText)
        feedbackField.addTextChangedListener(FeedbackTextWatcher { text ->
            viewModel.onFeedbackChanged(text.toString())
        })
        // When the keyboard is visible, the view scrolls to the bottom to keep the field in view.
        // The insets are returned unchanged so other inset handling still sees them.
        ViewCompat.setOnApplyWindowInsetsListener(feedbackField) { _, insets ->
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                scrollView.fullScroll(View.FOCUS_DOWN)
            }
            insets
        }

        // Pads the CTA area by the bottom inset so the button sits above that inset.
        ctaWrapper.applyInsets { view, insets ->
            view.updatePadding(bottom = insets.bottom)
        }

        ctaButton.setOnClickListener {
            viewModel.onCtaClick()
        }

        // A progress above 0 means a rating already exists. For example, a progress of 4 shows
        // both blocks at once and skips the staggered reveal.
        if (ratingBar.progress > 0) {
            statsWrapper.visibility = View.VISIBLE
            ratingWrapper.visibility = View.VISIBLE
            return
        }
        // Not rated yet: reveal stats and rating one after another
        launchInlifecycleScopeDelayed(500L) {
            statsWrapper.visibility = View.VISIBLE
        }
        // The rating block gets twice the stats delay, so it appears after the stats.
        launchInlifecycleScopeDelayed(1000L) {
            ratingWrapper.visibility = View.VISIBLE
        }
    }

    override fun onPrepare() {
        val model = viewModel
        val screenContext = model.screenContext
        // The view event is tracked before refresh is called, using the same screen context that
        // is later passed with ScreenOpened.
        model.analytics.track(BookRateViewEvent(screenContext, model.book))
        model.refresh()
        model.dispatch(screenContext, ScreenOpened)
    }
}
