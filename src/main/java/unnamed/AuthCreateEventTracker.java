/*
 * Analytics lifecycle component for the AUTH_CREATE context: it keeps the session, config, logger
 * and coordinator passed in, creates its own state holder and event channel, and logs a
 * ContextEvent each time it opens.
 */
package unnamed;

import project.analytics.events.HeadwayContext;

public final class AuthCreateEventTracker extends LifecycleAwareComponent {
    public final AuthSession session;
    public final AuthConfig config;
    public final EventLogger logger;
    public final AuthCoordinator coordinator;
    public final StateHolder state;
    public final EventChannel events;

    public AuthCreateEventTracker(AuthSession authSession, AuthConfig authConfig, EventLogger eventLogger, AuthCoordinator authCoordinator) {
        super(HeadwayContext.AUTH_CREATE, null);
        this.session = authSession;
        this.config = authConfig;
        this.logger = eventLogger;
        this.coordinator = authCoordinator;
        this.state = new StateHolder();
        this.events = new EventChannel();
    }

    @Override
    public final void onOpen() {
        // Each call logs a new event built from the inherited baseContext and the fixed byte 4.
        this.logger.log(new ContextEvent(this.baseContext, (byte) 4));
    }
}
