/*
 * Bundles several two-argument callbacks into one class: each constructor passes a receiver,
 * method name and signature to the superclass and stores a kind code, and invoke switches on that
 * code to cast the receiver and the first argument and run the matching behavior. The kind is
 * fixed at construction and must agree with the receiver's type, because a receiver of another
 * type would throw ClassCastException at the cast in invoke. The second invoke parameter is never
 * read, and every branch returns Unit.INSTANCE.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KindedFunctionRef extends BoundFunctionReference implements Function2, FunctionMarker {
    /**
     * Selects the branch in invoke: 0 to 2 expect a ValueUpdater, 3 a BookViewModel, 4 an
     * OnboardingViewModel, 5 and 6 a ScrollGestureNode, and any other value a CarouselController.
     */
    public final byte kind;

    /**
     * Kind 7 falls to the default branch of invoke, so the receiver passed here must be a
     * CarouselController.
     */
    public KindedFunctionRef(int arity, Object receiver, Class type, String name, String signature, int flags) {
        super(arity, receiver, type, name, signature, flags);
        this.kind = 7;
    }

    /**
     * The caller supplies the kind, and only 0, 1 or 2 reach the update branches, which pass the
     * argument as an Integer, an UpdatePayload or a List respectively.
     */
    public KindedFunctionRef(ValueUpdater receiver, byte kind) {
        super(2, receiver, ValueUpdater.class, "update", "update(Ljava/lang/Object;)V", 4);
        this.kind = kind;
    }

    public KindedFunctionRef(BookViewModel bookViewModel) {
        super(2, bookViewModel, BookViewModel.class, "trackViewAnalyticsEvent", "trackViewAnalyticsEvent(Lproject/entity/Book;)V", 4);
        this.kind = 3;
    }

    public KindedFunctionRef(OnboardingViewModel onboardingViewModel) {
        super(2, onboardingViewModel, OnboardingViewModel.class, "onStepsChanged", "onStepsChanged(Ljava/util/List;)V", 4);
        this.kind = 4;
    }

    /**
     * The byte b chooses both the reported method and the invoke branch: 6 names the trackpad
     * handler and any other value the mouse-wheel one, while only 5 and 6 reach the scroll
     * branches in invoke.
     */
    public KindedFunctionRef(ScrollGestureNode node, byte b) {
        super(2, node, ScrollGestureNode.class, b == 6 ? "onTrackpadScrollStopped" : "onMouseWheelScrollStopped", b == 6 ? "onTrackpadScrollStopped-TH1AsA0(J)V" : "onMouseWheelScrollStopped-TH1AsA0(J)V", 4);
        this.kind = b;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        byte kind = this.kind;
        Object target = this.receiver;
        switch (kind) {
            case 0:
                ((ValueUpdater) target).update((Integer) argument);
                return Unit.INSTANCE;
            case 1:
                ((ValueUpdater) target).update((UpdatePayload) argument);
                return Unit.INSTANCE;
            case 2:
                ((ValueUpdater) target).update((List) argument);
                return Unit.INSTANCE;
            case 3:
                BookViewModel bookViewModel = (BookViewModel) target;
                // The flag limits the view event to one per view model. It is set only after
                // tracking, so later calls do nothing for any book.
                if (!bookViewModel.viewEventTracked) {
                    bookViewModel.analytics.track(new BookViewEvent(bookViewModel.getSource(), (Book) argument, (byte) 1));
                    bookViewModel.viewEventTracked = true;
                }
                return Unit.INSTANCE;
            case 4:
                List steps = (List) argument;
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) target;
                ObservableState state = onboardingViewModel.stepsState;
                StepsState currentState = (StepsState) state.getValue();
                // Nothing changes for an empty list, a completed flow or a list equal to the
                // current one. The empty check also keeps steps.size() - 1 below from going
                // negative.
                if (!steps.isEmpty() && !currentState.completed && !steps.equals(currentState.steps)) {
                    OnboardingStep currentStep = currentState.currentStep();
                    int stepIndex = steps.indexOf(currentStep);
                    // When the current step is still in the new list, only its index moves. For
                    // example, step C at index 2 in [A, B, C] moves to index 0 in [C, D], and no
                    // step-change callback fires.
                    if (stepIndex != -1) {
                        Object value;
                        // This is a compare-and-set loop: it re-reads the state and retries until
                        // no other writer changed it between the read and the write.
                        do {
                            value = state.getValue();
                        } while (!state.compareAndSet(value, StepsState.copy((StepsState) value, steps, stepIndex, 12)));
                    } else {
                        // Otherwise the previous index is clamped into the new list. For example,
                        // an index of 5 with a three-step list becomes min(5, 2) = 2.
                        Object value2;
                        StepsState previousState;
                        do {
                            value2 = state.getValue();
                            previousState = (StepsState) value2;
                        } while (!state.compareAndSet(value2, StepsState.copy(previousState, steps, Math.min(previousState.currentIndex, steps.size() - 1), 12)));
                        // The selection is cleared and the state read again before notifying, so
                        // onStepChanged receives the old step and the step now at the clamped
                        // index.
                        onboardingViewModel.setSelection(null);
                        OnboardingStep newStep = ((StepsState) state.getValue()).currentStep();
                        // The callback is skipped when the new state reports no current step.
                        if (newStep != null) {
                            onboardingViewModel.onStepChanged(currentStep, newStep);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                // The velocity arrives boxed and its packed long is handed to a coroutine launched
                // in the node's scope, so invoke returns before the stop handling runs. Kind 5
                // passes 1 to the block and kind 6 passes 2.
                long wheelVelocity = ((PackedVelocity) argument).packedValue;
                ScrollGestureNode wheelNode = (ScrollGestureNode) target;
                Coroutines.launch(wheelNode.coroutineHost.scope(), null, null, new ScrollStoppedBlock(wheelNode, wheelVelocity, null, (byte) 1), 3);
                return Unit.INSTANCE;
            case 6:
                long trackpadVelocity = ((PackedVelocity) argument).packedValue;
                ScrollGestureNode trackpadNode = (ScrollGestureNode) target;
                Coroutines.launch(trackpadNode.coroutineHost.scope(), null, null, new ScrollStoppedBlock(trackpadNode, trackpadVelocity, null, (byte) 2), 3);
                return Unit.INSTANCE;
            default:
                // This branch covers kind 7 and any unlisted code. It cancels the controller's
                // pending job if one exists and otherwise does nothing.
                CarouselController controller = (CarouselController) target;
                Cancelable pending = controller.pending;
                if (pending != null) {
                    pending.cancel();
                }
                return Unit.INSTANCE;
        }
    }
}
