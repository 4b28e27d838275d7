/*
 * Screen view model for the journey's additional-questions step. It builds four QuestionItem
 * entries keyed GOAL, AREA, CONTENT and CHALLENGE, keeps progress in a StateHolder3, and reports
 * screen views and answers to Analytics. The intimacy-coach flag in JourneyData switches the
 * titles of three questions. For other journeys, a remote ChallengeQuestionConfig chooses the
 * fourth title. submitAnswer marks the current state completed before tracking, so repeating it on
 * a completed state sends nothing.
 */
package unnamed;

import com.miretra.books.R;

import java.util.List;

import project.analytics.events.HeadwayContext;
import project.entity.old.system.JourneyData;

public final class JourneyAdditionalQuestionsViewModel extends ScreenViewModel {
	public final Analytics analytics;
	public final StateHolder3 state;
	public final List questions;

	/**
	 * All three dependencies must be non-null; getClass throws before any field is set otherwise.
	 */
	public JourneyAdditionalQuestionsViewModel(Analytics analytics, BaseFragment remoteConfigService, JourneyData journeyViewState) {
		super(HeadwayContext.JOURNEY_ADDITIONAL_QUESTIONS, null);
		analytics.getClass();
		remoteConfigService.getClass();
		journeyViewState.getClass();
		this.analytics = analytics;
		state = new StateHolder3();
		// The array order fixes the question order. Each item takes a title, a setup copy, an
		// answered copy and the key that submitAnswer reports. The fourth title resolves as:
		// intimacy coach gives the intimacy challenge; otherwise an enabled config gives
		// spirituality; otherwise the plain challenge. For non-intimacy journeys,
		// remoteConfigService must really be a RemoteConfigManager2, or the cast throws.
		questions = kotlin.collections.b.h(new QuestionItem[]{
			new QuestionItem(journeyViewState.isIntimacyCoach() ? R.string.journey_additional_question_goal_intimacy : R.string.journey_additional_question_goal, R.string.journey_additional_question_goal_setup_copy, R.string.journey_additional_question_goal_answered_copy, "GOAL"),
			new QuestionItem(journeyViewState.isIntimacyCoach() ? R.string.journey_additional_question_area_intimacy : R.string.journey_additional_question_area, R.string.journey_additional_question_area_setup_copy, R.string.journey_additional_question_area_answered_copy, "AREA"),
			new QuestionItem(R.string.journey_additional_question_content, R.string.journey_additional_question_content_setup_copy, R.string.journey_additional_question_content_answered_copy, "CONTENT"),
			new QuestionItem(
				journeyViewState.isIntimacyCoach()
					? R.string.journey_additional_question_challenge_intimacy
					: ((ChallengeQuestionConfig) ((RemoteConfigManager2) remoteConfigService).get(KClassRef.of(ChallengeQuestionConfig.class))).enabled
						? R.string.journey_additional_question_spirituality
						: R.string.journey_additional_question_challenge,
				R.string.journey_additional_question_challenge_setup_copy, R.string.journey_additional_question_challenge_answered_copy, "CHALLENGE"
			)
		});
	}

	@Override
	public final void onResume() {
        TrackedEvent event = new TrackedEvent(screenContext(), (byte) 22);
		analytics.track(event);
	}

	public final void submitAnswer(boolean noOtherChoice) {
		StateHolder3 state = this.state;
		QuestionsState current = (QuestionsState) state.getValue();
		// With no state yet, or an already completed one, nothing changes and no event is sent, so
		// duplicate submits produce one AnswerEvent.
		if (current == null || current.isCompleted()) {
			return;
		}
		state.setValue(QuestionsState.completed(current));
		// The key comes from current, the snapshot taken before completion, so it names the
		// question just answered.
		String key = current.currentQuestion().getKey();
		AnswerEvent event = new AnswerEvent(screen, key, noOtherChoice);
		analytics.track(event);
	}
}
