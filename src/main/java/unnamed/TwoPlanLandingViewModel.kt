/*
 * Runs a stepwise trial paywall as a state machine in mutableState. Initial moves to TrialGuide,
 * then to TrialReminder, then to ConfirmedState or PaymentDestination depending on a remote flag.
 * onIntent maps UI events to forward steps through updateState, to backward steps, to analytics
 * tracking and to one-off messages on planActions. The subscription and the selected plan come
 * from the saved arguments. The trial length shown at each step is derived from that subscription.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import project.entity.old.system.JourneyData

class TwoPlanLandingViewModel(
    args: SavedStateHandle,
    private val journey: JourneyData,
    private val localeProvider: LocaleProvider,
    remoteConfig: RemoteConfigSource
) : PaymentLandingViewModel(args) {
    private val eventChannel2 = Dimens.newChannel(0, 7, null)
    val planActions = eventChannel2

    private val mutableState = MutableStateFlow<DataState>(ErrorState.Initial)
    val state = mutableState.asStateFlow()

    /**
     * Evaluated once at construction. updateState uses it to choose ConfirmedState over
     * PaymentDestination.
     */
    private val useNewFlow =
        ((remoteConfig as RemoteConfigImpl).getConfig(PaywallFlowConfig::class) as PaywallFlowConfig).enabled

    private val loaded = MutableStateFlow(false)
    val loadedState = loaded.asStateFlow()

    private var subscription: SubscriptionDetails? = null
    private var selection: SubsPair? = null

    init {
        // With no subscription in the arguments, subscription and selection stay null, and the
        // state stays Initial until the first forward event.
        val details = LandingArgsReader.readSubscription(args)
        setSource(details?.sku)
        details?.let {
            subscription = it
            selection = LandingArgsReader.readSelection(args)
            // compare-and-set until the new state is stored
            do {
                val current = mutableState.value
            } while (!mutableState.compareAndSet(current, TrialGuide(journey.goals, getPeriodDays())))
        }
    }

    /**
     * The plan's trial in days; 0 when the subscription or its trial period is missing.
     */
    private fun getPeriodDays(): Int {
        val sub = subscription ?: return 0
        return PeriodLabels.days(sub.periodTrial)
    }

    override fun trackSource(s: String?) {
        super.trackSource(s)
        getEventSink().track(
            PaymentViewEvent(context, s, false, journey.goalsNames, 12)
        )
    }

    fun onIntent(intent: UiEvent) {
        when (intent) {
            LandingEvents.Back -> {
                // Back moves to the step for the index stepIndex returns. Indexes 0 and 1 both
                // show TrialReminder, 2 shows TrialGuide, and any other index reloads through
                // loadInitial.
                when (ComposeErrors.stepIndex(mutableState.value)) {
                    0 -> {
                        do {
                            val current = mutableState.value
                        } while (!mutableState.compareAndSet(current, TrialReminder(getPeriodDays(), localeProvider.currentLocale())))
                    }

                    1 -> {
                        do {
                            val current = mutableState.value
                        } while (!mutableState.compareAndSet(current, TrialReminder(getPeriodDays(), localeProvider.currentLocale())))
                    }

                    2 -> {
                        do {
                            val current = mutableState.value
                        } while (!mutableState.compareAndSet(current, TrialGuide(journey.goals, getPeriodDays())))
                    }

                    else -> {
                        loadInitial()
                    }
                }
            }
            LandingEvents.Next -> updateState()
            LandingEvents.SelectPlan -> {
                // Nothing is tracked or sent when no plan was read from the arguments.
                selection?.let {
                    trackAndSave()
                    eventChannel2.trySend(PurchaseSelected(it))
                }
            }
            LandingEvents.Continue -> updateState()
            is ResultEvent -> startDiscountJob(intent.getSubscription())
            // Setting dismissed first lets the TrialReminder step finish instead of sending
            // RetryPrompt.
            LandingEvents.Skip -> {
                dismissed = true
                updateState()
            }
            LandingEvents.OpenTerms -> {
                navigate(context, TermsScreen)
            }
            LandingEvents.OpenPolicy -> {
                navigate(context, PolicyScreen)
            }
            LandingEvents.DontPay -> {
                eventChannel2.trySend(ShowDontPay(getPeriodDays()))
                getEventSink().track(ScreenEvent(context, 14))
            }
            LandingEvents.Pay -> {
                getEventSink().track(ScreenEvent(context, 15))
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
                } while (!mutableState.compareAndSet(current, TrialGuide(journey.goals, getPeriodDays())))
            }
            is TrialGuide -> {
                do {
                    val current = mutableState.value
                } while (!mutableState.compareAndSet(current, TrialReminder(getPeriodDays(), localeProvider.currentLocale())))
            }
            is TrialReminder -> {
                // Returning here keeps the state on TrialReminder, so each later forward event
                // reaches this check again until dismissed is set.
                if (retryEnabled && !dismissed) {
                    eventChannel2.trySend(RetryPrompt)
                    return
                }

                finished = true
                // Reaching the final step without a subscription throws IllegalArgumentException
                // here, after finished has already been set.
                val sub = requireNotNull(subscription)
                val pair = selection
                if (useNewFlow) {
                    do {
                        val current = mutableState.value
                    } while (!mutableState.compareAndSet(current, ConfirmedState(sub, pair != null)))
                } else {
                    do {
                        val current = mutableState.value
                    } while (!mutableState.compareAndSet(current, PaymentDestination(sub, pair != null)))
                }
                // loaded takes the value of finished, which is true at this point, so loadedState
                // reports completion only after the final state is stored.
                do {
                    val current = loaded.value
                } while (!loaded.compareAndSet(current, finished))
            }
            is PaymentDestination -> {
                // Forward events on a final state start the discount job for the subscription, or
                // do nothing if there is none.
                subscription?.let { startDiscountJob(it) }
            }
            is ConfirmedState -> {
                subscription?.let { startDiscountJob(it) }
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Set true when the reminder step completes; loaded then copies it.
     */
    var finished: Boolean = false
    var dismissed: Boolean = false
    /**
     * Read only in updateState. While it is true and dismissed is false, the reminder step sends
     * RetryPrompt instead of finishing.
     */
    var retryEnabled: Boolean = false
}
