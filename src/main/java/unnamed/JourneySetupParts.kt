package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.color.MaterialColors
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.miretra.books.R
import org.koin.core.context.GlobalContext

/*
 * The journey's setup step: the rows that fill one after the other while the app "sets up" the
 * plan from the answers (goal, area, content, challenge), and the reviews shown beside them.
 */

/** What the setup step shows a row for, in order. */
enum class Setup { GOAL, AREA, CONTENT, CHALLENGE }

/** A setup row's title, and the one it shows while it fills. */
data class SetupInfo(val title: Int, val progressTitle: Int)

object SetupInfos {
    @JvmField
    val byStep: Map<Setup, SetupInfo> = linkedMapOf(
        Setup.GOAL to SetupInfo(R.string.journey_additional_question_goal, R.string.journey_additional_question_goal_setup),
        Setup.AREA to SetupInfo(R.string.journey_additional_question_area, R.string.journey_additional_question_area_setup),
        Setup.CONTENT to SetupInfo(R.string.journey_additional_question_content, R.string.journey_additional_question_content_setup),
        Setup.CHALLENGE to SetupInfo(R.string.journey_additional_question_challenge, R.string.journey_additional_question_challenge_setup),
    )

    /** Whether the setup takes its longer form, as remote configuration sets it. */
    @JvmStatic
    fun isExtendedSetup(): Boolean =
        GlobalContext.getOrNull()?.getOrNull<RemoteConfig>()?.get(AdditionalQuestionsConfig::class)?.extendedSetup == true
}

/** The row being filled: its place among the rows and whether it is the last. */
data class SetupProgressStep(val info: SetupInfo, val position: Int, val isLast: Boolean)

enum class AdditionalQuestionsVariant { DEFAULT, NO_QUESTIONS, NO_QUESTIONS_REVIEWS }

/** The setup step's form, as remote configuration "additional_questions_config_android" sets it. */
data class AdditionalQuestionsConfig(
    val variant: AdditionalQuestionsVariant = AdditionalQuestionsVariant.DEFAULT,
    val extendedSetup: Boolean = false,
)

/** The setup step was shown (kind 0) or its setup finished (kind 1). */
class SetupStepEvent(val kind: Int, context: AnalyticsContext, val reviews: Boolean) : Action(context) {
    override fun getEventName() = if (kind == 0) context.value + "_view" else context.value + "_finished"
}

/** A row of the setup step. */
class SetupProgressBinding(
    val root: FrameLayout,
    val divider: View,
    val ivComplete: ImageView,
    val pbSetupProgress: LinearProgressIndicator,
    val tvSetupProgress: TextView,
    val tvSetupTitle: TextView,
)

/** The views of screen_onboarding_journey_setup_progress. */
class ScreenOnboardingJourneySetupProgressBinding(
    private val rootView: View,
    val scroll: ScrollView,
    val tvTitle: TextView,
    val vSetupProgressContainer: LinearLayout,
    val wrapperProofs: View,
    val vpReviews: ViewPager,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ScreenOnboardingJourneySetupProgressBinding(
            view,
            view as ScrollView,
            ViewBindings.findChildViewById(view, R.id.tv_title)!!,
            ViewBindings.findChildViewById(view, R.id.v_setup_progress_container)!!,
            ViewBindings.findChildViewById(view, R.id.wrapper_proofs)!!,
            ViewBindings.findChildViewById(view, R.id.vp_reviews)!!,
        )
    }
}

/** The pace a setup row fills at: slow at its ends, fast in between. */
class ProgressInterpolator : AccelerateDecelerateInterpolator()

/** The reviews of other readers, one a page. */
class ReviewsPagerAdapter(private val context: Context, private val kind: Int) : PagerAdapter() {
    private val reviews = listOf(R.string.journey_setup_review_1, R.string.journey_setup_review_2, R.string.journey_setup_review_3)

    override fun getCount() = reviews.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        LayoutInflater.from(context).inflate(R.layout.item_journey_review, container, false).also {
            (it as TextView).setText(reviews[position])
            container.addView(it)
        }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}

/**
 * A journey step whose content sits above the host's control: it lays its content out in
 * [setUpContent] and keeps its scrolling content clear of what covers its bottom.
 */
abstract class BaseJourneyFragment<VM>(layoutId: Int) : AbstractStatefulController(layoutId) {
    open val contentTopPadding: Int get() = 0

    open fun applyBottomInset(inset: Int) {}

    open fun onBottomInsetChanged(inset: Int) {}

    companion object {
        @JvmStatic
        fun dispatchBottomInset(fragment: BaseJourneyFragment<*>, inset: Int) {
            fragment.onBottomInsetChanged(inset)
            fragment.applyBottomInset(inset)
        }
    }
}

/** Fades in to visible, or out to gone. */
fun View.visibleAnimated(visible: Boolean, duration: Int, mask: Int) = setVisibleAnimated(visible)

/** Fades in to visible, or out to invisible. */
fun View.fadeAnimated(visible: Boolean, duration: Int, mask: Int) {
    if (visible) setVisibleAnimated(true) else animate().alpha(0f).withEndAction { visibility = View.INVISIBLE }
}

/** Fades the text out, changes it and fades it in. */
fun TextView.setTextAnimated(text: CharSequence) {
    animate().alpha(0f).setDuration(150).withEndAction {
        this.text = text
        animate().alpha(1f).setDuration(150)
    }
}

fun View.colorFromAttr(attr: Int): Int = MaterialColors.getColor(this, attr)

/** The text in italics, in this colour. */
fun italic(color: Int, text: String): CharSequence = SpannableString(text).apply {
    setSpan(StyleSpan(Typeface.ITALIC), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** A question of the journey's setup: asked while its row fills ([setupRes]), then [answeredRes]. */
data class JourneyQuestion(val titleRes: Int, val setupRes: Int, val answeredRes: Int, val key: String)

/** The setup's question of [key] answered yes ([answer]) or no. */
class AnswerQuestionEvent(val key: String, context: AnalyticsContext, val answer: Boolean) : Action(context) {
    override fun getEventName() = context.value + "_answered"

    override fun properties(): Map<String, Any> = super.properties() + mapOf("question" to key, "answer" to answer)
}
