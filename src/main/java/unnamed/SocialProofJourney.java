/*
 * Lifecycle component for the social-proof journey that keeps the journey's intimacy-coach flag,
 * and on each resume dispatches an event built from its context through the navigator.
 */
package unnamed;

import project.analytics.events.HeadwayContext;
import project.entity.old.system.JourneyData;

public final class SocialProofJourney extends LifecycleAwareComponent
{
    public final Dispatcher2 navigator;
    public final boolean intimacyCoach;

    public SocialProofJourney(final Dispatcher2 navigator, final JourneyData journeyData)
    {
        super(HeadwayContext.JOURNEY_SOCIAL_PROOF, null);

        this.navigator = navigator;
        this.intimacyCoach = journeyData.isIntimacyCoach();
    }

    @Override public final void onResume()
    {
        this.navigator.dispatch(new AnalyticsEvent9(this.getContext(), (byte) 7));
    }
}
