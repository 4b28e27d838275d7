/*
 * Routes launch intents and deep links to navigation destinations according to the current auth
 * state. At construction, three collections are started on the ApiServiceImpl auth-state flow,
 * each made distinct and given its own FlowErrorHandler. handleIntent stores the intent's URL in
 * deeplinkContent and resolves it to an action. It then starts a sign-in, a deferred lookup or
 * first-session handling, or stores the action in pendingSource and calls processPendingAction.
 * processPendingAction logs the pending action and navigates by its type when signed in, or
 * registers a retry otherwise. openDeepLink signs in with the link's token, or falls back to
 * processPendingAction when the link has none.
 */
package unnamed

import android.content.Intent
import project.analytics.events.HeadwayContext
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withTimeout
import org.koin.core.context.GlobalContext

class LaunchViewModel(
    val apiService: ApiService,
    val loader: FirebaseAuthWrapper,
    val linkResolver: DefaultLinkResolver,
    val analytics: Analytics,
    val subscriptionCache: SubscriptionRepository,
    val connectionHelper: ConnectionHelper,
    val contentService: ContentService,
    val preferences: Preferences,
    val eventLogger: EventLogger,
    val sessionStore: SessionStore,
    val trialState: TrialState,
    val downloader: Lazy<AudioDownloadManager>,
    val router: Router,
    val messageSource: TokenReceivers,
    val surveyHandle: PmfSurveyManager,
    val repository: AuthCoordinator,
    val configSource: RemoteConfigSource,
) : LifecycleAwareComponent(
    HeadwayContext.COMMON,
    null,
) {

    /**
     * Replaced on every handleIntent. processPendingAction logs its url, which becomes the string
     * "null" when this is null.
     */
    var deeplinkContent: LinkSnapshot? = null
    /**
     * Read several times in processPendingAction, so its logging, routing and message steps all
     * see the same action.
     */
    var pendingSource: DeepLinkAction? = null

    init {
        // apiService must be ApiServiceImpl or this cast throws during construction.
        val authStates = (apiService as ApiServiceImpl).authStates
        val distinctAuth = authStates.distinctUntilChanged()
        val authCollector = AuthStateCollector(this, null, 0)
        val eachAuth = distinctAuth.onEach(authCollector)
        val authErrors = FlowErrorHandler(3, null, 0)
        // catch sits before launchIn, so an error from the flow or the onEach action goes to the
        // handler and not to the scope. Collection lasts as long as the scope from
        // CoroutineUtils.scope.
        eachAuth.catch(authErrors).launchIn(CoroutineUtils.scope(this))

        // Taken from Koin's global container rather than the constructor, and Koin throws if no
        // AccountStateSource is registered.
        val accountSource = GlobalContext.get().get<AccountStateSource>()
        // distinctUntilChanged comes after map, so only changes in the mapped value reach the
        // collector, even when the raw auth states differ.
        val accountStates = authStates.map(AuthStateMapper(null, accountSource, 0)).distinctUntilChanged()
        val accountCollector = LaunchStateCollector(this, null, 0)
        val eachAccount = accountStates.onEach(accountCollector)
        val accountErrors = FlowErrorHandler(3, null, 1)
        eachAccount.catch(accountErrors).launchIn(CoroutineUtils.scope(this))

        val launchStates = authStates.map(AuthStateMapper(null, this, 1)).distinctUntilChanged()
        val launchCollector = LaunchStateCollector(this, null, 1)
        val eachLaunch = launchStates.onEach(launchCollector)
        val launchErrors = FlowErrorHandler(3, null, 2)
        eachLaunch.catch(launchErrors).launchIn(CoroutineUtils.scope(this))
    }

    /**
     * Rendezvous: trySend succeeds only if a collector is suspended waiting at that moment,
     * otherwise the value is dropped.
     */
    val navigationChannel = Channel<Any?>(Channel.RENDEZVOUS)
    /**
     * receiveAsFlow hands each value to a single collector, even when several collect.
     */
    val navigationFlow = navigationChannel.receiveAsFlow()

    override fun onReset() {
        val event = ContextEvent(context, 22)
        eventLogger.log(event)
    }

    suspend fun openDeepLink(link: TokenLinkAction) {
        val auth = loader as FirebaseAuthWrapperImpl
        var token = link.token()
        // A blank token such as "  " is treated like a missing one.
        if (token == null || token.isBlank()) {
            token = null
        }
        // Without a token the link becomes the pending action and is processed with force set, so
        // a signed-in user who matches no action still lands on home.
        if (token == null) {
            auth.finishLoading()
            pendingSource = link
            processPendingAction(true)
            return
        }
        eventLogger.log(AuthStartedEvent(context, AuthSource.DEEPLINK))
        val result = repository.authorize(TokenSignInLambda(2, null, this, token))
        // Completed results carry a Result. On success loading ends, the success is logged and the
        // signed-in destination opens. On failure only the error message is logged. Any other
        // result (index 1) just ends loading.
        when (SealedIndex.ofAuthResult(result)) {
            0 -> {
                val outcome = (result as AuthResultCompleted).result()
                val error = outcome.exceptionOrNull()
                if (error == null) {
                    val signedIn = outcome.getOrNull() as SignedIn
                    auth.finishLoading()
                    eventLogger.log(AuthSucceededEvent(context, AuthSource.DEEPLINK, signedIn.user))
                    navigate(context, SignedInDestination(signedIn.user))
                } else {
                    eventLogger.log(AuthFailedEvent(context, AuthSource.DEEPLINK, error.message))
                }
            }
            1 -> auth.finishLoading()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // The stored flag wins; otherwise the content service is asked for at most 1.5 s and its answer is stored.
    suspend fun shouldShowPaywall(request: ContentRequest): Boolean {
        val prefs = preferences
        val cached = prefs.flag().first()
        if (cached != null) {
            return cached
        }
        // runCatching also absorbs the timeout exception, so a slow answer gives null.
        val fetched = runCatching {
            withTimeout(
                1500L,
                ContentServiceLambda(contentService, request.primary, request.secondary, null, 4)
            ) as Boolean?
        }.getOrNull()
        if (fetched != null) {
            prefs.setFlag(fetched)
        }
        // A null answer returns false and stores nothing, so the next call asks the service again.
        return fetched == true
    }

    fun openContent(id: String, locale: ContentKind) =
        CoroutineUtils.scope(this).launch(block = ContentOpener(this, id, locale, null))

    fun processPendingAction(force: Boolean) {
        val pending = pendingSource
        if (pending != null) {
            val url = deeplinkContent?.url.toString()
            val locale = Locale.ROOT
            // Lowercased simple class name, for example PromoLinkAction becomes "promolinkaction".
            // Locale.ROOT keeps this the same under any device locale.
            val actionType = pending
                .javaClass
                .simpleName
                .lowercase(locale)
            val sourceName = pending
                .sourceType
                .javaClass
                .simpleName
                .lowercase(locale)
            // Missing params are logged as an empty map.
            val metadata = pending
                .params
                ?: emptyMap()
            eventLogger.log(PendingActionTracked(context, url, actionType, sourceName, metadata))
        }
        val action = pendingSource
        // Promo and invite links need sign-in. Signed-out users are sent to a sign-in destination
        // carrying the id.
        if (action is AuthGatedLinkAction) {
            val signedIn = (apiService as ApiServiceImpl).authState() is SignedIn
            when (SealedIndex.ofLinkAction(action)) {
                0 -> {
                    val id = (action as PromoLinkAction).id()
                    if (signedIn) {
                        // Signed-in promo: launches the trial lambda, marks the trial activated,
                        // then opens the promo.
                        CoroutineUtils.scope(this).launch(block = TrialLaunchLambda(this, null, 1))
                        (trialState as TrialStateImpl).setActivated(true)
                        navigate(context, PromoDestination(id))
                    } else {
                        navigate(context, PromoSignInDestination(id))
                    }
                }
                1 -> {
                    val id = (action as InviteLinkAction).id()
                    if (signedIn) {
                        CoroutineUtils.scope(this).launch(block = LaunchActionLambda(10, null, this, id))
                    } else {
                        navigate(context, InviteSignInDestination(id))
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } else if ((apiService as ApiServiceImpl).authState() is SignedIn) {
            val current = pendingSource
            // Home is the fallback only when forced or when the action is a message action.
            val openHome = force || current is MessageLinkAction
            // true for every matched type. A null action, a MessageLinkAction or any other type
            // gives false.
            val handled = when (current) {
                is HomeLinkAction -> { navigate(context, HomeDestination); true }
                is ProfileLinkAction -> { navigate(context, ProfileDestination); true }
                is SettingsLinkAction -> { navigate(context, SettingsDestination); true }
                is ProgressLinkAction -> { navigate(context, ProgressDestination); true }
                is GoalsLinkAction -> { navigate(context, GoalsDestination); true }
                is StreakLinkAction -> { navigate(context, StreakDestination); true }
                is RepetitionLinkAction -> { navigate(context, RepetitionDestination); true }
                is DiscoverLinkAction -> { navigate(context, DiscoverDestination); true }
                is SearchLinkAction -> { navigate(context, SearchDestination); true }
                is PaywallLinkAction -> { navigate(context, PaywallDestination); true }
                is ChallengesLinkAction -> { navigate(context, ChallengesDestination); true }
                is SpecialOfferLinkAction -> {
                    CoroutineUtils.scope(this).launch(block = LaunchActionLambda(this, null, 9))
                    true
                }
                is CollectionLinkAction -> {
                    val id = current.id()
                    CoroutineUtils.scope(this).launch(block = LinkContentLambda(this, id, null, 0))
                    true
                }
                is AudioBookLinkAction -> { openContent(current.id(), ContentKind.AUDIO); true }
                is TextBookLinkAction -> { openContent(current.id(), ContentKind.TEXT); true }
                is PodcastLinkAction -> { openContent(current.id(), ContentKind.AUDIO); true }
                is CategoryLinkAction -> {
                    val id = current.id()
                    CoroutineUtils.scope(this).launch(block = LinkContentLambda(this, id, null, 1))
                    true
                }
                is PromoCodeLinkAction -> { navigate(context, PromoDestination(current.id())); true }
                is ArticleLinkAction -> { navigate(context, ArticleDestination(current.id())); true }
                is PromoLinkAction -> { navigate(context, PromoDestination(current.id())); true }
                is InviteLinkAction -> {
                    val id = current.id()
                    CoroutineUtils.scope(this).launch(block = LaunchActionLambda(10, null, this, id))
                    true
                }
                is JourneyLinkAction -> { navigate(context, JourneyLinkDestination(current.id())); true }
                is NotificationsLinkAction -> { navigate(context, NotificationsDestination); true }
                is ShortsLinkAction -> { navigate(context, TabDestination(MainTab.SHORTS)); true }
                is LibraryLinkAction, is SavedLinkAction -> { navigate(context, TabDestination(MainTab.LIBRARY)); true }
                is AchievementsLinkAction -> { navigate(context, AchievementsDestination); true }
                else -> false
            }
            // For example force true with no pending action opens home, while force false with an
            // unmatched action navigates nowhere.
            if (!handled && openHome) {
                navigate(context, HomeDestination)
            }
        } else {
            // Signed out with an ungated action: a PendingActionRetry for this view model is
            // handed to ConnectionHelperImpl.observe, so connectionHelper must be that class.
            val retry = PendingActionRetry(this, 2)
            (connectionHelper as ConnectionHelperImpl).observe(retry)
        }
        // Runs whatever the auth state, after any navigation above.
        val last = pendingSource
        if (last is MessageLinkAction) {
            // The result is ignored, so the message is lost when nothing is collecting
            // navigationFlow.
            navigationChannel.trySend(last.message)
        }
    }

    fun handleIntent(intent: Intent, force: Boolean) {
        val value = intent.data
        val url = if (value != null) {
            runCatching {
                value
                    .toString()
                    .replace(" ", "_")
            }.getOrNull()
        } else {
            null
        }
        val content = if (url != null) LinkSnapshot(url, emptyMap(), false) else null
        deeplinkContent = content
        val origin = if (content != null) {
            linkResolver.resolve(content, LinkOrigin.INTENT)
        } else {
            null
        }

        // Order matters. A sign-in link comes first, then a URL the resolver could not map goes to
        // the deferred lookup. Next, no URL in a first session (count_session missing or 0) starts
        // first-session handling. Otherwise origin, possibly null, replaces pendingSource.
        if (origin is SignInLinkAction) {
            CoroutineUtils.scope(this).launch(block = LaunchActionLambda(11, null, this, origin))
        } else if (origin == null && content != null) {
            CoroutineUtils.scope(this).launch(block = DeferredLinkLambda(this, force, null))
        } else if (origin == null && (sessionStore as SessionStoreImpl).prefs.getInt("count_session", 0) == 0) {
            // Processes whatever pendingSource already holds before the first-session lambda is
            // launched.
            processPendingAction(force)
            CoroutineUtils.scope(this).launch(block = FirstSessionLambda(this, force, null))
        } else {
            // With no intent URL on a later session this stores null, so processPendingAction only
            // sends a signed-in user home, and only when force is set.
            pendingSource = origin
            processPendingAction(force)
        }
    }
}
