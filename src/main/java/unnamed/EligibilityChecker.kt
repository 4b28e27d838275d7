/*
 * Decides whether a promo may be shown by passing through a chain of gates, any of which returns
 * false: a cached promo with content, a user who is not new, a set enabled flag, enough whole days
 * since the last showing, a book count, and a frequency cap checked against the primary
 * placement's stored state. Settings, books and placements are read as the first value of their
 * flows. The cached state is loaded from the service locator on first use and then reused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class EligibilityChecker(
  private val settings: UserSettingsSource,
  private val policy: EligibilityPolicy,
  private val userRepository: BookRepository2,
  private val sessionTracker: SessionTracker,
  serviceLocator: ServiceLocator,
  serviceProvider: ServiceProvider2,
) : EligibilityCheck, CoroutineScope {
  private val context = serviceProvider.scope
  private val cachedState = lazy { serviceLocator.cachedState() }
  private val events = Channel<Unit>()
  val eventsFlow = events

  override val coroutineContext: CoroutineContext
    get() = context.coroutineContext

  init {
    launch {
    }
  }

  override suspend fun checkEligibility(): Boolean {
    return try {
      val cacheData = cachedState.value.promo ?: return false
      if (cacheData.content == null) return false
      if (sessionTracker.isNewUser()) return false
      val adsEnabled = settings.enabledFlow().first()
      if (!adsEnabled.isSet()) return false
      val lastShown = settings.lastShownFlow().first()
      val daysSinceLast =
        (System.currentTimeMillis() - lastShown) / (24L * 60L * 60L * 1000L)
      // Days are truncated by integer division, so more than the interval must have passed: with
      // intervalDays 3, a gap of 3.9 days counts as 3 and fails, while 4 days passes.
      if (cacheData.intervalDays >= daysSinceLast) return false
      val offers = userRepository.booksFlow().map { it.size }.firstOrNull()
      // firstOrNull gives null when the books flow completes without emitting, which also blocks
      // the promo.
      if (offers == null) return false
      val frequencyRule = cachedState.value.frequencyRule
      val placements = loadPlacements().first()
      val primaryPlacement =
        findFirstOfType(placements, Placement.PRIMARY)
      isUnderFrequencyCap(frequencyRule, primaryPlacement, offers)
    } catch (e: Throwable) {
      false
    }
  }

  // Placement states kept in the policy store's preferences.
  private fun loadPlacements(): Flow<List<PlacementState>> {
    val store = policy.placementStore
    val preferences = with(store) { store.context.dataStore }.data
    return preferences.map { PlacementStore.decode(it) }.flowOn(Dispatchers.IO)
  }

  fun ScreenKind.toPlacement(): Placement? {
    // Maps by declaration position, so reordering ScreenKind entries changes which placement each
    // kind gets.
    return when (ordinal) {
      0, 1, 4 -> Placement.PRIMARY
      2, 3 -> Placement.SECONDARY
      else -> { FeatureInitializer.fail(); null }
    }
  }

  fun findFirstOfType(
    list: List<PlacementState>,
    type: Placement,
  ): PlacementState? {
    return list.firstOrNull { it.placement == type }
  }

  fun isUnderFrequencyCap(
    rule: FrequencyRule?,
    state: PlacementState?,
    totalViewCount: Int,
  ): Boolean {
    // A missing rule or too few views blocks, and no stored state allows. Otherwise, being
    // dismissed or having maxShows showings blocks. Failing those, the latest showing must be at
    // least cooldownDays whole days old: with cooldownDays 2, a showing 47 hours ago counts as 1
    // day and blocks.
    if (rule == null) return false
    if (totalViewCount < rule.minViews) return false
    if (state == null) return true
    val lastShownDays = state.shownAt
    return if (state.dismissed || lastShownDays.size >= rule.maxShows) false
    else {
      val lastDayMs = lastShownDays.maxOrNull()
      lastDayMs == null ||
        (System.currentTimeMillis() - lastDayMs) / (24L * 60L * 60L * 1000L) >=
        rule.cooldownDays
    }
  }
}
