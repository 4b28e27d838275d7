/*
 * Shows the cancel flow's stories in a pager that follows the view model's story index. The view
 * model is built from the reason passed in the arguments. Button taps go to the view model or
 * straight to PaymentScreens. Routes the view model emits on its registry are turned into screens
 * and opened over this fragment.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import platform.widget.view_pager.widget.NoScrollViewPager

/**
 * The cancel flow's stories, after the reason: what the user keeps by staying, one story at a
 * time (prev and next), each marked in the progress row; keep leaves the flow, cancel goes on to
 * the offer the cancelled plan gets, or how to cancel.
 */
internal class CancelSubscriptionStoriesFragment : BaseFragment(R.layout.screen_cancel_subscription_stories, 6) {
    /**
     * requireArguments means the fragment must be built through create, or reading the reason
     * fails.
     */
    override val viewModel: StoryRenderer by lazy(LazyThreadSafetyMode.NONE) { getViewModel { parametersOf(requireArguments().getInt(REASON)) } }
    private val contentWrapper = KtHelpers.bindView(R.id.wrapper_content, this)
    private val cancelButton = KtHelpers.bindView(R.id.btn_cancel_sub, this)
    private val keepButton = KtHelpers.bindView(R.id.btn_keep_sub, this)
    private val progressesWrapper = KtHelpers.bindView(R.id.wrapper_progresses, this)
    private val storiesPager = KtHelpers.bindView(R.id.vp_stories, this)
    private val prevButton = KtHelpers.bindView(R.id.btn_story_prev, this)
    private val nextButton = KtHelpers.bindView(R.id.btn_story_next, this)
    private val closeButton = KtHelpers.bindView(R.id.btn_close, this)
    private val discountDescView = KtHelpers.bindView(R.id.tv_discount_desc, this)
    /**
     * Constructor references, so each getItem call builds a new story fragment; the list order is
     * the page order.
     */
    private val stories = listOf(
        ::CancelSubscriptionScreen, ::CancelSubscriptionStoryTimeFindFragment, ::CancelSubscriptionStoryDailyInsightFragment,
        ::CancelSubscriptionStoryScreen, ::CancelSubscriptionBetterFragment,
    )

    override fun bindViewModel() {
        RecyclerUtils.applyInsets(contentWrapper.value, WindowInsetsHandler(18))
        val pager = storiesPager.value as NoScrollViewPager
        // Only the page on screen is resumed; the others stay at a lower lifecycle state.
        pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = stories.size
            override fun getItem(position: Int): Fragment = stories[position]()
        }
        observe(viewModel.storiesState) { story ->
            pager.currentItem = story
            val progresses = progressesWrapper.value as android.view.ViewGroup
            // Every bar up to the current story is selected: at story 2 the first three bars are
            // on. The loop runs over the views in the row, not over the stories list.
            for (i in 0 until progresses.childCount) progresses.getChildAt(i).isSelected = i <= story
        }

        // Cancel hands the current subscription to the view model, which picks the next route by
        // discount.
        cancelButton.value.setOnClickListener { viewModel.routeByDiscount(viewModel.subscription) }
        keepButton.value.setOnClickListener { PaymentScreens.keepSubscription(this) }
        closeButton.value.setOnClickListener { PaymentScreens.keepSubscription(this) }
        // The last index, 4 for five stories, is passed as the upper bound for moving forward.
        nextButton.value.setOnClickListener { viewModel.next(stories.lastIndex) }
        prevButton.value.setOnClickListener { viewModel.previous() }

        (discountDescView.value as TextView).setText(
            when (viewModel.cancelReason) {
                // Reasons 0 and 1 get their own text; any other reason gets the generic text. The
                // text is set once, at bind.
                0 -> R.string.cancel_subscription_story_discount_desc_too_expensive
                1 -> R.string.cancel_subscription_story_discount_desc_book_expected
                else -> R.string.cancel_subscription_story_discount_desc
            }
        )

        // The route the view model sends opens its screen over this one.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.registry.collect { event ->
                val route = (event as? Pair<*, *>)?.second ?: event
                // Nothing opens when cancelRoute returns null for the route.
                PaymentScreens.cancelRoute(route)?.let { PaymentScreens.open(this@CancelSubscriptionStoriesFragment, it) }
            }
        }
    }

    companion object {
        const val REASON = "reason"

        /**
         * The only path that sets the REASON argument the view model needs.
         */
        fun create(reason: Int) = CancelSubscriptionStoriesFragment().apply { arguments = bundleOf(REASON to reason) }
    }
}
