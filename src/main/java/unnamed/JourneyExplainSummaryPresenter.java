/*
 * Sends an AnalyticsEvent, built from the JOURNEY_EXPLAIN_SUMMARY context with tag 2, to the
 * tracker each time the component resumes.
 */
package unnamed;

import project.analytics.events.HeadwayContext;

public final class JourneyExplainSummaryPresenter extends LifecycleAwareComponent {

    public final Dispatcher2 tracker;

    public JourneyExplainSummaryPresenter(Dispatcher2 tracker) {
        super(HeadwayContext.JOURNEY_EXPLAIN_SUMMARY, null);
        this.tracker = tracker;
    }

    @Override
    public void onResume() {
        AnalyticsEvent eachElement = new AnalyticsEvent(getContext(), (byte) 2);
        tracker.dispatch(eachElement);
    }
}
