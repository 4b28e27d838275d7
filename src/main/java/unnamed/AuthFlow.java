/*
 * View model for the auth flow: it tags analytics with the AUTH context and reports a screen event
 * on entry.
 */
package unnamed;

import project.analytics.events.HeadwayContext;

public final class AuthFlow extends AnalyticsViewModel {
    public final AccountRepository repository;
    public final EventSink navigator;
    public final ViewState state;
    public final EventChannel events;

    public AuthFlow(AccountRepository repository, EventSink navigator) {
        super(HeadwayContext.AUTH, null);
        // getClass() calls make a null repository or navigator fail at construction.
        repository.getClass();
        navigator.getClass();
        this.repository = repository;
        this.navigator = navigator;
        this.state = new ViewState();
        this.events = new EventChannel();
    }

    @Override
    public final void onEnter() {
        // Each entry sends a new screen event built from the current analytics context to the
        // navigator.
        ScreenEvent event = new ScreenEvent(analyticsContext(), (byte) 6);
        this.navigator.send(event);
    }
}
