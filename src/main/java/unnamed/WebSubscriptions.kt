package unnamed

import feature.manage_sub.web.ManageWebSubscriptionViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.Date
import project.entity.user.WebSubscriptionInfo

/**
 * The subscription bought on the web: what the account's profile says of it (active, renewing),
 * and its cancel, which the web billing service does.
 */
class WebSubscriptionSource(private val userManager: UserManager, private val billing: WebBillingService) {
    fun subscriptionStream(): Observable<WebSubscriptionInfo> = userManager.observeUser().map {
        WebSubscriptionInfo("", Date(0L), it.subscriptionStatus.isActive, it.subscriptionStatus.isAutoRenewing)
    }

    /** Cancels the web subscription, with the reason the user gave and the details. */
    fun cancel(reason: String, details: String): Completable = billing.cancel(reason, details)
}

/** Where the web subscription screens find the web subscription. */
class WebSubscriptionProvider(userManager: UserManager) {
    val webSource: Lazy<WebSubscriptionSource> = lazy { WebSubscriptionSource(userManager, WebBillingService()) }
}

/** A form field's value on a view model. */
class FieldState<T>(val kind: Int) : LiveValue<T>()

/** The web subscription view models' stream callbacks; kind 14: the web subscription, shown. */
class ViewModelConsumer(private val viewModel: ManageWebSubscriptionViewModel, private val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        if (kind == 14) viewModel.contentLiveData.update(value)
    }
}
