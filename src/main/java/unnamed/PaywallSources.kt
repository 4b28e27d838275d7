package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The paywall tracker's requests, by the paywall's product id: seen (the landing's source set),
 * its other plans viewed, exited (the landing closed); and the long-trial flag.
 */
interface SettingsManager {
    fun requestUpdate(key: String)

    fun requestDelete(key: String)

    fun requestSync(key: String)

    fun setEnabled(value: Boolean)
}

/** The paywall flags kept on the device. */
interface PaymentsSettings {
    suspend fun isOfferFirstBookFinishShowed(): Boolean

    suspend fun updateOneTimeOffer(showed: Boolean)

    suspend fun savePersonalizedPrimaryProductId(productId: String?)
}

/** The user's personalized primary product, null where none is kept. */
data class PersonalizedProductIdValue(val productId: String?)

/** What tells the paywall tracker to read the user's subscriptions anew: the store's purchases. */
fun interface ChangeNotifier {
    fun changes(): Flow<*>
}

/** The paywalls' data on the backend: their events, the personalized product, the user's subscriptions. */
interface PaywallDataSource {
    suspend fun fetchPersonalization(): ApiResult<RestPaywallPersonalization?>

    suspend fun fetchPredictions(): Boolean?

    suspend fun fetchPaywalls(): String?

    suspend fun fetchPurchases(): List<DatedEntry>

    suspend fun trackPlansPricingViewed(paywallId: String)

    suspend fun trackPaywallExited(paywallId: String)

    suspend fun trackPaywallSeen(paywallId: String)

    suspend fun trackUpsalesPicked(paywallId: String)
}

/**
 * The personalized paywall (remote config "paywall_personalization_android", off by default): whether
 * the paywall's primary product may be the one the backend picked for the user, and the products the
 * paywalls offer (defaults: the plans of the first commit's paywall config).
 */
data class PaywallPersonalizationConfig(
    val enabled: Boolean = false,
    val theme: String = "default",
    val primary: ProductIdentifier = ProductIdentifier("headway_annually_89_99_trial7_pro", "p1y", "freetrial"),
    val secondary: ProductIdentifier = ProductIdentifier("headway_annually_59_99_pro", "p1y", null),
    val accent: ProductIdentifier = ProductIdentifier("headway_3months_29", "p3m", null),
    val link: ProductIdentifier = ProductIdentifier("headway_monthly_12_99_pro1", "p1m", null),
    val logo: ProductIdentifier = ProductIdentifier("headway_annually_89_99_trial7_pro", "p1y", "freetrial"),
)

/** Whether the backend's purchase predictions are asked for (remote config "paywall_predictions_android"). */
data class PaywallPredictionsConfig(val enabled: Boolean = false)

/** A paywall event as the backend takes it (POST private/paywalls/events). */
@Serializable
data class RestPaywallEvent(
    val id: String,
    @SerialName("productID") val paywallId: String?,
    @SerialName("eventType") val event: String,
    @SerialName("timestamp") val createdDate: Instant,
)

/** The product the backend picked for the user's paywall (GET private/paywalls). */
@Serializable
data class RestPaywalls(@SerialName("productID") val paywall: String? = null)

/** Whether the backend expects the user to buy (GET private/paywalls/predictions). */
@Serializable
data class RestPaywallPrediction(@SerialName("willBuy") val prediction: Boolean? = null)

/** The user's personalized paywall (GET private/paywalls/personalization). */
@Serializable
data class RestPaywallPersonalization(
    val title: String,
    val subtitle: String,
    val description: String? = null,
    val caption: String,
    val note: String? = null,
    val items: List<String> = emptyList(),
    val covers: List<Cover> = emptyList(),
    val footer: String,
)

/** A book cover of the personalized paywall. */
@Serializable
data class Cover(val productId: String, val imageUrl: String)

/** The user's subscriptions (GET private/subscriptions?mode=all). */
@Serializable
data class RestPurchases(val items: List<RestPurchase> = emptyList())

@Serializable
data class RestPurchase(
    val id: String,
    val label: String,
    val detail: String? = null,
    val body: String? = null,
    val timestamp: String,
    val actionKey: String? = null,
)

/** One of the user's subscriptions, as the backend lists it. */
data class DatedEntry(
    val id: String,
    val label: String,
    val detail: String?,
    val body: String?,
    val timestamp: String,
    val actionKey: String?,
)

/** Maps a list of the backend's models, one by one. */
class ListMapper<I, O>(private val map: (I) -> O) {
    fun mapModel(items: List<I>): List<O> = items.map(map)
}
