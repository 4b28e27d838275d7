package unnamed

import feature.cancel_sub.parent.CancelSubscriptionViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import project.analytics.events.HeadwayContext

/**
 * The cancel flow's stories, shown once the user gave a reason ([cancelReason], its index in the
 * reasons): one story at a time; going on with the cancel leads to the offer the plan gets.
 */
class StoryRenderer(analytics: Analytics, billingManager: BillingManager, scheduler: Scheduler, val cancelReason: Int) :
    CancelSubscriptionViewModel(analytics, billingManager, scheduler, HeadwayContext.CANCEL_SUBSCRIPTION_FLOW_STORIES) {

    /** The index of the story shown. */
    val storiesState = LiveDataHolder(0)

    /** The next story, staying on the last ([last] is its index). */
    fun next(last: Int) = storiesState.update(minOf(storiesState.value!! + 1, last))

    /** The story before, staying on the first. */
    fun previous() = storiesState.update(maxOf(storiesState.value!! - 1, 0))
}

/** What the stories' pages share. */
object CancelStoryPages {
    /** The view model of the stories screen that holds [page]. */
    fun storiesViewModel(page: androidx.fragment.app.Fragment): StoryRenderer = page.requireParentFragment().getViewModel()
}
