/*
 * Drives a trial goals flow through loading, a guide, a guide with locale and a goal screen. Init
 * looks up the offer for the current journey, sets the subtitle from its price, and seeds both the
 * selection and the guide state. Actions then step forward, step back, change the selected product
 * or finish. Screen state, selection and the goal-shown flag are exposed as read-only state flows,
 * while one-off finish events go through a channel.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import project.journey.JourneyData

internal class JourneyGoalsViewModel2(
  dependencies: ScreenDependencies,
  data: JourneyData,
  localeProvider: LocaleProvider,
  serviceLocator: ServiceLocator,
) : BaseViewModel(dependencies) {
  private val journeyData = data
  private val locales = localeProvider
  private val events = Channel<UiEvent>()
  val eventsFlow = events
  private val screenState = MutableStateFlow<VisibleState>(VisibleState.Loading)
  val screenStateFlow = screenState.asStateFlow()
  private val selection = MutableStateFlow<SelectedGoal?>(null)
  val selectionFlow = selection.asStateFlow()
  private val goalShown = MutableStateFlow(false)
  val goalShownFlow = goalShown.asStateFlow()

  /**
   * Both flags are read by finishIfReady: the goal screen appears unless finishOnContinue is set
   * and no dismiss has been requested.
   */
  var dismissRequested = false
  var finishOnContinue = false

  init {
    val journey =
      (serviceLocator as ServiceProvider).get(JourneyProvider::class) as? JourneyRef
    val payload = journey?.let {
      val repo = repository()
      JourneyLookup.findOffer(repo, OfferKey(it.productId), OfferKey(it.planId))
    }
    var locale = payload?.displayProduct()?.formattedPrice()
    setSubtitle(locale)
    // Without an offer, the state stays Loading and the selection stays null, so later continue
    // actions do nothing.
    if (payload != null) {
      val primary = payload.primaryProduct()
      val secondary = payload.secondaryProduct()
      // The selected product starts as the primary one.
      selection.update { SelectedGoal(primary, secondary, primary) }
      screenState.update { TrialGuide(daysLeft(), goals = journeyData.getGoals()) }
    }
  }

  override fun onSubtitle(s: String) {
    super.onSubtitle(s)
    AnalyticsTracker.log(
      GoalsRecorded(
        goal = currentGoal(),
        locale = s,
        openedFromEssentials = false,
        available = journeyData.getGoalsNames(),
      ), viewModelScope()
    )
  }

  fun daysLeft(): Int =
    selection.value?.selectedProduct()?.trialPhase()?.billingPeriod()?.days ?: 0

  fun onAction(action: GoalAction) {
    if (action == GoalActions.Back) {
      // Back goes by the index ViewState gives the current state: 0 moves to the guide with
      // locale, 1 to the plain guide, and any other index finishes.
      when (ViewState.indexOf(screenState.value)) {
        0 -> {
          val locale = locales.currentLocale()
          screenState.update { TrialGuideWithLocale(daysLeft(), locale) }
        }
        1 -> screenState.update { TrialGuide(daysLeft(), goals = journeyData.getGoals()) }
        else -> finish()
      }
    } else if (action == GoalActions.Close || action == GoalActions.Retry) {
      finishIfReady()
    } else if (action is GoalSelected) {
      // A selection that is still null stays null.
      selection.update { it?.let { n -> SelectedGoal.copyWith(n, action.product()) } }
    } else if (action == GoalActions.Dismiss) {
      dismissRequested = true
      finishIfReady()
    } else if (action == GoalActions.Skip) {
      navigateToPaywall()
    } else if (action == GoalActions.Submit) {
      refresh()
    } else if (action !is ActionNone &&
      action != GoalActions.Shown &&
      action != GoalActions.Opened &&
      action != GoalActions.Hidden
    ) {
      FeatureInitializer.fail()
    }
  }

  /**
   * Advances one step per call: the guide becomes the guide with locale, that becomes the goal
   * screen or a Finish event, and the goal screen starts the purchase.
   */
  fun finishIfReady() {
    val current = screenState.value
    if (current is TrialGuide) {
      screenState.update { TrialGuideWithLocale(daysLeft(), locales.currentLocale()) }
      return
    }
    if (current is TrialGuideWithLocale) {
      val sel = selection.value ?: return
      val product = sel.selectedProduct()
      if (product == null) return
      if (!finishOnContinue || dismissRequested) {
        screenState.update { ShowGoal(product, false) }
        goalShown.update { true }
      } else {
        // trySend does not suspend; on this rendezvous channel the event is delivered only if a
        // receiver is already waiting.
        events.trySend(Finish)
      }
    } else if (current is ShowGoal) {
      val goal = selection.value ?: return
      startPurchase(goal.purchaseProduct())
    } else if (current != VisibleState.Loading && current !is EmptyState) {
      FeatureInitializer.fail()
    }
  }
}
