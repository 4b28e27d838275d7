package unnamed

import android.widget.TextView
import com.miretra.books.R
import feature.cancel_sub.parent.CancelSubscriptionViewModel

/** A cancel-flow story: managing one's finances. */
class CancelSubscriptionScreen : BaseFragment(R.layout.screen_cancel_subscription_story_managing_finances, 6) {
    /**
     * The stories' view model, which the stories screen holding this story made.
     */
    override val viewModel: CancelSubscriptionViewModel by lazy(LazyThreadSafetyMode.NONE) { CancelStoryPages.storiesViewModel(this) }

    private val titleText = KtHelpers.bindView(R.id.tv_title, this)

    override fun bindViewModel() {
        (titleText.value as TextView).setHtmlText(R.string.cancel_subscription_story_managing_finances_title, R.attr.colorPrimary)
    }
}
