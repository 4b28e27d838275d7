/*
 * Quiz screen model built around one state flow that combines the repository's quiz data with a
 * map of the answers given so far. The constructor reads quiz and book ids from saved state, sends
 * a view event and wires the flow pipeline. handleEvent either runs loadQuizState or records an
 * answer. To record an answer it logs analytics, swaps in an updated answers map with a
 * compare-and-set loop and, on a correct answer, saves every stored answer in the repository's
 * scope. loadQuizState takes content ids and score from the current flow value when that value is
 * a QuizFlowValue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import project.analytics.events.HeadwayContext;

public final class QuizViewModel extends BaseViewModel {
	public final MutableValueFlow answersFlow;
	public final EventChannel eventSink;
	public final QuizBooksArgs quizState;
	public final StateFlowHandle quizFlow;
	public final QuizRepository quizRepository;

	public QuizViewModel(StateHandle savedState, QuizRepository quizRepository, EventChannel eventSink) {
		super(HeadwayContext.QUIZ, savedState);

		if (savedState == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		if (quizRepository == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		if (eventSink == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		this.quizRepository = quizRepository;
		this.eventSink = eventSink;

		QuizBooksArgs booksArgs = new QuizBooksArgs(savedState);
		this.quizState = booksArgs;

		// The view event goes out before quizId and bookIds are null-checked below, so it is sent
		// even if construction then fails.
		this.eventSink.send(new QuizViewEvent(this.screenName(), booksArgs.getQuizId(), booksArgs.getBookIds()));
		String quizId = booksArgs.getQuizId();
		List bookIds = this.quizState.getBookIds();

		QuizRepositoryImpl repository = (QuizRepositoryImpl) this.quizRepository;
		if (quizId == null) {
			Intrinsics.throwNpe();
			throw null;
		}
		if (bookIds == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		StateFlowHandle item = ((NoteSource) repository.noteSource).flow;
		// The stages wrap one another: the note source flow, then QuizFlowSource for this quizId
		// and bookIds, then deck mapping, a transform and a book-loading map.
		QuizFlowSource quizFlowSource = new QuizFlowSource(item, repository, quizId, bookIds);
		ValueFlow mapped = FlowMapper.map(quizFlowSource, EntityMapper.deckMapper);
		ValueFlow transformed = ChannelFactory.create(mapped);

		TransformedFlow someFlow = new TransformedFlow(transformed, (byte) 12);
		BookLoader bookLoader = new BookLoader(this, null, (byte) 8);
		ValueFlow finalFlow = ChannelFactory.create(new MappedFlow(someFlow, bookLoader, (byte) 1));

		DefaultProperties defaultProperties = DefaultProperties.INSTANCE;
		if (defaultProperties == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		// The initial value must be usable as a Map, since handleEvent casts the answers value to
		// Map.
		this.answersFlow = StateFactory.create(defaultProperties);
		FlowMarker marker = new FlowMarker((byte) 1);
		this.quizFlow = this.createStateFlow(new SharedStateStore(finalFlow, this.answersFlow, marker, (byte) 2), SharingPolicy.EAGERLY);
	}

	public final void handleEvent(QuizEvent event) {
		// Kind 0 runs loadQuizState, kind 1 is an answer, and any other kind goes to
		// FeatureInitializer.fail.
		int kind = EventKinds.kindOf(event);
		if (kind == 0) {
			this.loadQuizState();
		} else if (kind == 1) {
			AnswerEvent answerEvent = (AnswerEvent) event;
			QuizContent quizContent = answerEvent.getContent();
			QuizAnswer answer = answerEvent.getAnswer();
			boolean isCorrect = answerEvent.isCorrect();

			EventChannel eventSink = this.eventSink;
			QuizBooksArgs quizState = this.quizState;

			QuizAnswer userAnswer;
			Integer score;
			if (isCorrect) {
				AnalyticsTracker.track(new QuizViewEvent(this.analyticsContext, quizState.getQuizId(), quizContent.getIds()), eventSink);
			} else {
				AnalyticsContext context = this.analyticsContext;

				// For a wrong answer, the score comes from the current state only if that state is
				// a QuizFlowValue; otherwise null is reported.
				Object it = quizFlow.stateFlow.getValue();
				if (!(it instanceof QuizFlowValue)) {
					it = null;
				}

				QuizFlowValue flowValue = (QuizFlowValue) it;
				if (flowValue != null) {
					score = flowValue.getScore();
				} else {
					score = null;
				}

				userAnswer = answer;
				AnalyticsTracker.track(new HighlightOrQuizEvent(context, quizState.getQuizId(), quizContent, score, userAnswer), eventSink);
			}

			// Reads the latest map, builds an updated one with the new pair and retries until
			// compareAndSet succeeds, so an answer recorded concurrently is not overwritten.
			while (true) {
				MutableValueFlow answersFlow = this.answersFlow;
				Object value = answersFlow.getValue();
				Object valueCopy = value;
				Map answers = (Map) value;

				QuizContent contentKey = quizContent;
				QuizAnswer answerValue = answer;
				Map updated = MapConverter.withEntry(answers, new Pair<QuizContent, QuizAnswer>(contentKey, answerValue));

				if (answersFlow.compareAndSet(valueCopy, updated)) {
					Map answersMap;
					// Only a correct answer triggers a save; a wrong one returns once the swap
					// succeeds.
					if (!isCorrect) {
						answersMap = null;
					} else {
						answersMap = updated;
					}

					if (answersMap != null) {
						QuizContent content;
						QuizAnswer quizAnswer;

						// Every map entry becomes an AnswerEntry of content id and answer value,
						// so the save carries all stored answers, not only the newest.
						ArrayList answerEntries = new ArrayList(answersMap.size());
						for (Object entry : answersMap.entrySet()) {
							Map.Entry entryValues = (Map.Entry) entry;

							content = (QuizContent)entryValues.getKey();
							quizAnswer = (QuizAnswer)entryValues.getValue();

							answerEntries.add(new AnswerEntry(content.getId(), quizAnswer.getValue()));
						}

						String quizId = quizState.getQuizId();

						QuizRepositoryImpl quizRepository = (QuizRepositoryImpl) this.quizRepository;
						if (quizId != null) {
							CoroutineLauncher.launch$default(((ScopeHolder) quizRepository.scopeHolder).scope, null, null, new SaveAnswersAction(quizRepository, quizId, answerEntries, null, (byte) 1), 3);
						} else {
							Intrinsics.throwNpe();
							throw null;
						}
					}

					return;
				}
			}
		} else {
			FeatureInitializer.fail();
		}
	}

	/**
	 * Reads the state twice, once for content ids and once for score, each null unless the value
	 * is a QuizFlowValue. It then logs a progress event and sets the state to LOADED.
	 */
	public final void loadQuizState() {
		String quizId = this.quizState.getQuizId();

		ContentIds contentIds;
		QuizFlowValue flowValue;
		Object it;

		it = this.quizFlow.stateFlow.getValue();

		QuizContent content;
		if (!(it instanceof QuizFlowValue)) {
			it = null;
		}
		flowValue = (QuizFlowValue) it;
		if (flowValue != null) {
			content = flowValue.getContent();
		} else {
			content = null;
		}

		if (content != null) {
			contentIds = content.getIds();
		} else {
			contentIds = null;
		}

		it = this.quizFlow.stateFlow.getValue();
		if (!(it instanceof QuizFlowValue)) {
			it = null;
		}
		flowValue = (QuizFlowValue) it;

		Integer score;
		if (flowValue != null) {
			score = flowValue.getScore();
		} else {
			score = null;
		}

		AnalyticsTracker.track(new QuizProgressEvent(this.analyticsContext, quizId, contentIds, score), this.eventSink);
		this.setState(this.analyticsContext, QuizLoadState.LOADED);
	}
}
