package unnamed

import java.util.Locale
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext
import project.billing.entities.Subscription

/**
 * What MainRouterScreen's onboarding paywall chooser (kind 28) reads: the user's paywall state,
 * the remote configuration, the locale, and the store's subscriptions with the user's access.
 */
object PaywallDependencies {
    @JvmField
    val userStats: LazyHolder = resolved(UserStatsManagerImpl::class)

    @JvmField
    val remoteConfig: LazyHolder = resolved(RemoteConfigSource::class)

    @JvmField
    val localeProvider: LazyHolder = resolved(LocaleProvider::class)

    /** The user's access: a subscriber is shown the paywalls for subscribers. */
    @JvmStatic
    fun subscriptions(): AccessManager = GlobalContext.get().get()

    /**
     * The store's subscriptions of these ids in their order, as far as it has told them already
     * (a screen is chosen at once); null unless it has told all of them.
     */
    @JvmStatic
    fun products(vararg ids: ProductId): List<Subscription>? {
        val skus = ids.map { it.productId }
        var told: List<Subscription>? = null
        GlobalContext.get().get<BillingManager>().subscriptions(*skus.toTypedArray())
            .subscribe({ told = it }, {})
            .dispose()
        val found = told ?: return null
        return skus.map { sku -> found.firstOrNull { it.sku == sku } ?: return null }
    }

    /** The container's own instance, from the container that runs now. */
    private fun resolved(type: KClass<*>): LazyHolder = object : LazyHolder {
        override val value: Any
            get() = GlobalContext.get().get(type)

        override fun isInitialized() = true
    }
}

/** Whether the user is to see the session paywall, or the discounted one, after the journey. */
class UserStatsManagerImpl {
    @JvmField
    val sessionState = MutableStateFlow(false)

    @JvmField
    val discountState = MutableStateFlow(false)
}

/** The two subscriptions of the two-plan paywall; the config's default offers none. */
sealed interface ProductsState

object NoProductsConfig : ProductsState

/** The trial offer's subscription; the config's default offers none. */
sealed interface TrialOfferConfig

object TrialOfferConfigOff : TrialOfferConfig

data class TrialOfferConfigOn(@JvmField val productId: String) : TrialOfferConfig

/** The installment plan's subscription; the config's default offers none. */
sealed interface ProductStatus

object InstallmentConfigOff : ProductStatus

data class FeaturedPaywallConfig(@JvmField val enabled: Boolean = false)

data class ComposePaywallConfig(@JvmField val enabled: Boolean = false)

object AppLocales {
    @JvmField
    val defaultLocale: Locale = Locale.ENGLISH

    /** The language whose users are shown the stacked plans with no trial. */
    @JvmField
    val nonTrialStackedLocale: Locale = Locale.GERMAN
}
