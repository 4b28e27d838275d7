package unnamed

import project.entity.old.system.JourneyData

/**
 * Screen flow is TrialGuide, then TrialReminder, then ConfirmedState or PaymentDestination. The
 * two last states start the purchase on the next advance.
 */
class JourneyViewModel4(
    args: PaymentLandingArgs,
    private val journey: JourneyData,
    private val localeProvider: LocaleProvider,
    remoteConfig: RemoteConfigSource
) : PaymentLandingViewModel(args) {
    private val eventChannel2 = Dimens.newChannel(0, 7, null)
    val events = eventChannel2

    private val mutableState = csf.i<DataState>(ErrorState.Initial)
    val state = ys6.e(mutableState)

    private val useNewFlow =
        ((remoteConfig as RemoteConfigRepository).getConfig(PaywallFlowConfig::class) as PaywallFlowConfig).enabled

    private val loaded = csf.i(false)
    val loadedState = ys6.e(loaded)

    private var subscription: SubscriptionDetails? = null
    private var selection: SubsPair? = null

    init {
        // When no subscription can be read from the args, the product id is cleared and the state
        // stays ErrorState.Initial.
        val details = LandingArgsReader.readSubscription(landingArgs())
        setProductId(details?.getProductId())
        details?.let {
            subscription = it
            selection = LandingArgsReader.readSelection(landingArgs())
            // compare-and-set until the new state is stored
            do {
                val current = mutableState.value
            } while (!mutableState.k(current, TrialGuide(getPeriodDays(), journey.getGoals())))
        }
    }

    /**
     * Returns 0 when the subscription, its default pricing step or that step's period is missing.
     */
    private fun getPeriodDays(): Int {
        val sub = subscription ?: return 0
        val pricing = sub.getDefaultPricingStep() ?: return 0
        val pricingPeriod = pricing.getPeriod() ?: return 0
        return pricingPeriod.getDays()
    }

    override fun trackSource(s: String) {
        super.trackSource(s)
        CoroutineHelper.logEvent(
            PaymentViewEvent(screenName(), s, false, journey.getGoalsNames(), 12),
            analytics()
        )
    }

    fun onIntent(intent: UiEvent) {
        when (intent) {
            LandingEvents.Back -> {
                // Back from steps 0 and 1 shows TrialReminder, and from step 2 shows TrialGuide.
                // Any other step leaves the screen.
                when (ComposeErrors.stepIndex(mutableState.value)) {
                    0 -> {
                        do {
                            val current = mutableState.value
                        } while (!mutableState.k(current, TrialReminder(getPeriodDays(), localeProvider.currentLocale())))
                    }

                    1 -> {
                        do {
                            val current = mutableState.value
                        } while (!mutableState.k(current, TrialReminder(getPeriodDays(), localeProvider.currentLocale())))
                    }

                    2 -> {
                        do {
                            val current = mutableState.value
                        } while (!mutableState.k(current, TrialGuide(getPeriodDays(), journey.getGoals())))
                    }

                    else -> {
                        exit()
                    }
                }
            }
            // Next, Continue and Pay all advance through the same updateState path.
            LandingEvents.Next -> updateState()
            LandingEvents.SelectPlan -> {
                // Does nothing when no selection was read from the args.
                selection?.let {
                    onSelectionConfirmed()
                    eventChannel2.l(PurchaseSelected(it))
                }
            }
            LandingEvents.Continue -> updateState()
            is ResultEvent -> startPurchase(intent.getSubscription())
            LandingEvents.Skip -> {
                // Must be set before updateState so the retry prompt is skipped on this advance.
                dismissed = true
                updateState()
            }
            LandingEvents.OpenTerms -> {
                navigate(screen, TermsScreen)
            }
            LandingEvents.OpenPolicy -> {
                navigate(screen, PolicyScreen)
            }
            LandingEvents.DontPay -> {
                // Sends 0 days when the period is unknown, the same fallback as getPeriodDays.
                eventChannel2.l(ShowDontPay(subscription?.getDefaultPricingStep()?.getPeriod()?.getDays() ?: 0))
                CoroutineHelper.logEvent(ScreenEvent(screen, 14), analytics())
            }
            LandingEvents.Pay -> {
                CoroutineHelper.logEvent(ScreenEvent(screen, 15), analytics())
                updateState()
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    private fun updateState() {
        when (mutableState.value) {
            ErrorState.Initial -> {
                do {
                    val current = mutableState.value
                } while (!mutableState.k(current, TrialGuide(getPeriodDays(), journey.getGoals())))
            }
            is TrialGuide -> {
                do {
                    val current = mutableState.value
                } while (!mutableState.k(current, TrialReminder(getPeriodDays(), localeProvider.currentLocale())))
            }
            is TrialReminder -> {
                // The state is left unchanged, so every advance keeps sending RetryPrompt until
                // dismissed is set.
                if (retryEnabled && !dismissed) {
                    eventChannel2.l(RetryPrompt)
                    return
                }

                // Set before loaded is updated, so loaded becomes true.
                finished = true
                // Throws IllegalArgumentException if this step is reached without a subscription
                // from the args.
                val sub = requireNotNull(subscription)
                val pair = selection
                // The flag is read once at construction, so a config change only applies to a new
                // view model.
                if (useNewFlow) {
                    do {
                        val current = mutableState.value
                    } while (!mutableState.k(current, ConfirmedState(sub, pair != null)))
                } else {
                    do {
                        val current = mutableState.value
                    } while (!mutableState.k(current, PaymentDestination(sub, pair != null)))
                }
                do {
                    val current = loaded.value
                } while (!loaded.k(current, finished))
            }
            is PaymentDestination -> {
                subscription?.let { startPurchase(it) }
            }
            is ConfirmedState -> {
                subscription?.let { startPurchase(it) }
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    var finished: Boolean = false
    var dismissed: Boolean = false
    /**
     * With the default of false, the retry prompt is never shown.
     */
    var retryEnabled: Boolean = false
}
