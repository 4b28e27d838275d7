package unnamed

import android.widget.TextView
import com.miretra.books.R
import feature.cancel_sub.parent.CancelSubscriptionViewModel

/** A cancel-flow story: how the app helps the user become better. */
class CancelSubscriptionBetterFragment : BaseFragment(R.layout.screen_cancel_subscription_story_become_better, 6) {
    /**
     * The stories' view model, which the stories screen holding this story made.
     */
    override val viewModel: CancelSubscriptionViewModel by lazy(LazyThreadSafetyMode.NONE) { CancelStoryPages.storiesViewModel(this) }

    val titleView = KtHelpers.bindView(R.id.tv_title, this)

    override fun bindViewModel() {
        (titleView.value as TextView).setHtmlText(R.string.cancel_subscription_story_become_better_title, R.attr.colorPrimary)
    }
}
