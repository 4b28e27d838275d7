/*
 * Drives a two-step coach screen; the current step lives in a MutableStateFlow that is exposed
 * read-only as state. Depending on the action and the step's ordinal, onAction either moves
 * between the two steps or hands a primary or secondary event to navigate. Every step change goes
 * through setStep, which also records a StepEvent.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import project.analytics.events.HeadwayContext;

public final class IntimacyCoachViewModel extends BaseViewModel {
    /** Where the coach's analytics events go. */
    public final Analytics navigator;
    public final StateFlow<CoachState> state;
    public final MutableStateFlow<CoachState> stateFlow;

    public IntimacyCoachViewModel(SavedStateHandle savedStateHandle, Analytics eventChannel) {
        super(HeadwayContext.INTIMACY_COACH, savedStateHandle);
        savedStateHandle.getClass();
        eventChannel.getClass();
        this.navigator = eventChannel;
        this.stateFlow = StateFactory.create(new CoachState());
        this.state = FlowKt.asStateFlow(this.stateFlow);
        // Reports the opening step as ordinal 0 when the model is created.
        eventChannel.track(new StepEvent(getContext(), 0, (byte) 1));
    }

    public final void onAction(CoachAction action) {
        boolean isPrimary = action.equals(PrimaryAction.INSTANCE);
        AnalyticsContext analyticsContext = getContext();
        MutableStateFlow<CoachState> mutableState = this.stateFlow;
        if (isPrimary) {
            // At step ordinal 0 the primary action moves to HOW_IT_WORKS, at ordinal 1 it
            // navigates onward, and any other ordinal throws.
            int ordinal = mutableState.getValue().getStep().ordinal();
            if (ordinal == 0) {
                setStep(CoachStep.HOW_IT_WORKS);
                return;
            } else if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            } else {
                navigate(analyticsContext, CoachPrimaryEvent.INSTANCE);
                return;
            }
        }
        // Secondary and GoToStartScreen act alike: at ordinal 0 they navigate with the secondary
        // event, and at ordinal 1 they move to REASSURANCE.
        if (action.equals(SecondaryAction.INSTANCE) || action.equals(GoToStartScreen.INSTANCE)) {
            int ordinal2 = mutableState.getValue().getStep().ordinal();
            if (ordinal2 == 0) {
                navigate(analyticsContext, CoachSecondaryEvent.INSTANCE);
                return;
            } else if (ordinal2 != 1) {
                throw new NoWhenBranchMatchedException();
            } else {
                setStep(CoachStep.REASSURANCE);
                return;
            }
        }
        // Any other action throws NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }

    public final void dispatch(CoachAction action) {
        onAction(action);
    }

    public final void setStep(CoachStep step) {
        CoachState value;
        MutableStateFlow<CoachState> mutableState = this.stateFlow;
        do {
            value = mutableState.getValue();
            value.getClass();
        } while (!mutableState.compareAndSet(value, CoachState.of(step)));
        this.navigator.track(new StepEvent(getContext(), step.ordinal(), (byte) 1));
    }
}
