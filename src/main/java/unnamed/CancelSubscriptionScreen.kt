package unnamed

import android.widget.TextView
import com.miretra.books.R

class CancelSubscriptionScreen : ScreenState(R.layout.screen_cancel_subscription_story_managing_finances, 6) {

    /**
     * NONE does no locking, so the model must be read from only one thread.
     */
    private val model = lazy(
        LazyThreadSafetyMode.NONE,
        ScreenViewModelInitializer(this, ScreenOwnerProducer(this, 16), 24)
    )

    private val titleText = viewModelStore(R.id.tv_title, this)

    override fun setTheText() {
        (titleText.value as TextView).setHtmlText(R.string.cancel_subscription_story_managing_finances_title, R.attr.colorPrimary)
    }

    /**
     * Throws if the model is not a CancelSubscriptionViewModel.
     */
    override fun getTheViewModel(): BaseViewModel = model.value as CancelSubscriptionViewModel

}
