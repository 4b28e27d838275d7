package unnamed

import android.widget.TextView
import com.miretra.books.R

internal class CancelSubscriptionStoryTimeFindFragment :
    BaseScreenFragment3(R.layout.screen_cancel_subscription_story_time_find, 6) {
    /**
     * The view model is built on first access.
     */
    private val viewModel = LazyFactory.withMode(LazyMode.NONE, ViewModelFactory(this, OwnerProvider(this, 17), 26))
    private val titleView = SharedHelpers.lazyViewModelStore(R.id.tv_title, this)

    override fun initViews() {
        // The title is set from an HTML string resource, passing the theme colorPrimary attribute.
        UiUtils2.setHtmlText(titleView.value as TextView, R.string.cancel_subscription_story_time_find_title, R.attr.colorPrimary)
    }

    override fun createViewModel(): ScreenViewModel = viewModel.value as StoryTimeFindViewModel
}
