package unnamed

import android.os.Build
import io.reactivex.rxjava3.core.Flowable
import java.util.Locale
import io.reactivex.rxjava3.disposables.Disposable
import project.entity.old.user.SubscriptionType
import project.entity.user.SubscriptionStatus
import project.entity.user.UpsellSubscription
import project.presentation.BaseViewModel

/** What the settings offer a subscriber: an action that opens the offer, or none. */
data class SettingsOfferState(val offer: (() -> Unit)?)

/** Sets the settings' offer. */
class StateReducer(private val offer: (() -> Unit)?, val kind: Int) : (SettingsOfferState) -> SettingsOfferState {
    override fun invoke(state: SettingsOfferState) = state.copy(offer = offer)
}

/** The settings' offers (kinds 23 to 26: to a subscriber in a trial or upsold, or a paying one): each opens the in-app paywall. */
class ViewModelAction(private val model: BaseViewModel, val kind: Int) : () -> Unit {
    override fun invoke() = model.navigate(PaywallDestination, model.headwayContext)
}

fun BaseViewModel.unsubscribeOnClear(job: Disposable) = addDisposable(job)

/** The settings' account stream: the account the user is signed in with. */
class SettingsCallback(private val model: feature.settings.SettingsViewModel, val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) = model.userState.update(value)
}

fun SubscriptionStatus.isTrial(): Boolean = subscriptionType == SubscriptionType.TRIAL

/** The upsell subscription the backend reports; without the backend there is none. */
fun UserManager.upsellSubscription(): Flowable<UpsellSubscription> = Flowable.empty()

/** The remote configuration of the new payment screens ("payment_flow_config_android"). */
data class PaymentFlowConfig(val enabled: Boolean = false)

/** The remote configuration of the upsell ("upsell_config_android"). */
data class UpsellConfig(val enabled: Boolean = false)

/** Signs the user out. */
class SignOutUseCase(val authManager: AuthManager)

typealias LocaleManager = LocaleProvider

/** The locale of the device's configuration. */
fun LocaleProvider.configurationLocale(): Locale = LocaleProvider.locale()

/** Locale.matchesLanguageAndScript for devices before API 33. */
object LocaleCompat {
    fun matchesLanguageAndScript(a: Locale, b: Locale) = a.language == b.language && a.script == b.script
}

/** The app's language changed while the settings were away. */
class LocaleChangedEvent(context: AnalyticsContext, private val device: Locale, private val from: Locale, private val to: Locale) : Action(context) {
    override fun getEventName() = "locale_changed"
    override fun properties(): Map<String, Any> = super.properties() + mapOf("device" to device.toLanguageTag(), "from" to from.toLanguageTag(), "to" to to.toLanguageTag())
}
