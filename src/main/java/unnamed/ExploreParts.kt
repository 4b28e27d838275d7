package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.pm.PackageInfoCompat
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.koin.java.KoinJavaComponent
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import project.billing.entities.Subscription
import project.entity.book.Book
import project.entity.content.Category
import project.entity.content.Collection
import project.entity.system.Subscriptions
import project.presentation.BaseViewModel

/** Which of the explore tab's content streams have delivered. */
data class ExploreLoadingState(
    val isGiftLoaded: Boolean,
    val isBillingLoaded: Boolean,
    val isAccessLoaded: Boolean,
    val isChallengesLoaded: Boolean,
)

/** The explore tab's promo banner and what its buttons do. */
data class ExploreBannersState(
    val isPromoEnabled: Boolean,
    val isHidden: Boolean,
    val hasAccess: Boolean,
    val isOfferAvailable: Boolean,
    val isSubscribed: Boolean,
    val onOpen: () -> Unit,
    val onDismiss: () -> Unit,
    val onRetry: () -> Unit,
)

/** The setup checklist on the explore tab. */
data class ExploreChecklistState(val isVisible: Boolean, val isExpanded: Boolean)

/** A promotion shown on the explore tab. */
data class PromotionState(val isVisible: Boolean, val title: String, val link: String, val subtitle: String, val imageUrl: String)

data class GiftHeadwayConfig(val enabled: Boolean = false, val promoEnabled: Boolean = false)

data class VideoChallengePromoConfig(val enabled: Boolean = false)

data class LibraryBannerConfig(val enabled: Boolean = false)

/** A promotion from the remote config, shown from app version [version] on. */
data class PromotionConfig(val enabled: Boolean = false, val version: Int = 0, val title: String = "", val link: String? = null)

/** The gift promotion's flags, kept on the device. */
class GiftHeadwayStore(context: Context) {
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("gift_headway", Context.MODE_PRIVATE)
}

fun SharedPreferences.getFlag(key: String): Boolean = getBoolean(key, false)

fun SharedPreferences.putBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

/** The app's outside links. */
class Links

/** The app's variants: this build is the primary one. */
object AppVariant {
    fun isPrimary(): Boolean = true
}

/** Whether this app's version is [version] or later. */
fun UserManager.isLatest(version: Int): Boolean {
    val context = KoinJavaComponent.get<Context>(Context::class.java)
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    return PackageInfoCompat.getLongVersionCode(info) >= version
}

/** The gift promotion opened (kind 0). */
class GiftHeadwayEvent(context: AnalyticsContext, @JvmField val kind: Int) : Action(context) {
    override fun getEventName(): String = "gift_headway_open"
}

/** The subscription offers of the app's products. */
fun BillingManager.getOfferings(): Single<List<Subscription>> =
    subscriptions(*KoinJavaComponent.get<Subscriptions>(Subscriptions::class.java).allActiveSubscriptions().toTypedArray())

/** Sets [holder] to what [change] makes of its value; a holder without one stays unset. */
fun <T : Any> updateState(holder: LiveDataHolder<T>, change: (T) -> T) {
    holder.value?.let { holder.value = change(it) }
}

fun <T> setState(holder: LiveDataHolder<T>, value: T) {
    holder.value = value
}

fun BaseViewModel.navigateTo(route: Any, context: Any) = navigate(route, context)

/** A store the explore tab reads from, as it changes. */
class ContentStoreSource<T : Any>(private val source: () -> Observable<T>) {
    fun observe(): Observable<T> = source()
}

/** The featured items: the collections kept in the content store. */
val ContentManager.featuredRepository: ContentStoreSource<List<Collection>>
    get() = ContentStoreSource { observeCollections() }

/** The categories kept in the content store. */
val ContentManager.contentRepository: ContentStoreSource<List<Category>>
    get() = ContentStoreSource { observeCategories() }

/** The books of the catalog that these categories name, in their order. */
fun ContentManager.loadContent(categories: List<Category>): Single<List<Book>> =
    getBooks(categories.flatMap { it.booksIds }.distinct())

/** The categories to show, in their order. */
fun ContentManager.toCategories(categories: List<Category>): List<Category> = categories.sortedBy { it.order }

fun <T : Any> Maybe<T>.subscribeMaybe(onSuccess: (T) -> Unit): Disposable = unnamed.Subscriptions.subscribe(this, onSuccess)

/** The user, whether or not [fresh] asks for a fresh copy: the device keeps one. */
@Suppress("UNUSED_PARAMETER")
fun UserManager.observeUser(fresh: Boolean): Observable<project.entity.user.User> = observeUser()

/** Whether the user dismissed the setup checklist. */
fun SetupChecklistStore.isDismissed(): Boolean = isCompleted()

/** The category's title in the device's language, else its own. */
fun Category.displayTitle(): String =
    localization[java.util.Locale.getDefault().language]?.title?.takeIf { it.isNotBlank() } ?: title
