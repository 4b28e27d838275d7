package unnamed

import kotlin.reflect.KClass
import project.entity.system.InfographicsUpsellSplit
import project.entity.system.IntelligenceType
import project.entity.system.PaymentInApp
import project.entity.system.PaymentLanding
import project.entity.system.PaywallLanding
import project.entity.system.PriceDiscrimination
import project.entity.system.Subscriptions

/**
 * The app's remote configuration. Each config is a class whose constructor defaults are its
 * defaults; [get] answers with those, or with the values fetched for the class when there are
 * any. Screens ask for a config under several names, and older screens through a getter of its
 * own; all of them answer the same config.
 */
interface RemoteConfig {
    fun <T : Any> get(type: KClass<T>): T

    fun <T : Any> getConfig(type: KClass<T>): T = get(type)

    fun <T : Any> config(type: KClass<T>): T = get(type)

    fun <T : Any> fetch(type: KClass<T>): T = get(type)

    fun <T : Any> read(type: KClass<T>): T = get(type)

    fun <T : Any> findConfig(type: KClass<T>): T = get(type)

    fun <T : Any> getFeature(type: KClass<T>): T = get(type)

    /** The subscriptions the paywalls offer. */
    fun paymentConfig(): Subscriptions = get(Subscriptions::class)

    fun subscriptionIds(): Subscriptions = paymentConfig()

    fun getGoogleOffers(): Subscriptions = paymentConfig()

    fun paymentSkus(): Subscriptions = paymentConfig()

    fun getPaywallConfig(): Subscriptions = paymentConfig()

    fun subscriptionsConfig(): Subscriptions = paymentConfig()

    fun skuConfig(): Subscriptions = paymentConfig()

    fun getSkus(): Subscriptions = paymentConfig()

    fun productConfig(): Subscriptions = paymentConfig()

    fun productsConfig(): Subscriptions = paymentConfig()

    fun otherSubscriptions(): Subscriptions = paymentConfig()

    fun otherSubscriptionsConfig(): Subscriptions = paymentConfig()

    fun otherSkus(): Subscriptions = paymentConfig()

    fun getOtherOffers(): Subscriptions = paymentConfig()

    fun getOfferProducts(): Subscriptions = paymentConfig()

    fun getOnboardingPaywallAdaptyPlacementIds(): Subscriptions = paymentConfig()

    fun paymentLanding(): PaymentLanding = get(PaymentLanding::class)

    fun getPaymentLanding(): PaymentLanding = paymentLanding()

    fun paywallLanding(): PaywallLanding = get(PaywallLanding::class)

    fun paymentInApp(): PaymentInApp = get(PaymentInApp::class)

    /** The discounted product of the price discrimination test. */
    fun priceDiscrimination(): PriceDiscrimination = get(PriceDiscrimination::class)

    fun getPriceDiscrimination(): PriceDiscrimination = priceDiscrimination()

    fun discountConfig(): PriceDiscrimination = priceDiscrimination()

    fun discountOffer(): PriceDiscrimination = priceDiscrimination()

    fun intelligenceType(): IntelligenceType = get(IntelligenceType::class)

    fun infographicsUpsellSplit(): InfographicsUpsellSplit = get(InfographicsUpsellSplit::class)

    /** Whether a paywall, once bought, greets the user before home. */
    fun greetingsConfig(): Greetings = get(Greetings::class)

    /** Whether a landing shows its content fixed. */
    fun landingContent(): LandingContent = get(LandingContent::class)
}

interface ConfigService : RemoteConfig

interface ConfigSource : RemoteConfig

interface RemoteConfigStore : RemoteConfig

interface DefaultRemoteConfig : RemoteConfig

interface IRemoteConfigRepository : RemoteConfig

/** The remote configuration as the app's start sees it: it can wait for the first fetch. */
interface RemoteConfigSource : RemoteConfig {
    /**
     * Runs the listener once the first fetch has ended, whether it brought values or failed; at
     * once when it has ended already.
     */
    fun addListener(listener: (RemoteConfigSource) -> Unit)
}
