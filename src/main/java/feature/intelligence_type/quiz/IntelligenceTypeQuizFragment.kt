/*
 * Shows the intelligence type quiz: the view model is resolved lazily through ViewModelFactory and
 * the binding through BindingFactory, and five answer buttons send ratings to the view model. Two
 * observed streams are rendered by BackButtonBinder and QuizStateRenderer. Back presses step the
 * quiz back one question unless it is on the first page or calculating results.
 */
package feature.intelligence_type.quiz

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import by.kirich1409.viewbindingdelegate.viewBinding
import com.miretra.books.R
import unnamed.BaseFragment
import unnamed.QuestionBackEvent
import unnamed.QuestionsAdapter
import unnamed.RemoveTransformer
import unnamed.RxSubscriptions
import unnamed.ScreenIntelligenceTypeQuizBinding
import unnamed.ViewExtensions

class IntelligenceTypeQuizFragment :
    BaseFragment(R.layout.screen_intelligence_type_quiz, false, 6) {

    /**
     * Set by QuizStateRenderer when result calculation starts, and kept here so its listeners can
     * be detached when the view is destroyed.
     */
    var animator: ObjectAnimator? = null

    /**
     * NONE skips synchronization, so the first access must come from a single thread, such as the
     * main thread during lifecycle callbacks.
     */
    override val viewModel: IntelligenceTypeQuizViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(this, FragmentProvider(this))
    )

    val binding: ScreenIntelligenceTypeQuizBinding by viewBinding(BindingFactory())
    val adapter = QuestionsAdapter()

    override fun loadData() = viewModel.loadData()

    override fun observeViewModel() {
        val views = binding
        observe(viewModel.mergedState, BackButtonBinder(views))
        observe(viewModel.progressView, QuizStateRenderer(views, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val views = binding
        super.onViewCreated(view, savedInstanceState)

        views.btnBack.setOnClickListener { onBackPressed() }

        val pager = views.vpQuestion
        pager.adapter = adapter
        pager.setPageTransformer(false, RemoveTransformer())

        // Answers are sent as 1 to 5, from the big dislike button up to the big like button.
        ViewExtensions.onClick(views.btnBigDislike) { viewModel.answerQuestion(1) }
        ViewExtensions.onClick(views.btnDislike) { viewModel.answerQuestion(2) }
        ViewExtensions.onClick(views.btnIDontKnow) { viewModel.answerQuestion(3) }
        ViewExtensions.onClick(views.btnLike) { viewModel.answerQuestion(4) }
        ViewExtensions.onClick(views.btnBigLike) { viewModel.answerQuestion(5) }

        // Detach the results animator's listeners once the view is gone
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                animator?.apply {
                    removeAllUpdateListeners()
                    removeAllListeners()
                }
            }
        })
    }

    override fun onBackPressed() {
        val isFirstQuestion = binding.vpQuestion.currentItem == 0
        if (!isFirstQuestion) {
            val model = viewModel
            val quizState = model.quizState
            if (!quizState.value!!.isCalculatingResults) {
                // currentQuestionIndex is 1-based, since the renderer shows pager item index minus
                // one: on question 3 the pager shows item 2, previousIndex is 2, that answer is
                // undone and the index becomes 2.
                val previousIndex = quizState.value!!.currentQuestionIndex - 1
                model.analytics.track(QuestionBackEvent(model.headwayContext, previousIndex))
                // The undo is only subscribed here; the local states below are stepped back right
                // away, without waiting for it to finish.
                model.addDisposable(
                    RxSubscriptions.subscribeQuietly(
                        model.repository.undoAnswer(previousIndex).subscribeOn(model.scheduler)
                    )
                )
                val backButtonState = model.backButtonState
                val back = backButtonState.value
                // If a state has no value, copy is skipped and null is set.
                backButtonState.setValue(back?.copy(questionIndex = back.questionIndex - 1))
                val state = quizState.value
                quizState.setValue(state?.copy(currentQuestionIndex = state.currentQuestionIndex - 1))
            }
        }
    }
}
