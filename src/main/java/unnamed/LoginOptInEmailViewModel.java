/*
 * Screen model for the login email opt-in step. It keeps the screen state in a MutableStateFlow
 * that starts as null, exposes that state read-only as flow, and logs a HeadwayEvent each time the
 * screen resumes.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import project.analytics.events.HeadwayContext;

public final class LoginOptInEmailViewModel extends LifecycleAwareComponent {
    public final Analytics navigator;
    public final OptInRepository repository;
    public final MutableStateFlow<LoginOptInEmailState> state;
    public final StateFlow<LoginOptInEmailState> flow;

    public LoginOptInEmailViewModel(Analytics dispatcher2, OptInRepository optInRepository, OptInRepository apiClient) {
        super(HeadwayContext.LOGIN_OPT_IN_EMAIL, null);
        this.navigator = dispatcher2;
        this.repository = optInRepository;
        MutableStateFlow<LoginOptInEmailState> stateHolder = StateFlowKt.MutableStateFlow(null);
        this.state = stateHolder;
        this.flow = FlowKt.asStateFlow(stateHolder);
        // The third constructor argument, not the repository field, is what collectInto wires to
        // the state flow. This step runs last, after both flow fields are assigned.
        OptInUpdates.collectInto(this, apiClient, stateHolder);
    }

    @Override
    public final void onResume() {
        this.navigator.log(new HeadwayEvent(getContext(), (byte) 27));
    }
}
