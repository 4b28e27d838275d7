/*
 * View model for the streak-commitment screen. It mirrors the chosen streak days in a
 * StateHolder3, writes every change back to JourneyData, and tracks a screen event on each resume.
 */
package unnamed;

import project.analytics.events.HeadwayContext;
import project.entity.old.system.JourneyData;

public final class JourneyStreakCommitmentViewModel extends ScreenViewModel {
	public final JourneyData journeyData;
	public final Analytics router;
	public final StateHolder3 streakDays;

	public JourneyStreakCommitmentViewModel(Analytics analytics, JourneyData journeyViewState) {
		super(HeadwayContext.JOURNEY_COMMITMENT_TO_STREAK, null);
		journeyViewState.getClass();
		analytics.getClass();
		journeyData = journeyViewState;
		router = analytics;
		// The 7 is only a starting value; the next line overwrites it with the days already stored
		// in journeyViewState.
		streakDays = new StateHolder3(Integer.valueOf(7));
		setStreakCommitmentDays(BoxingHelper.boxInt(journeyViewState.getStreakCommitmentDays()));
	}

	@Override
	public final void onResume() {
        TrackedEvent event = new TrackedEvent(screenContext(), (byte) 28);
		router.track(event);
	}

	/**
	 * Keeps the observable value and JourneyData in step; change both together.
	 */
	public final void setStreakCommitmentDays(int days) {
		Integer boxed = BoxingHelper.boxInt(days);
		streakDays.setValue(boxed);
		journeyData.setStreakCommitmentDays(days);
	}
}
