/*
 * View model state for the journey learning-types screen. It keeps the journey data and the
 * navigator channel, and reads the learning types once when built.
 */
package unnamed;

import java.util.List;

import project.analytics.events.HeadwayContext;
import project.journey.JourneyData;

public final class JourneyLearningTypesState extends BaseViewModel {
    public final JourneyData journeyData;
    public final EventChannel navigator;

    public List learningTypes;

    public JourneyLearningTypesState(EventChannel navigator, JourneyData journeyData) {
        super(HeadwayContext.JOURNEY_LEARNING_TYPES, null);
        journeyData.getClass();
        navigator.getClass();

        this.journeyData = journeyData;
        this.navigator = navigator;
        learningTypes = journeyData.getLearningTypes();
    }

    @Override
    public final void onResume() {
        // Every resume posts a new LearningTypesEvent carrying the screen context.
        navigator.post(new LearningTypesEvent(getHeadwayContext(), (byte) 23));
    }
}
