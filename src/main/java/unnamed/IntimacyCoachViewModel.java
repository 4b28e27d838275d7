package unnamed;

import project.analytics.events.HeadwayContext;
import androidx.compose.runtime.MutableState;

public final class IntimacyCoachViewModel extends BaseViewModel {
    public final EventChannel navigator;
    public final BooleanFlow state;
    public final MutableState stateFlow;

    public IntimacyCoachViewModel(SavedStateHandle savedStateHandle, EventChannel eventChannel) {
        super(HeadwayContext.INTIMACY_COACH, savedStateHandle);
        savedStateHandle.getClass();
        eventChannel.getClass();
        this.navigator = eventChannel;
        this.stateFlow = StateFactory.create(new CoachState());
        this.state = FlowCreator.asReadOnly(this.stateFlow);
        eventChannel.send(new StepEvent(currentContext(), 0, (byte) 1));
    }

    public final void onAction(CoachAction action) {
        boolean isPrimary = action.equals(PrimaryAction.INSTANCE);
        AnalyticsContext analyticsContext = this.analyticsContext;
        MutableState mutableState = this.stateFlow;
        if (isPrimary) {
            int ordinal = ((CoachState) mutableState.getValue()).getStep().ordinal();
            if (ordinal == 0) {
                setStep(CoachStep.HOW_IT_WORKS);
                return;
            } else if (ordinal != 1) {
                FeatureInitializer.fail();
                return;
            } else {
                emit(analyticsContext, CoachPrimaryEvent.INSTANCE);
                return;
            }
        }
        if (action.equals(SecondaryAction.INSTANCE)) {
            int ordinal2 = ((CoachState) mutableState.getValue()).getStep().ordinal();
            if (ordinal2 == 0) {
                emit(analyticsContext, CoachSecondaryEvent.INSTANCE);
                return;
            } else if (ordinal2 != 1) {
                FeatureInitializer.fail();
                return;
            } else {
                setStep(CoachStep.REASSURANCE);
                return;
            }
        }
        FeatureInitializer.fail();
    }

    public final void setStep(CoachStep step) {
        Object value;
        MutableState mutableState = this.stateFlow;
        do {
            value = mutableState.getValue();
            ((CoachState) value).getClass();
        } while (!mutableState.compareAndSet(value, CoachState.of(step)));
        AnalyticsTracker.dispatch(new StepEvent(this.analyticsContext, step.ordinal(), (byte) 1), this.navigator);
    }
}
