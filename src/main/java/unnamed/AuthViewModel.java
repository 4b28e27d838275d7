package unnamed;

import project.analytics.events.HeadwayContext;

/**
 * View model for the auth screen, bound to HeadwayContext.AUTH with no screen arguments.
 */
public final class AuthViewModel extends LifecycleAwareComponent {
    public final AuthRepository authRepository;
    public final StateHolder3 loadState;
    public final Dispatcher2 eventBus;
    public final EventChannel2 commands;

    public AuthViewModel(AuthRepository authRepository, Dispatcher2 dispatcher2) {
        super(HeadwayContext.AUTH, null);
        this.authRepository = authRepository;
        this.eventBus = dispatcher2;
        this.loadState = new StateHolder3();
        this.commands = new EventChannel2();
    }

    @Override
    public final void onReset() {
        // Each reset logs one analytics event of variant 6 in the current context.
        this.eventBus.log(new AnalyticsEvent8(getContext(), (byte) 6));
    }
}
