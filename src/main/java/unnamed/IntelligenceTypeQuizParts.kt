/*
 * Runs the intelligence type quiz from answers to ranked results. The repository keeps the answers
 * in a BehaviorSubject and pairs them with the question list, and the loader turns each pair into
 * the quiz state and the back button's index. The config mapper and consumer add access to the
 * back button state. Pager adapter and transformer show one question at a time, and the animator
 * listeners swap the calculating status and then open the results screen. The results mapper,
 * sorter and handler give the results view model its strongest-first list, which the results
 * screen prints line by line.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.miretra.books.R
import feature.intelligence_type.quiz.IntelligenceTypeQuizFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import feature.intelligence_type.quiz.IntelligenceTypeQuizViewModel
import feature.intelligence_type.results.IntelligenceTypeResultsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import project.analytics.events.HeadwayContext
import project.common.widgets.view_pager.NoScrollViewPager
import project.entity.system.IntelligenceType

/** The quiz at a question (from 1; past the last while the results are calculated). */
data class QuizState(
    val currentQuestionIndex: Int,
    val questions: List<String> = emptyList(),
    val isCalculatingResults: Boolean = false,
)

/** The back button's question index, kept in step with the quiz's; shown past the first question. */
data class BackButtonState(val questionIndex: Int, val hasAccess: Boolean = false) {
    /**
     * Question 1 hides the back button, and question 2 or later shows it.
     */
    val shouldShowBackButton: Boolean get() = questionIndex > 1
}

/** The quiz's questions and the answers given (question from 1 to its answer, 1 to 5), kept while the app runs. */
class IntelligenceTypeRepository(context: Context) {
    /**
     * Read once at construction; the array order fixes the question numbers, which count from 1.
     */
    private val questions = context.resources.getStringArray(R.array.intelligence_type_quiz_questions).toList()
    /**
     * Starts with an empty map, so its value is never null, which the !! below relies on.
     */
    private val answers = BehaviorSubject.createDefault(emptyMap<Int, Int>())

    /**
     * Every answer change emits the whole question list again, paired with the new map.
     */
    fun observeQuiz(): Observable<Pair<List<String>, Map<Int, Int>>> = answers.map { questions to it }

    /**
     * Map keys are unique, so a second answer to the same question replaces the first; nothing
     * changes until the Completable is subscribed.
     */
    fun saveAnswer(question: Int, answer: Int): Completable =
        Completable.fromAction { answers.onNext(answers.value!! + (question to answer)) }

    /**
     * Undoing a question that has no answer emits an unchanged map.
     */
    fun undoAnswer(question: Int): Completable = Completable.fromAction { answers.onNext(answers.value!! - question) }

    fun observeResults(): Observable<Map<Int, Int>> = answers
}

/** Puts the quiz at the first unanswered question; with every question answered, the results are calculated. */
class IntelligenceTypeQuizLoader(private val viewModel: IntelligenceTypeQuizViewModel) :
    (Pair<List<String>, Map<Int, Int>>) -> Unit {
    override fun invoke(quiz: Pair<List<String>, Map<Int, Int>>) {
        val (questions, answers) = quiz
        // Takes the number of answers, not which questions they cover: with 3 answers the quiz is
        // at question 4.
        val index = answers.size + 1
        // With 10 questions and 10 answers the index is 11 and results are calculated; an empty
        // question list never starts the calculation.
        viewModel.quizState.value = QuizState(index, questions, questions.isNotEmpty() && answers.size >= questions.size)
        // backButtonState must already hold a value, or the !! throws.
        viewModel.backButtonState.value = viewModel.backButtonState.value!!.copy(questionIndex = index)
    }
}

/** Whether the remote configuration runs the intelligence type flow (its groups A and B). */
object QuizConfigMapper : (IntelligenceType) -> Boolean {
    override fun invoke(config: IntelligenceType): Boolean = config.isActive()
}

/** An active flow gives access as the sign-in entry does. */
class QuizConfigConsumer(private val viewModel: IntelligenceTypeQuizViewModel) : (Boolean) -> Unit {
    override fun invoke(active: Boolean) {
        val state = viewModel.backButtonState.value!!
        // Access is ORed in, so an inactive flow never takes away access already granted.
        viewModel.backButtonState.value = state.copy(hasAccess = state.hasAccess || active)
    }
}

class QuizStartedEvent(private val source: AnalyticsContext) : Action(HeadwayContext.INTELLIGENCE_TYPE_QUIZ) {
    /**
     * E.g. a context value "x" gives the key "x_start"; the source's value is added to the base
     * params.
     */
    override fun buildKey() = context.value + "_start"

    override fun getParams(): Map<String, Any> = super.getParams() + ("source" to source.value)
}

class QuestionAnsweredEvent(context: AnalyticsContext, val question: Int, val answer: Int) : Action(context) {
    /**
     * The question and its answer are added to the base params under those names.
     */
    override fun buildKey() = context.value + "_question_answered"

    override fun getParams(): Map<String, Any> = super.getParams() + mapOf("question" to question, "answer" to answer)
}

class QuestionBackEvent(context: AnalyticsContext, val question: Int) : Action(context) {
    override fun buildKey() = context.value + "_question_back"

    override fun getParams(): Map<String, Any> = super.getParams() + ("question" to question)
}

/** One page a question, its text centred. */
class QuestionsAdapter : PagerAdapter() {
    /**
     * Assigning the list does not refresh the pager by itself; notifyDataSetChanged does that.
     */
    var questions: List<String> = emptyList()

    override fun getCount() = questions.size

    /**
     * Each page's object is its own TextView, as instantiateItem returns it.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        TextView(container.context).apply {
            gravity = Gravity.CENTER
            text = questions[position]
            container.addView(this)
        }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page, so replaced questions show.
     */
    override fun getItemPosition(item: Any) = POSITION_NONE
}

/** Pages away from the centre fade out, so only the current question shows. */
class RemoveTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Alpha falls with distance from the centre: position 0.5 gives 0.5, and 1 or more gives
        // 0.
        page.alpha = (1 - kotlin.math.abs(position)).coerceAtLeast(0f)
    }
}

/** The second calculating status replaces the first once the progress passes [halfway]. */
class CalculatingStatusUpdater(private val halfway: Int, private val binding: ScreenIntelligenceTypeQuizBinding) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Needs an Int animator. With halfway 50, a value of 50 still shows status 1, and 51 shows
        // status 2.
        val past = (animation.animatedValue as Int) > halfway
        ViewExtensions.setShown(binding.tvCalculatingStatus1, !past)
        ViewExtensions.setShown(binding.tvCalculatingStatus2, past)
    }
}

/** The results are calculated: they open. */
class CalculatingEndListener(private val fragment: IntelligenceTypeQuizFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The animation can end after the fragment is detached; then nothing opens.
        if (fragment.isAdded) {
            AuthNavigation.open(fragment, FragmentScreen("intelligence_type_results") { IntelligenceTypeResultsScreen() })
        }
    }
}

/** An intelligence type (by its question, from 1) and its score, the answer given (1 to 5). */
data class ResultItem(val type: Int, val score: Int)

object ResultsMapper : (Map<Int, Int>) -> List<ResultItem> {
    /**
     * One item per answered question, so types without an answer are absent.
     */
    override fun invoke(answers: Map<Int, Int>) = answers.map { ResultItem(it.key, it.value) }
}

/** The strongest type first. */
object ResultsSorter : (List<ResultItem>) -> List<ResultItem> {
    /**
     * The sort is stable, so equal scores keep the map's order.
     */
    override fun invoke(results: List<ResultItem>) = results.sortedByDescending { it.score }
}

class ResultsHandler(private val viewModel: IntelligenceTypeResultsViewModel) : (List<ResultItem>) -> Unit {
    override fun invoke(results: List<ResultItem>) {
        // Results are set before loading is cleared, so the list is there when loading ends.
        viewModel.results.value = results
        viewModel.loading.value = false
    }
}

/** The intelligence types, strongest first, a line each; Next leaves. */
class IntelligenceTypeResultsScreen : BaseScreenFragment3(R.layout.screen_onboarding_plain) {
    override val viewModel: IntelligenceTypeResultsViewModel by viewModel()

    override fun setUpContent() {
        val names = resources.getStringArray(R.array.intelligence_type_names)
        viewModel.results.observe(viewLifecycleOwner) { results ->
            requireView().findViewById<TextView>(R.id.tv_onboarding_plain_text).text =
                results.joinToString("\n") { getString(R.string.intelligence_type_result, names[it.type - 1], it.score) }
        }
        // Next leaves the screen the same way back does.
        requireView().findViewById<View>(R.id.btn_onboarding_plain_next).setOnClickListener { onBackPressed() }
    }
}

class ScreenIntelligenceTypeQuizBinding(
    private val rootView: FrameLayout,
    @JvmField val btnBack: ImageView,
    @JvmField val btnBigDislike: ImageView,
    @JvmField val btnBigLike: ImageView,
    @JvmField val btnDislike: ImageView,
    @JvmField val btnIDontKnow: ImageView,
    @JvmField val btnLike: ImageView,
    @JvmField val cntrCalculatingResults: FrameLayout,
    @JvmField val cntrQuiz: LinearLayout,
    @JvmField val pbCalculatingResults: CircularProgressIndicator,
    @JvmField val pbProgress: LinearProgressIndicator,
    @JvmField val tvCalculatingStatus1: TextView,
    @JvmField val tvCalculatingStatus2: TextView,
    @JvmField val tvCount: TextView,
    @JvmField val vpQuestion: NoScrollViewPager,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
