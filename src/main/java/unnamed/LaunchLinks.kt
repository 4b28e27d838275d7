package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.rx3.awaitFirst
import org.koin.core.context.GlobalContext
import project.entity.book.Book
import project.entity.book.Format

/** The launcher's loader: the launch lifts it once the start screen or a link's screen is known. */
typealias FirebaseAuthWrapper = AppLoader

typealias FirebaseAuthWrapperImpl = AppLoader

typealias AuthResultCompleted = CompletedResult

typealias AuthResult = ResultMarker

typealias AuthStatus = SkipReason

/** The account the session holds, from the container's root scope. */
typealias AccountStateSource = SessionStore

/** Where a link came from: an intent that opened the app, or the app's first launch. */
sealed class LinkOrigin {
    object INTENT : LinkOrigin()

    object LAUNCH : LinkOrigin()
}

/** A link the app was opened with: its text, its query parameters, and whether it was deferred. */
class LinkSnapshot(val url: String, val params: Map<String, String>, val deferred: Boolean)

/** What a deep link asks for, with where it came from ([sourceType]) and its query parameters. */
abstract class DeepLinkAction(val sourceType: LinkOrigin, val params: Map<String, String>?)

/** A link to one item, named by [id]. */
abstract class IdLinkAction(private val id: String, origin: LinkOrigin, params: Map<String, String>?) :
    DeepLinkAction(origin, params) {
    fun id() = id
}

/** A link that signs in with a token. */
abstract class TokenLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params) {
    abstract fun token(): String?
}

/** A link that needs an account: the signed-out user is sent to sign in first. */
interface AuthGatedLinkAction

class SignInLinkAction(private val token: String?, origin: LinkOrigin, params: Map<String, String>?) :
    TokenLinkAction(origin, params) {
    override fun token() = token
}

/** A link that carries a message to show once its screen is open. */
class MessageLinkAction(val message: String, origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)

class HomeLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class ProfileLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class SettingsLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class ProgressLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class GoalsLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class StreakLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class RepetitionLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class DiscoverLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class SearchLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class PaywallLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class ChallengesLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class SpecialOfferLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class NotificationsLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class ShortsLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class LibraryLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class SavedLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class AchievementsLinkAction(origin: LinkOrigin, params: Map<String, String>?) : DeepLinkAction(origin, params)
class CollectionLinkAction(id: String, origin: LinkOrigin, params: Map<String, String>?) : IdLinkAction(id, origin, params)
class AudioBookLinkAction(id: String, origin: LinkOrigin, params: Map<String, String>?) : IdLinkAction(id, origin, params)
class TextBookLinkAction(id: String, origin: LinkOrigin, params: Map<String, String>?) : IdLinkAction(id, origin, params)
class PodcastLinkAction(id: String, origin: LinkOrigin, params: Map<String, String>?) : IdLinkAction(id, origin, params)
class CategoryLinkAction(id: String, origin: LinkOrigin, params: Map<String, String>?) : IdLinkAction(id, origin, params)
class PromoCodeLinkAction(id: String, origin: LinkOrigin, params: Map<String, String>?) : IdLinkAction(id, origin, params)
class ArticleLinkAction(id: String, origin: LinkOrigin, params: Map<String, String>?) : IdLinkAction(id, origin, params)
class JourneyLinkAction(id: String, origin: LinkOrigin, params: Map<String, String>?) : IdLinkAction(id, origin, params)
class PromoLinkAction(id: String, origin: LinkOrigin, params: Map<String, String>?) : IdLinkAction(id, origin, params), AuthGatedLinkAction
class InviteLinkAction(id: String, origin: LinkOrigin, params: Map<String, String>?) : IdLinkAction(id, origin, params), AuthGatedLinkAction

/**
 * Reads the app's links (`pagewise://<host>/<id>?<params>`): the reader's "read" and "listen"
 * links, "inAppTrial" (the trial paywall), and one host for each other link action, named as the
 * action is logged (its class name less "LinkAction", lower case). A host it does not know, or an
 * item link without its id, gives null.
 */
class DefaultLinkResolver {
    fun resolve(content: LinkSnapshot, origin: LinkOrigin): DeepLinkAction? {
        val uri = Uri.parse(content.url)
        if (uri.scheme != SCHEME) return null
        val params = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() } + content.params
        val id = uri.pathSegments.firstOrNull()
        return when (uri.host?.lowercase()) {
            "read", "textbook" -> id?.let { TextBookLinkAction(it, origin, params) }
            "listen", "audiobook" -> id?.let { AudioBookLinkAction(it, origin, params) }
            "podcast" -> id?.let { PodcastLinkAction(it, origin, params) }
            "collection" -> id?.let { CollectionLinkAction(it, origin, params) }
            "category" -> id?.let { CategoryLinkAction(it, origin, params) }
            "promocode" -> id?.let { PromoCodeLinkAction(it, origin, params) }
            "article" -> id?.let { ArticleLinkAction(it, origin, params) }
            "journey" -> id?.let { JourneyLinkAction(it, origin, params) }
            "promo" -> id?.let { PromoLinkAction(it, origin, params) }
            "invite" -> id?.let { InviteLinkAction(it, origin, params) }
            "signin" -> SignInLinkAction(params["token"] ?: id, origin, params)
            "inapptrial", "paywall" -> PaywallLinkAction(origin, params)
            "home" -> HomeLinkAction(origin, params)
            "profile" -> ProfileLinkAction(origin, params)
            "settings" -> SettingsLinkAction(origin, params)
            "progress" -> ProgressLinkAction(origin, params)
            "goals" -> GoalsLinkAction(origin, params)
            "streak" -> StreakLinkAction(origin, params)
            "repetition" -> RepetitionLinkAction(origin, params)
            "discover" -> DiscoverLinkAction(origin, params)
            "search" -> SearchLinkAction(origin, params)
            "challenges" -> ChallengesLinkAction(origin, params)
            "specialoffer" -> SpecialOfferLinkAction(origin, params)
            "notifications" -> NotificationsLinkAction(origin, params)
            "shorts" -> ShortsLinkAction(origin, params)
            "library" -> LibraryLinkAction(origin, params)
            "saved" -> SavedLinkAction(origin, params)
            "achievements" -> AchievementsLinkAction(origin, params)
            else -> null
        }
    }

    companion object {
        const val SCHEME = "pagewise"
    }
}

/** Where the launch sends the user; the launcher activity's view model opens the screen. */
class SignedInDestination(val user: FirebaseUser) : Provider2
object HomeDestination : Provider2
object ProfileDestination : Provider2
object SettingsDestination : Provider2
object ProgressDestination : Provider2
object GoalsDestination : Provider2
object StreakDestination : Provider2
object RepetitionDestination : Provider2
object DiscoverDestination : Provider2
object SearchDestination : Provider2
object PaywallDestination : Provider2
object ChallengesDestination : Provider2
object NotificationsDestination : Provider2
object AchievementsDestination : Provider2
object SpecialOfferDestination : Provider2
class PromoDestination(val id: String) : Provider2
class PromoSignInDestination(val id: String) : Provider2
class InviteSignInDestination(val id: String) : Provider2
class InviteDestination(val id: String) : Provider2
class ArticleDestination(val id: String) : Provider2
class JourneyLinkDestination(val id: String) : Provider2
class CollectionDestination(val id: String) : Provider2
class CategoryDestination(val id: String) : Provider2
open class TabDestination(val tab: MainTab) : Provider2

/** A book opened in the reader in [format]. */
class ReaderDestination(val book: Book, val format: ContentKind) : Provider2 {
    /** The reader's format of the same name. */
    fun readerFormat() = Format.valueOf(format.name)
}

/** Whether the user is signed in. */
sealed class AuthState
data class SignedIn(val user: FirebaseUser) : AuthState()
object SignedOut : AuthState()

/** The account's sign-in state, from the session's Firebase user, and its ID token for the backend. */
interface ApiService {
    suspend fun getIdToken(): String?
}

class ApiServiceImpl(private val sessionStore: SessionStore) : ApiService, AuthTokenProvider, AccessTokenRepository {
    val authStates: Flow<AuthState> = sessionStore.state.map(::stateOf)

    fun authState(): AuthState = stateOf(sessionStore.state.value)

    private fun stateOf(user: FirebaseUser?): AuthState = if (user != null) SignedIn(user) else SignedOut

    override suspend fun getToken(): String? = sessionStore.state.value?.getIdToken(false)?.await()?.token

    override suspend fun getAccessToken(): String? = getToken()

    override suspend fun getIdToken(): String? = getToken()
}

/** Runs a retry once the device's network comes back. */
interface ConnectionHelper

class ConnectionHelperImpl(context: Context) : ConnectionHelper {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    fun observe(retry: () -> Unit) {
        connectivity?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connectivity.unregisterNetworkCallback(this)
                retry()
            }
        })
    }
}

/** The trial a promo link starts: when it started and whether it is activated. */
interface TrialState

class TrialStateImpl(context: Context) : TrialState {
    private val prefs = context.getSharedPreferences("trial", Context.MODE_PRIVATE)

    fun setActivated(activated: Boolean) = prefs.edit().putBoolean("activated", activated).apply()

    fun isActivated() = prefs.getBoolean("activated", false)

    fun start() = prefs.edit().putLong("started_at", System.currentTimeMillis()).apply()
}

/** Whether a book opens behind the paywall: a book that is not free needs the user's access. */
interface ContentService {
    suspend fun isLocked(id: String, kind: ContentKind): Boolean
}

/** The same rule wherever a book's reader opens: a book that is not free is locked without the user's access. */
fun Book.isLocked(access: AccessManager = GlobalContext.get().get()) = !(isFree || access.hasAccess())

class ContentAccessService : ContentService {
    override suspend fun isLocked(id: String, kind: ContentKind): Boolean {
        val book = GlobalContext.get().get<ContentManager>().books(listOf(id)).awaitFirst().firstOrNull() ?: return false
        return book.isLocked()
    }
}

class ContentRequest(val primary: String, val secondary: ContentKind)

class ContentServiceLambda(
    private val service: ContentService,
    private val id: String,
    private val kind: ContentKind,
    completion: Any?,
    private val label: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = service.isLocked(id, kind)
}

/** A link's book opens: behind the paywall when it is locked, else in the reader; an unknown book opens nothing. */
class ContentOpener(
    private val model: LaunchViewModel,
    private val id: String,
    private val kind: ContentKind,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val books = GlobalContext.get().get<ContentManager>()
        val book = books.books(listOf(id)).awaitFirst().firstOrNull() ?: return
        if (model.shouldShowPaywall(ContentRequest(id, kind))) {
            model.navigate(model.context, PaywallDestination)
        } else {
            model.navigate(model.context, ReaderDestination(book, kind))
        }
    }
}

/** Signs in with a link's token (Firebase Authentication's custom token). */
class TokenSignInLambda(
    private val label: Int,
    completion: Any?,
    private val model: LaunchViewModel,
    private val token: String,
) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = runCatching {
        val auth = GlobalContext.get().get<AuthManager>()
        auth.loginWithToken(token).await()
        model.sessionStore.update()
        (model.apiService as ApiServiceImpl).authState() as SignedIn
    }
}

/** The launches a link starts: 9 the special offer, 10 an invite's screen, 11 signing in with a token. */
class LaunchActionLambda private constructor(
    private val label: Int,
    private val model: LaunchViewModel,
    private val argument: Any?,
) : suspend (CoroutineScope) -> Unit {
    constructor(model: LaunchViewModel, completion: Any?, label: Int) : this(label, model, null)

    constructor(label: Int, completion: Any?, model: LaunchViewModel, argument: Any?) : this(label, model, argument)

    override suspend fun invoke(scope: CoroutineScope) {
        when (label) {
            9 -> model.navigate(model.context, SpecialOfferDestination)
            10 -> model.navigate(model.context, InviteDestination(argument as String))
            else -> model.openDeepLink(argument as TokenLinkAction)
        }
    }
}

/** A collection's (0) or a category's (1) link opens its screen. */
class LinkContentLambda(
    private val model: LaunchViewModel,
    private val id: String,
    completion: Any?,
    private val label: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.navigate(model.context, if (label == 0) CollectionDestination(id) else CategoryDestination(id))
    }
}

/** A promo link's trial starts. */
class TrialLaunchLambda(private val model: LaunchViewModel, completion: Any?, private val label: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = (model.trialState as TrialStateImpl).start()
}

/**
 * A link that no host of the app names is handed to the deferred links, which come from the
 * attribution SDK's deep linking; the app has none of its own, so the link is ignored and the
 * launch goes on as one without a link.
 */
class DeferredLinkLambda(private val model: LaunchViewModel, private val force: Boolean, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.processPendingAction(force)
}

/** The first session's install link comes from the attribution SDK as well; none is here. */
class FirstSessionLambda(private val model: LaunchViewModel, private val force: Boolean, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** A link that waits for the network is tried again. */
class PendingActionRetry(private val model: LaunchViewModel, private val label: Int) : () -> Unit {
    override fun invoke() = model.processPendingAction(false)
}

/** Maps the sign-in state: 0 to the account's id, 1 to whether the user is signed in. */
class AuthStateMapper(completion: Any?, private val source: Any, private val label: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(state: Any?): Any? =
        if (label == 0) (source as AccountStateSource).account()?.uid else state is SignedIn
}

/** The first sign-in state lifts the launcher's loader. */
class AuthStateCollector(private val model: LaunchViewModel, completion: Any?, private val label: Int) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) = model.loader.finishLoading()
}

/** 0: the account's id goes to analytics; 1: once signed in, a link that waited for it opens. */
class LaunchStateCollector(private val model: LaunchViewModel, completion: Any?, private val label: Int) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (label == 0) {
            (value as String?)?.let { model.analytics.setUserId(it) }
        } else if (value == true && model.pendingSource != null) {
            model.processPendingAction(false)
        }
    }
}

/** A failure in one of the launch's pipelines ends that pipeline only. */
class FlowErrorHandler(arity: Int, completion: Any?, private val label: Int) :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) = Unit
}

/** The link actions' sign-in results and kinds by index, as the launch's branches read them. */
object SealedIndex {
    fun ofAuthResult(result: ResultMarker) = if (result is CompletedResult) 0 else 1

    fun ofLinkAction(action: DeepLinkAction) = if (action is PromoLinkAction) 0 else 1
}

/** The sign-in's events, under the launch's analytics context. */
enum class AuthSource { DEEPLINK }

class AuthStartedEvent(context: AnalyticsContext, val source: AuthSource) : Action(context) {
    override fun getEventName() = "auth_started"
}

class AuthSucceededEvent(context: AnalyticsContext, val source: AuthSource, val user: FirebaseUser) : Action(context) {
    override fun getEventName() = "auth_succeeded"
}

class AuthFailedEvent(context: AnalyticsContext, val source: AuthSource, val error: String?) : Action(context) {
    override fun getEventName() = "auth_failed"
}

/** A pending link, logged before it is routed. */
class PendingActionTracked(
    context: AnalyticsContext,
    val url: String,
    val actionType: String,
    val sourceName: String,
    val metadata: Map<String, String>,
) : Action(context) {
    override fun getEventName() = "deeplink_processed"

    override fun properties(): Map<String, Any> =
        super.properties() + mapOf("url" to url, "action" to actionType, "source" to sourceName) + metadata
}

/** A sign-in's outcome: skipped with a reason ([SkippedResult]) or completed with its result. */
interface ResultMarker

enum class SkipReason { ManualInProgress, AlreadyAuthorized }

class CompletedResult(private val result: Result<Any?>) : ResultMarker {
    fun result() = result
}
