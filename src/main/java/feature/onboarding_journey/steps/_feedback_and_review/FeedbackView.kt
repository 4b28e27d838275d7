/*
 * Custom LinearLayout that shows one feedback text at a time, next to two Lottie character
 * animations and two bubble views. setAnswerVariantsMap inflates a hidden TextView for each key
 * into wrapperFeedbacks. selectKey stores a key and calls refreshSelection, which hides every text
 * and reveals the selected one. When canBeAnimated is true, the reveal plays the notes animation,
 * pulses both bubbles and scales the text up; otherwise the text simply becomes visible. Texts
 * must be registered before a key is selected, because registering does not refresh the selection.
 */
package feature.onboarding_journey.steps._feedback_and_review

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.miretra.books.R

class FeedbackView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val lavIdle: LottieAnimationView by lazy { findViewById(R.id.lavIdle) }
    private val lavNotes: LottieAnimationView by lazy { findViewById(R.id.lavNotes) }

    private val bubbleSmall: View by lazy { findViewById(R.id.ivSmallBubble) }
    private val bubbleBig: View by lazy { findViewById(R.id.ivBigBubble) }

    private val wrapperFeedbacks: ViewGroup by lazy { findViewById(R.id.wrapperFeedbacks) }

    /**
     * Maps each key to its inflated text. A repeated key replaces the map entry, but the earlier
     * view stays inside wrapperFeedbacks.
     */
    private val feedbackViews = mutableMapOf<Any, TextView>()
    /**
     * A string sentinel that matches no text unless a caller registers an equal key, so nothing
     * shows before selectKey.
     */
    private var selectedKey: Any = INITIAL_VALUE

    companion object {
        private const val INITIAL_VALUE = "DEFAULT"

        private fun FeedbackView.growBubbleSmall() {
            bubbleSmall
                .animate()
                .scaleY(1f)
                .scaleX(1f)
                .setDuration(150)
        }

        private fun FeedbackView.growBubbleBig() {
            bubbleBig
                .animate()
                .scaleY(1f)
                .scaleX(1f)
                .setDuration(100)
        }
    }

    init {
        View.inflate(context, R.layout.layout_feedback_view, this)
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        lavIdle.apply {
            setAnimation("feedback_brainy_idle.lottie")
            playAnimation()
        }

        lavNotes.setAnimation("feedback_brainy_notes.lottie")
    }

    /**
     * Null and false behave the same, because animation runs only on an explicit == true check.
     */
    internal var canBeAnimated: Boolean? = null

    /**
     * Does nothing unless animation is allowed. Otherwise it swaps idle for notes, and a one-shot
     * listener swaps them back when notes end.
     */
    fun showNotes() {
        if (canBeAnimated == true) {
            lavIdle.visibility = View.INVISIBLE

            lavNotes.apply {
                visibility = View.VISIBLE

                // Return to the idle animation once the notes animation is over
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Removing the listener here matters because each showNotes call adds a
                        // new one, so listeners would otherwise pile up.
                        lavNotes.removeAnimatorListener(this)
                        lavNotes.visibility = View.INVISIBLE
                        lavIdle.visibility = View.VISIBLE
                    }
                })

                playAnimation()
            }
        }
    }

    fun refreshSelection() {
        val selectedView = feedbackViews[selectedKey]
        // The first visible text, which is the one currently on screen, or null if none is shown.
        val noneShownView = feedbackViews.values.firstOrNull { it.isVisible }

        // Returns early when the selection is already showing, and also when nothing is selected
        // and nothing is shown (both null).
        if (selectedView == noneShownView) return

        feedbackViews.values.forEach { it.visibility = View.INVISIBLE }

        if (canBeAnimated == true) {
            if (selectedView != null) {
                showNotes()

                selectedView.apply {
                    // The text starts transparent and collapsed. Its pivot was set to 0,0, so it
                    // grows from its top-left corner.
                    alpha = 0f
                    scaleX = 0.01f
                    scaleY = 0.01f
                    visibility = View.VISIBLE
                }

                // Each bubble shrinks to 0.3 over 100 ms, then regrows through the companion
                // helpers. The big bubble starts 50 ms later, which staggers the pulse.
                bubbleSmall
                    .animate()
                    .scaleY(0.3f)
                    .scaleX(0.3f)
                    .setDuration(100)
                    .withEndAction {
                        growBubbleSmall()
                    }

                bubbleBig
                    .animate()
                    .scaleY(0.3f)
                    .scaleX(0.3f)
                    .setDuration(100)
                    .setStartDelay(50)
                    .withEndAction {
                        growBubbleBig()
                    }

                // The 100 ms start delay matches the small bubble's shrink time, so the text grows
                // as that bubble begins to regrow.
                selectedView
                    .animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setStartDelay(100)
                    .setDuration(300)
            }
        } else {
            // Without animation the text just appears, and a null selection leaves everything
            // hidden.
            selectedView?.visibility = View.VISIBLE
        }
    }

    fun selectKey(key: Any) {
        selectedKey = key
        refreshSelection()
    }

    /**
     * Each lambda is called once, here, so its text is fixed at registration. Entries are added to
     * earlier ones rather than replacing the whole set.
     */
    fun setAnswerVariantsMap(feedbacks: Map<Any, () -> CharSequence>) {
        feedbacks.forEach {
            val feedbackView: TextView =
                LayoutInflater.from(context).inflate(R.layout.layout_feedback, null).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    visibility = View.INVISIBLE
                    pivotX = 0f
                    pivotY = 0f
                } as TextView

            feedbackView.text = it.value()
            feedbackViews[it.key] = feedbackView
            wrapperFeedbacks.addView(feedbackView)
        }
    }
}
