package unnamed;

import kotlin.text.StringsKt;

import project.analytics.events.HeadwayContext;

public final class DemoRequestViewModel extends BaseViewModel {
    public final EventChannel sender;
    public final EventQueue mutableEvents;
    public final BooleanFlow state;
    public final umd stateFlow;
    public final DemoRequestService repository;
    public final EventQueue events;

    public DemoRequestViewModel(jlc savedStateHandle, EventChannel sender, DemoRequestService repository) {
        super(HeadwayContext.B2B_REQUEST_DEMO, savedStateHandle);
        savedStateHandle.getClass();
        sender.getClass();
        repository.getClass();
        this.sender = sender;
        this.repository = repository;
        // events exposes this same queue under a second name.
        mutableEvents = ChannelFactory.create(0, 7, null);
        events = mutableEvents;
        umd a = StateFactory.create(DemoRequestIdle.INSTANCE);
        this.stateFlow = a;
        // Consumers get a read-only view; only stateFlow is written.
        this.state = FlowCreator.readOnly(a);
    }

    @Override
    public final void onScreenOpened() {
        AnalyticsTracker.track(new ScreenEventLambda(screenContext, (byte) 2), sender);
    }

    public final void onEvent(DemoRequestAction action) {
        umd mutableState = stateFlow;
        if (action.equals(CommonActions.BACK)) {
            sendEffect(screenContext, CloseDemoRequest.INSTANCE);
        } else if (action instanceof SubmitEmailAction) {
            SubmitEmailAction submit = (SubmitEmailAction) action;
            // Tracked on every submit, including ones then rejected as invalid.
            AnalyticsTracker.track(new ScreenEventLambda(screenContext, (byte) 1), sender);
            String email = submit.getEmail();
            // An empty email goes straight to the invalid state; otherwise the F check against "@"
            // decides.
            if (email.length() == 0 || !StringsKt.F(submit.getEmail(), "@", false)) {
                Object value;
                // Retries until k accepts the swap, so a concurrent state change is not
                // overwritten silently.
                do {
                    value = mutableState.getValue();
                } while (!mutableState.k(value, DemoRequestInvalidEmail.INSTANCE));
            } else {
                Object value2;
                do {
                    value2 = mutableState.getValue();
                } while (!mutableState.k(value2, DemoRequestSubmitting.INSTANCE));
                CoroutineLauncher.launch(ViewModelScope.of(this), null, null, new SuspendTask((byte) 13, null, this, submit), 3);
            }
        } else {
            // Any other action fails.
            FeatureInitializer.fail();
        }
    }
}
