/*
 * Runs the intelligence-type quiz screen by subscribing to two sources and advancing two counters
 * on each answer. At construction it subscribes to the repository's quiz stream and a one-shot
 * config read, and both deliver on the injected scheduler to IntelligenceTypeQuizLoader and
 * QuizConfigConsumer, which receive this view model. loadData tracks the quiz start and sets
 * hasAccess from source, so source must be assigned before loadData is called. answerQuestion
 * tracks and saves the answer, then advances backButtonState and quizState together by one.
 * mergedState mirrors backButtonState for observers.
 */
package feature.intelligence_type.quiz

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import feature.intelligence_type.IntelligenceTypeHeadwayContext
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ConfigSource
import unnamed.IntelligenceTypeQuizLoader
import unnamed.IntelligenceTypeRepository
import unnamed.QuestionAnsweredEvent
import unnamed.QuizConfigConsumer
import unnamed.QuizConfigMapper
import unnamed.QuizStartedEvent
import unnamed.QuizState
import unnamed.AnalyticsContext
import unnamed.BackButtonState
import unnamed.RxSubscriptions

class IntelligenceTypeQuizViewModel(
    val repository: IntelligenceTypeRepository,
    val analytics: Analytics,
    scheduler: Scheduler,
    configSource: ConfigSource
) : BaseViewModel(
    HeadwayContext.INTELLIGENCE_TYPE_QUIZ
) {

    var isBusy: Boolean = false

    val scheduler: Scheduler = scheduler

    /**
     * Defaults to the benefits context and is read by loadData both for the start event and for
     * the hasAccess check.
     */
    var source: AnalyticsContext = HeadwayContext.INTELLIGENCE_TYPE_BENEFITS

    val backButtonState = MutableLiveData(BackButtonState(0))
    val mergedState = MediatorLiveData<BackButtonState>()

    val quizState = MutableLiveData(QuizState(0))

    /**
     * Refers to the same LiveData object as quizState, so any update to one is seen by observers
     * of the other.
     */
    val progressView = quizState

    init {
        // Forwards the quiz state only when it differs from the last forwarded one.
        var firstTime = true
        // backButtonState is built with a starting value, so mergedState starts with that value
        // and firstTime is cleared before addSource runs.
        if (backButtonState.isInitialized) {
            mergedState.value = backButtonState.value
            firstTime = false
        }
        mergedState.addSource(backButtonState) { value ->
            val previous = mergedState.value
            if (firstTime || previous != value) {
                firstTime = false
                mergedState.value = value
            }
        }

        addDisposable(
            RxSubscriptions.subscribeNext(repository.observeQuiz().observeOn(scheduler), IntelligenceTypeQuizLoader(this))
        )

        // fromCallable defers reading configSource.intelligenceType until subscription and emits
        // that single value through QuizConfigMapper.
        val config = Observable.fromCallable(configSource::intelligenceType)
        addDisposable(
            RxSubscriptions.subscribeNext(config.map(QuizConfigMapper).observeOn(scheduler), QuizConfigConsumer(this))
        )
    }

    fun loadData() {
        val event = QuizStartedEvent(source)
        analytics.track(event)

        // The `!!` relies on backButtonState never being set to null. hasAccess is true only when
        // source.value equals the auth context's value, so the default benefits source gives
        // false.
        backButtonState.value = backButtonState.value!!.let p@{
            val fromAuth = arrayListOf(IntelligenceTypeHeadwayContext.AUTH_INTELLIGENCE_TYPE.value)
                .contains(source.value)
            return@p it.copy(
                hasAccess = fromAuth
            )
        }
    }

    fun answerQuestion(answer: Int) {
        // Reads the index before incrementing it, so the first call tracks and saves question 0
        // and then moves both indexes to 1.
        val current = quizState.value!!
        val question = current.currentQuestionIndex
        analytics.track(QuestionAnsweredEvent(headwayContext, question, answer))
        // Nothing here waits for this save, and the indexes below advance right away.
        addDisposable(RxSubscriptions.subscribeQuietly(repository.saveAnswer(question, answer).observeOn(scheduler)))

        val currentState = backButtonState.value
        // If the state is null, the safe call keeps it null instead of advancing.
        val nextState = currentState?.copy(questionIndex = currentState.questionIndex + 1)

        backButtonState.value = nextState
        val currentProgress = quizState.value
        val nextProgress = currentProgress?.copy(currentQuestionIndex = currentProgress.currentQuestionIndex + 1)

        quizState.value = nextProgress
    }
}
