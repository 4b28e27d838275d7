/*
 * Derives premium status and the offer action for the settings screen from the latest subscription
 * status and upsell subscription, and logs an analytics event when the locale has changed by the
 * time the screen resumes. The init block subscribes to auth updates, then to the profile status
 * stream and the upsell stream. Each emission stores its value in a local variable captured by two
 * nested functions and reruns both, so the streams may arrive in any order. Before onResume can
 * compare locales, currentLocale must be set from outside.
 */
package feature.settings

import android.os.Build
import android.os.LocaleList
import project.analytics.events.HeadwayContext
import project.entity.user.PaymentProvider
import project.entity.user.SubscriptionStatus
import project.entity.user.UpsellSubscription
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.AuthManager
import unnamed.EventChannel
import unnamed.LiveDataHolder
import feature.home.profile.profile
import feature.home.profile.provider
import unnamed.LocaleChangedEvent
import unnamed.LocaleCompat
import unnamed.LocaleManager
import unnamed.PaymentFlowConfig
import unnamed.RemoteConfig
import unnamed.RemoteConfigStore
import unnamed.RxSubscriptions
import unnamed.Scheduler
import unnamed.SettingsCallback
import unnamed.ScreenEvent
import unnamed.SettingsOfferState
import unnamed.isTrial
import unnamed.configurationLocale
import unnamed.unsubscribeOnClear
import unnamed.updateState
import unnamed.upsellSubscription
import unnamed.SignOutUseCase
import unnamed.StateReducer
import unnamed.UpsellConfig
import unnamed.UserManager
import unnamed.ViewModelAction
import java.util.Locale

/**
 * Both remoteConfig reads cast it to RemoteConfigStore, so any other RemoteConfig implementation
 * throws ClassCastException during construction.
 */
class SettingsViewModel(
    accessManager: AccessManager,
    remoteConfig: RemoteConfig,
    authManager: AuthManager,
    private val signOutUseCase: SignOutUseCase,
    private val localeManager: LocaleManager,
    private val userManager: UserManager,
    private val analytics: Analytics,
    private val deviceId: String,
    private val scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.SETTINGS) {

    /**
     * Written only by updateSubscriptionState, so it stays false until the first subscription
     * status arrives.
     */
    var isPremium = false
    /**
     * Null makes onResume return at once; onResume only replaces it after a mismatch, so the first
     * value must be set elsewhere.
     */
    var currentLocale: Locale? = null

    private val hasNewPaymentScreenFlow = (remoteConfig as RemoteConfigStore).get(PaymentFlowConfig::class).enabled
    val userState = LiveDataHolder<Any>()
    /**
     * Starts with SettingsOfferState(null), so observers see no offer until a status is processed.
     */
    val offerState = LiveDataHolder(SettingsOfferState(null))
    private val messageState = LiveDataHolder<Any>()
    private val refreshGate = EventChannel<Any>(1)
    /**
     * Read once at construction; its enabled flag chooses between the two rule sets in both nested
     * functions.
     */
    private val upsellConfig = (remoteConfig as RemoteConfigStore).get(UpsellConfig::class)

    init {
        unsubscribeOnClear(
            RxSubscriptions.subscribeObservable(
                authManager.provider.auth().observeOn(scheduler),
                SettingsCallback(this, 0),
            ),
        )

        // Latest values of both streams, shared by the two state updates below
        var subscriptionStatus: SubscriptionStatus? = null
        var upsellSubscription: UpsellSubscription? = null

        // Returns early while no status has arrived, so an upsell emission that comes first leaves
        // isPremium at false.
        fun updateSubscriptionState() {
            val subscription = subscriptionStatus ?: return
            // && binds tighter than ||, so this is enabled && ((SOLID provider && auto-renewing)
            // || recurringStatus == true); a null upsell makes the comparison false.
            val isSolidUpsell = with(upsellConfig) {
                enabled && (subscription.paymentProvider == PaymentProvider.SOLID &&
                        subscription.isAutoRenewingExcludeFreeToUse ||
                        upsellSubscription?.recurringStatus == true)
            }
            // Example: active but not auto-renewing, upsell enabled, upsell recurringStatus true
            // gives false || true, so premium is true.
            isPremium = subscription.isActiveExcludeFreeToUse &&
                    subscription.isAutoRenewingExcludeFreeToUse ||
                    isSolidUpsell
        }

        fun updateOfferState() {
            val subscription = subscriptionStatus
            val offer = if (upsellConfig.enabled) {
                when {
                    subscription == null -> null
                    // Parsed as (trial && active) || upsell present, so with upsell enabled any
                    // upsell subscription selects action 23 even when the status is inactive.
                    subscription.isTrial() && subscription.isActiveExcludeFreeToUse ||
                            upsellSubscription != null -> ViewModelAction(this, 23)
                    subscription.isActiveExcludeFreeToUse -> ViewModelAction(this, 24)
                    else -> null
                }
            } else {
                // With upsell disabled the upsell subscription is ignored and only the trial and
                // active flags decide.
                when {
                    subscription == null -> null
                    subscription.isTrial() && subscription.isActiveExcludeFreeToUse -> ViewModelAction(this, 25)
                    subscription.isActiveExcludeFreeToUse -> ViewModelAction(this, 26)
                    else -> null
                }
            }
            // Runs even when offer is null, which replaces an earlier offer with none.
            updateState(offerState, StateReducer(offer, 21))
        }

        // Premium is recomputed before the offer so both reflect the same status.
        unsubscribeOnClear(
            RxSubscriptions.subscribeFlowable(accessManager.profile().observeOn(scheduler)) { status ->
                subscriptionStatus = status
                updateSubscriptionState()
                updateOfferState()
            },
        )

        unsubscribeOnClear(
            RxSubscriptions.subscribeFlowable(
                userManager.upsellSubscription().observeOn(scheduler),
            ) { upsell ->
                upsellSubscription = upsell
                updateSubscriptionState()
                updateOfferState()
            },
        )
    }

    override fun onReset() {
        analytics.log(ScreenEvent(headwayContext, 8))
    }

    override fun onResume() {
        super.onResume()
        // The local val shadows the property, so the event below still reports the old locale
        // after the property is reassigned.
        val currentLocale = currentLocale ?: return
        val updatedLocale = localeManager.currentLocale()
        // LocaleList.matchesLanguageAndScript exists only from API 33, so older devices use
        // LocaleCompat.
        val matches = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LocaleList.matchesLanguageAndScript(currentLocale, updatedLocale)
        } else {
            LocaleCompat.matchesLanguageAndScript(currentLocale, updatedLocale)
        }
        if (!matches) {
            analytics.log(
                LocaleChangedEvent(
                    context,
                    localeManager.configurationLocale(),
                    currentLocale,
                    updatedLocale,
                ),
            )
            // Storing the new locale stops the same change from being logged again on the next
            // resume.
            this.currentLocale = updatedLocale
        }
    }
}
