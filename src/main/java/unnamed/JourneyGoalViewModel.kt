/*
 * Drives a multi-step goals and plan screen, moving GoalsUiState from Initial through TrialGuide
 * and DaysLocale to PlanEnabled or PlanLoaded, then navigating with the chosen plan. onAction
 * routes user actions, and both continue and next go through onContinue, which picks the next step
 * from the current state. One-off requests such as ChangeGoal, SaveGoals and ChangeDays go out
 * through eventChannel, while uiState and finished expose read-only state flows. Every state write
 * is a compareAndSet retry loop that repeats until it succeeds against the latest value.
 */
package unnamed

import project.journey.JourneyData

class JourneyGoalViewModel(
  state: StateHandle,
  private val journeyData: JourneyData,
  private val localeProvider: LocaleProvider,
  serviceLocator: ServiceLocator
) : BaseViewModel(state) {
  /**
   * Read once at construction; the service locator must be a DefaultServiceLocator, or the cast
   * throws.
   */
  private val isPlanEnabled =
    ((serviceLocator as DefaultServiceLocator).get(PlanFeatureConfig::class) as PlanFeatureConfig).enabled

  /**
   * Set by skipSaveClicked so that onContinue no longer stops to offer saving goals.
   */
  var skipped = false

  private val eventChannel = ChannelFactory.create(0, 7, null)

  internal val events = eventChannel

  private val stateFlow = StateFactory.create<GoalsUiState>(GoalsUiStates.Initial)

  var isSubmitting = false

  internal val uiState = stateFlow.asReadOnly()

  private val finishedFlow = StateFactory.create(false)

  internal val finished = finishedFlow.asReadOnly()

  /**
   * When this is true and skipped is false, leaving DaysLocale emits SaveGoals instead of
   * advancing.
   */
  var hasPendingSave = false

  var plan: SubscriptionPlan? = null

  var planDetails: PlanDetails? = null

  init {
    // plan is assigned before the state loop because getDaysFromPlan reads it. When a plan is
    // found the screen starts at TrialGuide, skipping Initial; otherwise it stays Initial with no
    // plan.
    val loadedPlan = PlanLoader.findPlan(this.offers())
    this.selectProduct(if (loadedPlan != null) loadedPlan.getProductId() else null)
    if (loadedPlan != null) {
      plan = loadedPlan
      planDetails = PlanLoader.findDetails(this.offers())

      while (true) {
        val current = this.stateFlow.value as GoalsUiState
        val goals = this.journeyData.goals
        val days = this.getDaysFromPlan()
        if (this.stateFlow.compareAndSet(current, TrialGuide(days, goals))) {
          break
        }
      }
    }

  }

  override fun onTitleChanged(title: String?) {
    super.onTitleChanged(title)
    AnalyticsTracker.track(TitleChangedEvent(this.eventSource(), title, false, this.journeyData.goalsNames, 12), this.analyticsScope())
  }

  /**
   * Returns the days of the plan's base-phase period, or 0 when the plan, phase or period is
   * missing; for example, a 7-day base period yields 7.
   */
  private fun getDaysFromPlan(): Int {
    val currentPlan = plan
    if (currentPlan != null) {
      val basePhase = currentPlan.getBasePhase()
      if (basePhase != null) {
        val period = basePhase.getPeriod()
        if (period != null) {
          return period.days
        }
      }
    }
    return 0
  }

  fun onAction(action: JourneyAction) {
    if (action == JourneyActions.backClicked) {
      // Steps 0 and 1 both go back to DaysLocale, step 2 goes to TrialGuide, and any other step
      // finishes the screen.
      val step = GoalsStates.stepOf(this.stateFlow.value as GoalsUiState)
      when (step) {
        0 -> {
          while (true) {
            val current = this.stateFlow.value as GoalsUiState
            val days = this.getDaysFromPlan()
            val locale = localeProvider.currentLocale()
            if (this.stateFlow.compareAndSet(current, DaysLocale(days, locale))) {
              return
            }
          }
        }

        1 -> {
          while (true) {
            val current = this.stateFlow.value as GoalsUiState
            val days = this.getDaysFromPlan()
            val locale = localeProvider.currentLocale()
            if (this.stateFlow.compareAndSet(current, DaysLocale(days, locale))) {
              return
            }
          }
        }

        2 -> {
          while (true) {
            val current = this.stateFlow.value as GoalsUiState
            val goals = this.journeyData.goals
            val days = this.getDaysFromPlan()
            if (this.stateFlow.compareAndSet(current, TrialGuide(days, goals))) {
              return
            }
          }
        }

        else -> {
          this.finish()
          return
        }
      }
    } else if (action == JourneyActions.continueClicked) {
      this.onContinue()
    } else if (action == JourneyActions.planDetailsClicked) {
      // Without plan details this action does nothing; otherwise prepareChangeGoal runs before
      // ChangeGoal is sent.
      val details = planDetails
      if (details != null) {
        this.prepareChangeGoal()
        this.eventChannel.send(ChangeGoal(details))
        return
      }
    } else if (action == JourneyActions.nextClicked) {
      this.onContinue()
    } else if (action is ShowError) {
      navigate(action.getPlan())
    } else if (action == JourneyActions.skipSaveClicked) {
      this.skipped = true
      this.onContinue()
    } else if (action == JourneyActions.termsClicked) {
      this.openTerms()
    } else if (action == JourneyActions.privacyPolicyClicked) {
      this.openPrivacyPolicy()
    } else if (action == JourneyActions.daysClicked) {
      val days = this.plan?.getBasePhase()?.getPeriod()?.days ?: 0
      this.eventChannel.send(ChangeDays(days))
      AnalyticsTracker.track(TrackEvent(this.eventContext, 14), this.analyticsScope())
    } else if (action == JourneyActions.daysConfirmed) {
      AnalyticsTracker.track(TrackEvent(this.eventContext, 15), this.analyticsScope())
      this.onContinue()
    } else if (action !is PlanAction) {
      FeatureInitializer.fail()
    }
  }

  private fun onContinue() {
    val value = this.stateFlow.value as GoalsUiState
    if (value == GoalsUiStates.Initial) {
      while (true) {
        val current = this.stateFlow.value as GoalsUiState
        val goals = this.journeyData.goals
        val days = this.getDaysFromPlan()
        if (this.stateFlow.compareAndSet(current, TrialGuide(days, goals))) {
          break
        }
      }
    } else if (value is TrialGuide) {
      while (true) {
        val current = this.stateFlow.value as GoalsUiState
        val days = this.getDaysFromPlan()
        val locale = this.localeProvider.currentLocale()
        if (this.stateFlow.compareAndSet(current, DaysLocale(days, locale))) {
          break
        }
      }
    } else {
      val currentPlan = this.plan
      if (value is DaysLocale) {
        // Unsaved goals are offered for saving first unless the user chose to skip it
        if (this.hasPendingSave && !this.skipped) {
          this.eventChannel.send(SaveGoals)
          return
        }
        // isSubmitting is raised before the transitions so the later loop copies true into
        // finishedFlow. Reaching this state with no plan leaves the screen where it is, and the
        // Boolean argument records whether planDetails exist.
        if (currentPlan == null) {
          return
        }
        this.isSubmitting = true

        while (true) {
          val current = this.stateFlow.value as GoalsUiState
          val next: GoalsUiState = if (this.isPlanEnabled) {
            PlanEnabled(checkNotNull(currentPlan), this.planDetails != null)
          } else {
            PlanLoaded(checkNotNull(currentPlan), this.planDetails != null)
          }

          if (this.stateFlow.compareAndSet(current, next)) {
            break
          }
        }

        while (true) {
          val current = this.finishedFlow.value as Boolean
          if (this.finishedFlow.compareAndSet(current, this.isSubmitting)) {
            break
          }
        }
      } else if (value is PlanLoaded) {
        if (currentPlan != null) {
          navigate(currentPlan)
          return
        }
      } else {
        if (value !is PlanEnabled) {
          FeatureInitializer.fail()
          return
        }
        if (currentPlan != null) {
          navigate(currentPlan)
        }
      }
    }
  }
}
