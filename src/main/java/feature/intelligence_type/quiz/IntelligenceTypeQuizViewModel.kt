package feature.intelligence_type.quiz

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import feature.intelligence_type.IntelligenceTypeHeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ConfigSource
import unnamed.IndexedFunction
import unnamed.IntelligenceTypeQuizLoader
import unnamed.IntelligenceTypeRepository
import unnamed.Progress
import unnamed.QuestionAnsweredEvent
import unnamed.QuizConfigConsumer
import unnamed.QuizConfigMapper
import unnamed.QuizStartedEvent
import unnamed.QuizState
import unnamed.nx1
import unnamed.rk1
import unnamed.subscribeComplete
import unnamed.subscribeNext
import unnamed.zq4

class IntelligenceTypeQuizViewModel(
    val repository: IntelligenceTypeRepository,
    val analytics: Analytics,
    scheduler: nx1,
    configSource: ConfigSource
) : BaseViewModel(
    IntelligenceTypeHeadwayContext.INTELLIGENCE_TYPE_QUIZ
) {

    var isBusy: Boolean = false

    val scheduler: zq4 = scheduler

    val state = MutableLiveData(QuizState(0))
    val mergedState = MediatorLiveData<QuizState>()

    val progress = MutableLiveData(Progress(0))

    val progressView = progress

    init {
        // Forwards the quiz state only when it differs from the last forwarded one.
        var firstTime = true
        // The MutableLiveData constructor already holds QuizState(0), so mergedState is seeded
        // here and observers see a value before the source callback runs.
        if (state.isInitialized) {
            mergedState.value = state.value
            firstTime = false
        }
        mergedState.addSource(state) { value ->
            val previous = mergedState.value
            // The first callback repeats the seeded value and is skipped, as is any later value
            // equal to the last one forwarded.
            if (firstTime || previous != value) {
                firstTime = false
                mergedState.value = value
            }
        }

        addDisposable(
            repository.observeQuiz()
                .q(scheduler)
                .subscribeNext(IntelligenceTypeQuizLoader(this))
        )

        val config = configSource.observeConfig()
        addDisposable(
            rk1(config, IndexedFunction(1, QuizConfigMapper))
                .q(scheduler)
                .subscribeNext(QuizConfigConsumer(this))
        )
    }

    override fun loadData() {
        val event = QuizStartedEvent(source)
        analytics.track(event)

        update(state, p@{
            // hasAccess is true only when the source context equals the AUTH_INTELLIGENCE_TYPE
            // value. Every other entry point gets false.
            val fromAuth = arrayListOf(IntelligenceTypeHeadwayContext.AUTH_INTELLIGENCE_TYPE.value)
                .contains(source.context)
            return@p it.copy(
                hasAccess = fromAuth
            )
        })
    }

    fun answerQuestion(answer: Int) {
        // Throws if progress was ever set to null. It starts as Progress(0).
        val current = progress.value!!
        val question = current.index
        analytics.track(QuestionAnsweredEvent(headwayContext, question, answer))
        // The save is not awaited. The quiz moves to the next question even if saving fails.
        addDisposable(repository.saveAnswer(question, answer).f(scheduler).subscribeComplete())

        val currentState = state.value
        // state and progress each advance by one per answer. For example, answering at index 2
        // saves question 2 and moves both to 3.
        val nextState = currentState?.copy(questionIndex = currentState.questionIndex + 1)

        state.value = nextState
        val currentProgress = progress.value
        val nextProgress = currentProgress?.copy(index = currentProgress.index + 1)

        progress.value = nextProgress
    }
}
