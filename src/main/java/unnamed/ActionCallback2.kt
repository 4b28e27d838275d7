/*
 * Turns one stored kind byte into a single no-argument action on the receiver, and always returns
 * Unit. The kind decides which type the receiver is cast to and what runs: navigation, a dialog
 * dismissal, playback or reader control, state resets, teardown, or an offer or analytics call.
 * The first constructor fixes arity 0 and owner OfferViewModel, and takes the reference name and
 * signature from the companion helpers. The second constructor lets the caller give all of that
 * metadata. A receiver of the wrong type for its kind fails with ClassCastException when invoked.
 */
package unnamed

import android.os.Build
import android.util.Log
import project.analytics.events.HeadwayContext

class ActionCallback2 : FunctionReferenceBase, () -> Any? {
    /**
     * Chooses the branch in invoke; set once by either constructor and never changed.
     */
    @JvmField
    val kind: Byte

    /**
     * The name and signature come from the kind, but the owner is OfferViewModel for every kind,
     * even when invoke casts the receiver to another type.
     */
    constructor(receiver: Any?, kind: Byte) : super(
        0,
        receiver,
        OfferViewModel::class.java,
        referenceName(kind),
        referenceSignature(kind),
        0,
    ) {
        this.kind = kind
    }

    /**
     * Nothing here is derived from the kind; the caller's arity, owner, name, signature and flags
     * are passed through unchanged.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Byte,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Only the kind picks the branch; the receiver is cast to the type that branch expects, and
     * the result is Unit in every case.
     */
    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                with(receiver as StartViewModel) { navigate(headwayContext, CloseDestination) }
            }

            1 -> {
                with(receiver as StepViewModel) { navigate(headwayContext, NextDestination) }
            }

            2 -> {
                with(receiver as StepViewModel) { navigate(headwayContext, CloseDestination) }
            }

            // Kinds 3 and 4 run the same navigation, as do 13 and 14, 7 and 8, and 26 and 27.
            3 -> {
                with(receiver as FinishViewModel) { navigate(headwayContext, DoneDestination) }
            }

            4 -> {
                with(receiver as FinishViewModel) { navigate(headwayContext, DoneDestination) }
            }

            // When the selected goals are null nothing happens; otherwise their names go to a
            // SaveGoalsTask launched on the repository's app scope, then the full goals are sent
            // as an event.
            5 -> {
                val m = (receiver as GoalsViewModel)
                (m.selectedGoals.current() as List<Goal>?)?.let { goals ->
                    val names = goals.map { it.name }
                    // The cast requires the concrete implementation, because appScope is read from
                    // it.
                    val repository = m.goalsRepository as GoalsRepositoryImpl
                    Launchers.launch(repository.appScope.scope, null, null, SaveGoalsTask(repository, names, null, 0), 3)
                    m.events.send(AddGoalOnRemovingWords(m.headwayContext, goals, 2))
                }
            }

            6 -> {
                with(receiver as GoalsViewModel) { navigate(headwayContext, GoalsDestination) }
            }

            7, 8 -> {
                (receiver as SharingViewModel).state.update(SharingState(false, SharingTarget.NONE))
            }

            9 -> {
                with(receiver as PlayerViewModel) {
                    // Play starts only when all three hold: content state, not closing, and a
                    // session with content; otherwise the call does nothing.
                    if (uiState.value is ContentState && !isClosing && session?.content != null) {
                        play()
                    }
                }
            }

            10 -> {
                (receiver as ReaderControlsViewModel).next()
            }

            11 -> {
                (receiver as ReaderControlsViewModel).previous()
            }

            12 -> {
                with(receiver as SettingsViewModel) { navigate(headwayContext, PrimaryDestination) }
            }

            13 -> {
                with(receiver as SettingsViewModel) { navigate(headwayContext, SecondaryDestination) }
            }

            14 -> {
                with(receiver as SettingsViewModel) { navigate(headwayContext, SecondaryDestination) }
            }

            15 -> {
                // Clearing the timer after cancelling it leaves no stale reference; the
                // notification and publication listener are then removed.
                with(receiver as ScreenTracker) {
                    timer?.cancel()
                    timer = null
                    notification.remove()
                    navigationRouter.host().unregister(publicationBehavior)
                }
            }

            16 -> {
                (receiver as UpsellDialog).dismiss()
            }

            17 -> {
                with(receiver as ProfileViewModel) { navigate(headwayContext, ProfileDestination) }
            }

            18 -> {
                (receiver as RebillDialog).apply {
                    dismiss()
                    val viewModel = offerViewModel.value as OfferViewModel
                    viewModel.questions.show(HeadwayContext.QUESTIONS_AFTER_REBILL, OfferCallback(viewModel, 10))
                }
            }

            19 -> {
                (receiver as RebillDialog).dismiss()
            }

            20 -> {
                // The coroutine scope is cancelled first, so its jobs stop before the session is
                // released and its channel closed.
                with(receiver as LiveSession) {
                    CoroutineSupport.cancel(coroutineScope, null)
                    release()
                    connectionManager.channel.close()
                }
            }

            21 -> {
                (receiver as PlaybackController).stop()
            }

            22 -> {
                with(receiver as QuestionsDialog) {
                    (currentDialog as? SheetDialog)?.behavior()
                    // Calls dismissInternal with both flags false, after calling behavior() on the
                    // current dialog when it is a SheetDialog.
                    dismissInternal(false, false)
                }
            }

            23 -> {
                val differ = (receiver as PagedListViewModel).differ
                if (Build.ID != null) {
                    Log.isLoggable("Paging", Log.DEBUG)
                }
                differ.presenter.refresh()
            }

            24 -> {
                (receiver as PromoDialog).dismiss()
            }

            25 -> {
                (receiver as GiftDialog).dismiss()
            }

            26, 27 -> {
                (receiver as OfferViewModel).onOfferClickAction()
            }

            28 -> {
                // Uses the fixed PAYMENT_GIFT_OFFER context instead of the view model's own
                // headwayContext.
                with(receiver as OfferViewModel) {
                    navigate(HeadwayContext.PAYMENT_GIFT_OFFER, PaymentDestination("welcome_punch"))
                }
            }

            else -> {
                // Catches kind 29 and every value not listed above, negative bytes included, and
                // posts a dialog-closed event.
                with(receiver as OfferViewModel) {
                    EventsHelper.post(DialogClosedEvent(headwayContext, "welcome_punch_dialog", 4), analyticsEvents)
                }
            }
        }
        return Unit
    }

    private companion object {
        // Kinds 28 and 29 reference the welcome punch handlers, every other kind the offer click handler.
        fun referenceName(kind: Byte): String = when (kind.toInt()) {
            28 -> "onWelcomePunchCtaAction"
            29 -> "onWelcomePunchCloseAction"
            else -> "onOfferClickAction"
        }

        /**
         * JVM method descriptors: no parameters, void return.
         */
        fun referenceSignature(kind: Byte): String = when (kind.toInt()) {
            28 -> "onWelcomePunchCtaAction()V"
            29 -> "onWelcomePunchCloseAction()V"
            else -> "onOfferClickAction()V"
        }
    }
}
