package unnamed

import android.widget.TextView
import com.miretra.books.R

/** A cancel-flow story: finding the time to read. */
internal class CancelSubscriptionStoryTimeFindFragment : BaseFragment(R.layout.screen_cancel_subscription_story_time_find, 6) {
    /**
     * The stories' view model, which the stories screen holding this story made.
     */
    override val viewModel: StoryRenderer by lazy(LazyThreadSafetyMode.NONE) { CancelStoryPages.storiesViewModel(this) }
    private val titleView = KtHelpers.bindView(R.id.tv_title, this)

    override fun bindViewModel() {
        // The title is set from an HTML string resource, passing the theme colorPrimary attribute.
        (titleView.value as TextView).setHtmlText(R.string.cancel_subscription_story_time_find_title, R.attr.colorPrimary)
    }
}
