/*
 * Chooses which intro offer screen applies, if any. A trial journey whose saved offer matches the
 * current product yields one type; otherwise an active, enabled subscription offer whose intro
 * billing period is under twelve months yields another. Display is limited per day through a
 * stored last-shown epoch day. The observers re-resolve on every settings, purchase or offer
 * change and drop repeated values.
 */
package unnamed

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class IntroOfferResolver(
  private val productStore: ServiceLocator,
  private val purchaseSource: PurchaseRepository,
  private val settings: UserSettingsSource,
  private val notifier: StateHolderRef,
  private val configProvider: ConfigProvider,
) : IntroOfferHandler {
  fun resolveOffer(state: Flag): ScreenType? {
    val services = productStore as ServiceProvider
    val journey = (services.get(JourneyProvider::class) as JourneyProvider).current()

    if (journey != null) {
      val productId = journey.productId
      if (state.type == OfferType.TRIAL) {
        val saved = purchaseSource.savedOffer()
        // The saved offer must be for the same product, and a trial offer must exist for the
        // product, plan and offer keys together.
        if (saved?.productId == productId &&
          JourneyLookup.findTrialOffer(
            purchaseSource,
            OfferKey(productId),
            OfferKey(journey.planId),
            OfferKey(journey.offerId),
          ) != null
        ) {
          return ScreenType.TIKTOK
        }
      }
    }

    val subscriptions = services.get(SubscriptionFeature::class) as? SubscriptionProvider ?: return null
    val offer = subscriptions.activeOffer() ?: return null
    if (!subscriptions.isEnabledFor(configProvider.current().variant.name)) return null
    val product = purchaseSource.details() ?: return null
    val phase = product.introPhase() ?: return null
    val period = phase.billingPeriod() ?: return null
    // The normalized period is compared in whole months: a six-month intro passes, while a
    // one-year intro gives 12 and does not.
    if (period.normalized().toTotalMonths() < 12 &&
      JourneyLookup.findOffer(
        purchaseSource,
        JourneyLookup.offerKey(offer.productId()),
        JourneyLookup.offerKey(offer.planId()),
      ) != null
    )
      return ScreenType.NON_TRIAL_INTRO
    return null
  }

  suspend fun shouldShowToday(type: DisplayFrequency): Boolean {
    val eligible = resolveOffer((settings as DefaultSettings).offerState()) != null
    if (!eligible) return false

    val lastShown = notifier.store.lastShownEpochDay()
    // 0: only if never shown, 1: if shown before but not today
    return when (type.ordinal) {
      0 -> lastShown == null
      // The stored day is compared with today's epoch day, so the first value shows only when
      // nothing was ever recorded and the second shows only on a later day.
      1 -> lastShown != null && lastShown != LocalDate.now().toEpochDay()
      else -> { FeatureInitializer.fail(); false }
    }
  }

  fun observeOffer(): Flow<ScreenType?> {
    return combine(
      settings.enabledFlow(),
      purchaseSource.purchasesFlow,
      purchaseSource.offersFlow,
    ) { state, _, _ ->
      resolveOffer(state)
    }.distinctUntilChanged()
  }

  fun observeEligibility(): Flow<Boolean> {
    val offer = observeOffer()
    val store = notifier.store
    val preferences = with(store) { store.context.shownDataStore }.data
    val shown = preferences.map { store.isShownToday(it) }.distinctUntilChanged()
    // The first value is the resolved screen and the second is whether it was already shown today,
    // so the result is true only when a screen resolves and it was not shown today.
    return offer.combine(shown) { adsEnabled, eligible ->
      adsEnabled != null && !eligible
    }.distinctUntilChanged()
  }

  /**
   * Stores today's epoch day, which shouldShowToday later reads through lastShownEpochDay.
   */
  suspend fun recordShownToday() {
    val today = LocalDate.now().toEpochDay()
    notifier.store.setLastShownEpochDay(today)
  }
}
