package unnamed

import android.widget.TextView

import com.miretra.books.R

class CancelSubscriptionBetterFragment :
    BaseScreenFragment3(R.layout.screen_cancel_subscription_story_become_better, 6) {

    /**
     * NONE mode: the lazy is unsynchronized, so it must only be read from one thread.
     */
    val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProducer(this, ViewModelOwnerProducer(this, 15.toByte()), 21.toByte()),
    )

    val titleView: BoundView = ViewBinders.bind(R.id.tv_title, this)

    override fun initViews() {
        UiUtils2.setHtmlText(
            titleView.getValue() as TextView,
            R.string.cancel_subscription_story_become_better_title,
            R.attr.colorPrimary,
        )
    }

    /**
     * The cast fails if the producer yields any other view model type.
     */
    override fun viewModel(): ScreenViewModel = viewModelLazy.value as CancelSubscriptionViewModel
}
