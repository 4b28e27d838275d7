package unnamed;

import project.analytics.events.HeadwayContext;

public final class LoginOptInEmailViewModel extends LifecycleAwareComponent {
    public final Dispatcher2 navigator;
    public final OptInRepository repository;
    public final MutableStateHolder state;
    public final ReadOnlyStateFlow flow;

    public LoginOptInEmailViewModel(Dispatcher2 dispatcher2, OptInRepository optInRepository, ApiClient apiClient) {
        super(HeadwayContext.LOGIN_OPT_IN_EMAIL, null);
        this.navigator = dispatcher2;
        this.repository = optInRepository;
        // State starts as null and is exposed only through the read-only flow.
        MutableStateHolder stateHolder = StateFlowFactory.create(null);
        this.state = stateHolder;
        this.flow = new ReadOnlyStateFlow(stateHolder, (byte) 3);
        // Work starts as soon as the view model is built, using the ApiClient passed in.
        WeekdayChipState.launch(CommonUtils3.getViewModelScope(this), null, null, new SuspendTaskLambda2((byte) 29, null, apiClient, this), 3);
    }

    @Override
    public final void onResume() {
        HeadwayEvent event = new HeadwayEvent(getScreenContext(), (byte) 27);
        this.navigator.dispatch(event);
    }
}
