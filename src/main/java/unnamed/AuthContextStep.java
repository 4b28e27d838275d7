/*
 * Analytics step for the AUTH context: start publishes an AuthEvent, tagged with this step's
 * context id and code 6, to the event sink. The repository, session store, journey context,
 * pending queue and retry policy are kept in fields, but start does not use them.
 */
package unnamed;

import project.analytics.events.HeadwayContext;

public final class AuthContextStep extends BaseContextStep {
    public final EventRepository repository;
    public final PendingEventQueue pendingEvents;
    public final EventSink eventSink;
    public final SessionStore sessionStore;
    public final JourneyContext journeyContext;
    public final RetryPolicy retryPolicy;

    public AuthContextStep(JourneyContext journeyContext, EventRepository repository,
                           EventSink eventSink, SessionStore sessionStore) {
        super(HeadwayContext.AUTH, null);
        this.journeyContext = journeyContext;
        this.repository = repository;
        this.eventSink = eventSink;
        this.sessionStore = sessionStore;
        // Every step builds its own queue and retry policy; only the injected collaborators can be
        // shared.
        this.pendingEvents = new PendingEventQueue();
        this.retryPolicy = new RetryPolicy();
    }

    @Override
    public final void start() {
        AuthEvent event = new AuthEvent(getContextId(), (byte) 6);
        this.eventSink.publish(event);
    }
}
