/*
 * View model for the journey social-proof screen. It keeps whether the journey is the
 * intimacy-coach variant and sends event code 7 on each resume.
 */
package unnamed;

import project.analytics.events.HeadwayContext;
import project.journey.JourneyData;

public final class JourneySocialProofAction extends BaseViewModel {
    public final EventChannel listener;
    public final boolean intimacyCoach;

    public JourneySocialProofAction(EventChannel eventChannel, JourneyData journeyData) {
        super(HeadwayContext.JOURNEY_SOCIAL_PROOF, null);
        // The getClass calls act as null checks, throwing NullPointerException before any field is
        // set.
        eventChannel.getClass();
        journeyData.getClass();
        this.listener = eventChannel;
        this.intimacyCoach = journeyData.isIntimacyCoach();
    }

    @Override
    public void onResume() {
        this.listener.send(new EventRecord(context(), (byte) 7));
    }
}
