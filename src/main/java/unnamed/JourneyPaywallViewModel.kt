/*
 * Drives a journey paywall through the states Loading, Content (a trial guide), Plans, Paywall and
 * Purchasing, all held in uiState. Products and an optional leave offer are resolved once at
 * construction; when none are found, uiState stays Loading. onEvent passes forward actions to
 * onContinue. Refresh steps back from Plans to Content, or from Paywall to either Plans or a
 * purchase, while in other states it calls onRetry. Navigation back is sent on the events channel,
 * and selectedGoal carries the chosen plan into the paywall state.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import project.journey.JourneyData

class JourneyPaywallViewModel(
  args: ViewModelArgs,
  val journeyData: JourneyData,
  val localeProvider: LocaleProvider,
  serviceLocator: ServiceLocator,
) : BaseViewModel(args) {

  var isPurchasing = false
  var isRetryRequested = false
  var isPaywallShown = false

  val events = Channel<Navigation>()
  val eventsFlow = events

  val uiState = MutableStateFlow<UiState>(UiState.Loading)
  val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()
  val isLoading = MutableStateFlow(false)
  val isLoadingFlow: StateFlow<Boolean> = isLoading.asStateFlow()

  // Products of the journey paywall and the offer that is shown when the user is about to leave
  val journeyInfo: JourneyInfo? = run {
    // Hard cast: a locator that is not a ServiceRegistry throws ClassCastException here.
    val registry = serviceLocator as ServiceRegistry
    // Any other config type gives null products and so a null journeyInfo.
    val config = registry.get(PaywallConfig::class) as? JourneyPaywallConfig
    val products = if (config != null) PaywallProductResolver.resolve(currentContext(), config) else null
    if (products != null) {
      val monthly = products.primary
      val yearly = products.secondary
      val context = currentContext()
      val identity = (registry.get(UserIdentityHolder::class) as UserIdentityHolder).identity
      val externalId = identity.externalId
      val offer = OfferResolver.resolve(
        context,
        OfferRequest(identity.userId, identity.deviceId, externalId, externalId != null)
      )
      // The offer is kept only when it resolved and carries offerInfo; otherwise the offer slot is
      // null.
      JourneyInfo(monthly, yearly, if (offer == null || offer.offerInfo() == null) null else offer)
    } else {
      null
    }
  }

  var selectedGoal: SubscriptionOfferDetails? = null

  init {
    applyQuery(journeyInfo?.monthly?.productId)
    if (journeyInfo != null) {
      selectedGoal = journeyInfo.monthly
      // The price falls back to 0 when there is no monthly product.
      uiState.update {
        UiState.Content(TrialGuide(
          price = journeyInfo.monthly?.getTotalPrice() ?: 0,
          goals = journeyData.goals
        ))
      }
    }
  }

  override fun onQueryChanged(query: String?) {
    super.onQueryChanged(query)
    Analytics.log(
      PaywallProductEvent(screenContext(), query, false, journeyData.goalsNames, 12),
      eventLogger()
    )
  }

  fun onEvent(event: JourneyEvent) {
    when (event) {
      Events.Refresh -> {
        val info = journeyInfo
        when (uiState.value) {
          is UiState.Paywall -> {
            if (!isPurchasing && info?.purchaseTarget != null)
              openPurchase()
            else uiState.update {
              UiState.Plans(PlanSelection(info?.monthly?.getTotalPrice() ?: 0, localeProvider.locale()))
            }
          }
          is UiState.Plans -> {
            uiState.update {
              UiState.Content(TrialGuide(info?.monthly?.getTotalPrice() ?: 0, journeyData.goals))
            }
          }
          is UiState.Content, is UiState.Purchasing, UiState.Loading -> onRetry()
        }
      }
      Events.Next, Events.Back -> onContinue()
      is SelectPlan -> {
        val selected = event.subscription
        selectedGoal = selected
        uiState.update {
          // Only a Paywall state is rebuilt with the new selection; in other states selectedGoal
          // is still stored and is used when Plans moves to Paywall.
          when (it) {
            is UiState.Paywall -> UiState.Paywall(it.monthly, it.yearly, selected)
            else -> it
          }
        }
      }
      Events.Dismiss -> {
        isRetryRequested = true
        onContinue()
      }
      Events.Restore -> onRestore()
      Events.Support -> onSupport()
      is Ignored, Events.Purchase, Events.Cancel, Events.Close -> { }
    }
  }

  fun onContinue() {
    val info = journeyInfo
    when (val state = uiState.value) {
      is UiState.Content -> uiState.update {
        UiState.Plans(PlanSelection(info?.monthly?.getTotalPrice() ?: 0, localeProvider.locale()))
      }
      is UiState.Plans -> {
        // The paywall opens when it has not been shown yet or after Dismiss set isRetryRequested;
        // otherwise the user is sent back.
        if (!isPaywallShown || isRetryRequested) {
          uiState.update {
            // With a null journeyInfo the state stays Plans, yet isLoading is still set to true.
            info?.let { journey ->
              UiState.Paywall(journey.monthly, journey.yearly, selectedGoal ?: journey.monthly)
            } ?: it
          }
          isLoading.update { true }
        } else events.trySend(Navigation.Back)
      }
      is UiState.Paywall -> launchSafe(state.purchase, onFailure = ::onPurchaseCanceled)
      is UiState.Purchasing -> launchSafe(state.subscription)
      UiState.Loading -> Unit
    }
  }

  fun openPurchase() {
    journeyInfo?.let {
      // Without a purchase target this returns before isPurchasing is set, leaving the state
      // unchanged.
      val target = it.purchaseTarget ?: return
      isPurchasing = true
      uiState.update { UiState.Purchasing(target, journeyData.goals) }
    }
  }
}
