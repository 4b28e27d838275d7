/*
 * Decides whether the rating prompt may be shown, running its checks in shouldPrompt. Settings
 * come from a lazy loader read on first use, and live data comes from session, progress,
 * review-state and connectivity sources. Checks run in order, and the first failure returns false:
 * eligibility config and details present, online, active access, account age, a progress count,
 * then canShowPrompt against the PRIMARY review state. Construction also launches
 * RatingPromptGateInit in the app scope, whose context this class exposes as its own.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

public class RatingPromptGate(
    sessionRepository: AccessRepository2,
    configRepository: ReviewStateRepository,
    rawProgressRepository: ReadingProgressRepository,
    networkConnectivity: NetworkConnectivity,
    config: RatingConfigSource,
    appScopeProvider: AppScopeProvider,
) : RatingPromptChecker, CoroutineScope {
    private val scope: AppScope = appScopeProvider.scope
    private val sessionRepository: AccessRepository2 = sessionRepository
    private val configRepository: ReviewStateRepository = configRepository
    private val rawProgressRepository: ReadingProgressRepository = rawProgressRepository
    private val networkConnectivity: NetworkConnectivity = networkConnectivity
    /**
     * The loader runs once, on the first read of cacheState; later reads reuse that result.
     */
    private val cacheState: RatingPromptSettings by lazy(RatingSettingsLoader(config, 3))
    private val eventFlow: MutableSharedFlow<EventHolder> = MutableSharedFlow()
    private val _eventBus: SharedFlow<EventHolder> = eventFlow
    public override val coroutineContext: CoroutineContext
        get() = scope.context
    init {
        // This coroutine starts during construction and runs in the app scope context, not in any
        // caller's scope.
        launch(block = RatingPromptGateInit(this, null, 17))
    }
    /**
     * Ordinals 0, 1 and 4 map to PRIMARY, 2 and 3 to SECONDARY; any other ordinal throws.
     */
    private fun EventHolder.toPlacement(): Priority {
        val ordinal = (this.ordinal)
        when (ordinal) {
            0, 1, 4 -> {
                return Priority.PRIMARY
            }
            2, 3 -> {
                return Priority.SECONDARY
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
    /**
     * The first matching state wins; an empty list or no match gives null.
     */
    private fun List<ReviewState>.findByPlacement(placement: Priority): ReviewState? {
        val found = this.firstOrNull { it: ReviewState ->
            it.placement == placement
        }
        return found
    }
    /**
     * Gives false when config is null or booksCount is below bookThreshold. With no state it gives
     * true. With a state it gives false once the flow was passed, once showDates reaches
     * showingAttempts, or when too few whole days passed since the latest show.
     */
    private fun canShowPrompt(config: RatingPromptConfig?, state: ReviewState?, booksCount: Int): Boolean {
        if (config == null) {
            return false
        }
        if (booksCount < (config.bookThreshold)) {
            return false
        }
        if (state != null) {
            val attemptsCount = (state.showDates.size)
            if (!(state.flowWasPassed)) {
                if (attemptsCount >= config.showingAttempts) {
                    return false
                }
                val lastShowing = state.showDates.maxOrNull<Long>()
                if (lastShowing != null) {
                    // Integer division truncates: a show 2.5 days ago gives 2, so with
                    // daysBetweenShowing 3 the prompt is blocked.
                    val daysBetweenLastShowing = ((System.currentTimeMillis() - lastShowing) / (1000L * 60L * 60L * 24L))
                    if (daysBetweenLastShowing < config.daysBetweenShowing) {
                        return false
                    }
                }
            } else {
                return false
            }
        }
        return true
    }
    /**
     * Any exception other than cancellation, including one from the flows, yields false rather
     * than reaching the caller.
     */
    public suspend fun shouldPrompt(): Boolean {
        try {
            val config = this.cacheState.eligibility ?: return false
            if (config.details == null) {
                return false
            }
            if (this.networkConnectivity.isOffline()) {
                return false
            }
            val isLoggedIn = this.sessionRepository.getAccessInfoFlow().first().isActive()
            if (!isLoggedIn) {
                return false
            }
            val bornDate = this.sessionRepository.getValueState().first()
            val aliveDaysNumber = ((System.currentTimeMillis() - bornDate) / (1000L * 60L * 60L * 24L))
            // Account age must strictly exceed minAliveDays: with minAliveDays 7, an age of 7 days
            // still returns false.
            if (config.minAliveDays >= aliveDaysNumber) {
                return false
            }
            // A progress flow that completes empty gives null, and the method then returns false.
            val booksCount = MappingFlow(this.rawProgressRepository.observeProgress(), 0).firstOrNull() ?: return false
            // The rules for canShowPrompt come from promptConfig, which is separate from the
            // eligibility settings checked above.
            val state = this.cacheState.promptConfig
            val states = this.configRepository.observeSettings().first()
            val placement = states.findByPlacement(Priority.PRIMARY)
            return canShowPrompt(state, placement, booksCount)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled caller stops, instead of treating
            // cancellation as false.
            throw e
        } catch (e: Throwable) {
            return false
        }
    }
}
