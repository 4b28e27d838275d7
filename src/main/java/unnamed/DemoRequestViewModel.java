/*
 * Drives a demo-request screen. It tracks a screen event when the screen opens and sends a close
 * effect on back. On a demo request it tracks an event, checks the email and moves the exposed
 * state from idle to invalid-email or to submitting. A valid request launches DemoRequestSubmit in
 * the view-model scope, passing this view model and the action. Callers observe the read-only
 * state and the events queue taken from the base class.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import project.analytics.events.HeadwayContext;

public final class DemoRequestViewModel extends BaseViewModel {
    public final EventLogger sender;
    public final EventQueue mutableEvents;
    public final StateFlow state;
    public final MutableStateFlow stateFlow;
    public final DemoRequestService repository;
    public final EventQueue events;

    public DemoRequestViewModel(SavedStateHandle savedStateHandle, EventLogger sender, DemoRequestService repository) {
        super(HeadwayContext.B2B_REQUEST_DEMO, savedStateHandle);
        // The getClass calls throw a NullPointerException for a null argument before any field is
        // set.
        savedStateHandle.getClass();
        sender.getClass();
        repository.getClass();
        this.sender = sender;
        this.repository = repository;
        mutableEvents = getEvents();
        events = mutableEvents;
        // The state starts idle. state is a read-only view of the same flow, so every update to
        // stateFlow shows through it.
        MutableStateFlow a = StateFactory.create(DemoRequestIdle.INSTANCE);
        this.stateFlow = a;
        this.state = FlowKt.asStateFlow(a);
    }

    @Override
    public final void onScreenOpened() {
        EventLogger.track(new ScreenEventLambda(screenContext, (byte) 2), sender);
    }

    public final void onEvent(DemoRequestAction action) {
        MutableStateFlow mutableState = stateFlow;
        if (action.equals(CommonActions.BACK)) {
            sendEffect(screenContext, CloseDemoRequest.INSTANCE);
        } else if (action instanceof RequestDemo) {
            RequestDemo submit = (RequestDemo) action;
            EventLogger.track(new ScreenEventLambda(screenContext, (byte) 1), sender);
            String email = submit.getEmail();
            // An empty email goes straight to the invalid state; otherwise the check for "@"
            // decides.
            if (email.length() == 0 || !StringsKt.contains(submit.getEmail(), "@", false)) {
                Object value;
                // Retries until compareAndSet accepts the swap, so a concurrent state change is not
                // overwritten silently.
                do {
                    value = mutableState.getValue();
                } while (!mutableState.compareAndSet(value, DemoRequestInvalidEmail.INSTANCE));
            } else {
                Object value2;
                // Same retry loop as above. The state is set to submitting before the launch, so
                // it already reads submitting when the coroutine starts.
                do {
                    value2 = mutableState.getValue();
                } while (!mutableState.compareAndSet(value2, DemoRequestSubmitting.INSTANCE));
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new DemoRequestSubmit(this, submit), 3);
            }
        } else {
            // Any action other than back or a demo request throws instead of being ignored.
            throw new NoWhenBranchMatchedException();
        }
    }
}
