package unnamed

import flow.main.MainFlowViewModel
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import flow.home.HomeScreen
import flow.home.HomeViewModel
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Action as RxAction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import project.entity.book.LibraryItem
import project.entity.user.SubscriptionStatus

/** RxJava's shared no-op callbacks. */
typealias EmptyFunctions = RxFunctions

/**
 * The home screen's remote config ("config_key_android"): whether home shows the subscription
 * status, and the renewal promo for users without an auto-renewing subscription.
 */
data class ConfigKey(
    val state: Boolean = false,
    val renewalPromo: RenewalPromo = RenewalPromo(),
) {
    data class RenewalPromo(val enabled: Boolean = false)
}

/** Keeps the analytics context of the screen the user is on. */
interface ContextTracker {
    fun track(context: AnalyticsContext)
}

class ContextTrackerImpl : ContextTracker {
    private val context = MutableStateFlow<AnalyticsContext?>(null)

    /** The context last tracked; null before any screen was. */
    val current: StateFlow<AnalyticsContext?> = context

    override fun track(context: AnalyticsContext) {
        this.context.value = context
    }
}

/** Takes the failure of work the screen does not wait for: it is logged and goes no further. */
class DefaultErrorHandler private constructor() : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.w("DefaultErrorHandler", "Failed: " + error.message, error)
    }

    companion object {
        @JvmField
        val INSTANCE = DefaultErrorHandler()
    }
}

/** The explore tab, opened again from the bottom navigation. */
class ExploreDestination private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ExploreDestination()
    }
}

/**
 * An analytics event of the home screen: kind 24 is home shown ("<context>_view"), the others the
 * tab the user selected ("home_tab_selected" with the tab).
 */
class HomeEvent(context: AnalyticsContext, @JvmField val kind: Int) : Action(context) {
    override fun getEventName(): String = if (kind == 24) context.value + "_view" else "home_tab_selected"

    override fun properties(): Map<String, Any> = super.properties().toMutableMap().apply {
        when (kind) {
            22 -> put("tab", "explore")
            23 -> put("tab", "for_you")
            25 -> put("tab", "library")
            26 -> put("tab", "profile")
        }
    }
}

/** The home screen's shared stream functions. */
object HomeLambdas {
    /** Only subscription statuses go on. */
    @JvmField
    val STATUS_FILTER: (Any?) -> Boolean = { it is SubscriptionStatus }

    /** The books the user keeps in the library: the hidden (removed) ones are left out. */
    @JvmField
    val LIBRARY_MAPPER: (List<LibraryItem>) -> List<LibraryItem> = { items -> items.filter { !it.progress.hidden } }

    /** How many books the library holds. */
    @JvmField
    val RESULT_MAPPER: (List<LibraryItem>) -> Int = { it.size }
}

/**
 * The home view model's stream callbacks, by kind: 0 lets a status through while no tab is chosen,
 * 1 opens the first tab, 2 hands the library's book count on, 3 keeps the latest status and 4 shows
 * the renewal promo to users without an active auto-renewing subscription.
 */
class HomeViewModelAction(private val model: HomeViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> return model.currentScreen.value == null
            1 -> model.screenEvents.value = HomeScreen.FOR_YOU
            2 -> model.screenCounter.send(item as Int)
            3 -> model.subscriptionStatusValue = item as SubscriptionStatus
            else -> {
                val status = item as SubscriptionStatus
                model.renewalPromoVisible.value =
                    if (status.isAutoRenewing && status.isActive) false
                    else (model.remoteConfig as RemoteConfigImpl).get(ConfigKey::class).renewalPromo.enabled
            }
        }
        return kotlin.Unit
    }
}

/** Kotlin's lazy, for a value the view model reads when it first needs it. */
object LazyViews {
    @JvmStatic
    fun create(initializer: () -> Any?): Lazy<Any?> = lazy(initializer)
}

/**
 * The home view model's lazy values, by kind; kind 21 is the home's remote config. Kind 23 is the
 * main flow's store review listener: the main screen is asked to request the review.
 */
class MarketReviewListener(private val model: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        21 -> ((model as HomeViewModel).remoteConfig as RemoteConfigImpl).get(ConfigKey::class)
        23 -> (model as MainFlowViewModel).registry.send(MarketReviewRequest)
        else -> throw IllegalArgumentException("No lazy value of kind $kind")
    }
}

/** A SharedPreferences file of the app. */
class PreferenceStorage(context: Context, name: String) {
    val preferences: SharedPreferences = context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
}

/** Counters kept across sessions, in the session file ("app_session"). */
class SessionsStore(val storage: PreferenceStorage) {
    constructor(context: Context) : this(PreferenceStorage(context, "app_session"))

    /** A counter that was never stored reads 0. */
    fun getCount(key: String): Int = storage.preferences.getInt(key, 0)
}

/** A field of the user's profile to send to the backend; kind 9 is the time the user was last seen. */
class UserField(@JvmField val value: Any, @JvmField val kind: Int)

/** Maybe's firstElement: the first item of an Observable. */
class ElementStep<T : Any>(source: ObservableSource<out T>) : Maybe<T>() {
    @Suppress("UNCHECKED_CAST")
    private val first = Observable.wrap(source as ObservableSource<T>).firstElement()

    override fun subscribeActual(observer: MaybeObserver<in T>) = first.subscribe(observer)
}

/** Maybe.filter: the value goes on only if it passes predicate. The kind only tells the call sites apart. */
class FilterStep<T : Any>(
    private val source: MaybeSource<out T>,
    private val predicate: Predicate<in T>,
    private val kind: Int,
) : Maybe<T>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: MaybeObserver<in T>) {
        wrap(source as MaybeSource<T>).filter(predicate as Predicate<T>).subscribe(observer)
    }
}

/**
 * Flowable.map over a Flowable or an Observable (whose items are taken as they come, the latest
 * kept under back pressure). The kind only tells the call sites apart.
 */
class MapStep<T : Any, R : Any>(
    private val source: Flowable<T>,
    private val mapper: Function<in T, out R>,
    private val kind: Int,
) : Flowable<R>() {
    constructor(source: ObservableSource<out T>, mapper: Function<in T, out R>, kind: Int) :
        this(asFlowable(source), mapper, kind)

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(subscriber: Subscriber<in R>) {
        source.map(mapper as Function<T, R>).subscribe(subscriber)
    }
}

/** Flowable's peek: each item goes to onNext, and the completion to onComplete, before the subscriber sees it. */
class PeekStep<T : Any>(
    private val source: Flowable<T>,
    private val onNext: Consumer<in T>,
    private val onComplete: RxAction,
) : Flowable<T>() {
    constructor(source: ObservableSource<out T>, onNext: Consumer<in T>, onComplete: RxAction) :
        this(asFlowable(source), onNext, onComplete)

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(subscriber: Subscriber<in T>) {
        source.doOnNext(onNext as Consumer<T>).doOnComplete(onComplete).subscribe(subscriber)
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T : Any> asFlowable(source: Any): Flowable<T> = when (source) {
    is Publisher<*> -> Flowable.fromPublisher(source as Publisher<T>)
    else -> Observable.wrap(source as ObservableSource<T>).toFlowable(BackpressureStrategy.LATEST)
}

/** The originals' fake door: shown, then the user's answer. */
enum class OriginalsState { INITIAL }

typealias OriginalsEvent = ScreenViewEvent

typealias MarketReviewEvent = ScreenViewEvent

/** The reader's chapters are the pages of the summary; its settings are the reading settings kept. */
typealias ChaptersRepository = SurveyPageRepository
typealias ReaderSettings = PropertiesStore

/** The book's contents closed. */
class BookContentClosed(context: AnalyticsContext) : Action(context) {
    override fun getEventName(): String = context.value + "_close"
}

/** The signed-in account that the user's profile is kept under. */
class UserAccount(val id: String)

val project.entity.user.User.profile: UserAccount
    get() = UserAccount(com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.uid.orEmpty())
