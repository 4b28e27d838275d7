/*
 * FeedbackView shows one feedback bubble per answer key beside two Lottie character animations and
 * two decorative bubble views. addFeedbacks builds hidden FeedbackBubble views and records them in
 * feedbackViews under their keys. setAnswer stores the key and calls showChoice, which hides every
 * bubble and reveals the matching one, either at once or through a chained scale and fade
 * sequence. canBeAnimated decides whether setAnswer animates and whether playNotesAnimation does
 * anything. bindLifecycle registers a callback that cancels running animations.
 */
package feature.onboarding_journey.steps._feedback.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.MainThread
import androidx.core.view.children
import com.airbnb.lottie.LottieAnimationView
import com.miretra.books.R
import unnamed.FeedbackBubble
import unnamed.Lifecycle
import unnamed.unsafeLazy

class FeedbackView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Each lookup runs on first access, so these properties work only after the inflate call in
     * init has added the layout's children.
     */
    private val lavIdle by unsafeLazy { findViewById<LottieAnimationView>(R.id.lavIdle) }
    private val lavNotes by unsafeLazy { findViewById<LottieAnimationView>(R.id.lavNotes) }
    private val bubbleSmall by unsafeLazy { findViewById<View>(R.id.viewFeedbackBubbleSmall) }
    private val bubbleBig by unsafeLazy { findViewById<View>(R.id.viewFeedbackBubbleBig) }
    private val wrapperFeedbacks by unsafeLazy { findViewById<ViewGroup>(R.id.wrapperFeedbacks) }
    /**
     * Keys are the answer keys passed to addFeedbacks; showChoice looks bubbles up here.
     */
    private val feedbackViews = mutableMapOf<Any, FeedbackBubble>()
    var selectedAnswer : Any = DEFAULT
    /**
     * Starts false, so setAnswer shows bubbles without animation until this is set to true.
     */
    internal var canBeAnimated = false

    init {
        inflate(context, R.layout.layout_feedback_view, this)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lavIdle.setAnimation("feedback_brainy_idle.lottie")
        lavIdle.h()
        lavNotes.setAnimation("feedback_brainy_notes.lottie")
    }

    fun bindLifecycle(lifecycle: Lifecycle){
        lifecycle.addObserver {
            lavIdle.s.b.cancel()
            lavNotes.s.b.cancel()
            for (child in children){
                child.animate().cancel()
            }
        }
    }

    @MainThread
    fun showChoice(choice: Any, animate: Boolean) {
        val viewIn = feedbackViews.get(choice)
        val viewOut = feedbackViews.values.firstOrNull{
            it.visibility == VISIBLE
        }

        // Returns with nothing changed when the key was never added, or when its bubble is already
        // the visible one, so repeating the same answer does not replay the animation.
        if (viewIn == viewOut || viewIn == null) {
            return
        }

        // Typed text is cleared on every bubble so the newly shown one starts empty until its text
        // is copied in below.
        for (viewOut in feedbackViews.values) {
            viewOut.twText.setText("")
        }

        for (viewOut in feedbackViews.values) {
            viewOut.visibility = INVISIBLE
        }

        if (animate) {
            playNotesAnimation()

            // Starts the incoming bubble collapsed and transparent; with pivot 0,0 set in
            // addFeedbacks it grows from its top-left corner.
            with(viewIn) {
                alpha = 0f
                scaleX = 0f
                scaleY = 0f
                visibility = VISIBLE
            }

            // Small bubble shrinks over 0–100 ms and regrows by 250 ms; the big one shrinks over
            // 50–150 ms and regrows by 250 ms; the chosen bubble fades and scales in over 100–400
            // ms.
            bubbleSmall.animate().scaleX(0.3f).scaleY(0.3f).setDuration(100)
                .withEndAction {
                    animateBubbleSmallIn()
                }

            bubbleBig.animate().scaleX(0.3f).scaleY(0.3f).setDuration(100).setStartDelay(50)
                .withEndAction {
                    animateBubbleBigIn()
                }

            viewIn.animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(100).setDuration(300)
                .withEndAction {
                    // Text is copied only after the reveal ends, about 400 ms after the call.
                    viewIn.twText.text = viewIn.tvText.text
                }
        } else {
            viewIn.twText.text = viewIn.tvText.text
            viewIn.visibility = VISIBLE
        }
    }

    @MainThread
    fun setAnswer(answer: Any){
        // Stored even when showChoice returns early for an unknown or already-visible key.
        selectedAnswer = answer
        showChoice(answer, canBeAnimated)
    }

    private fun animateBubbleSmallIn() {
        bubbleSmall.animate().scaleX(1f).scaleY(1f).setDuration(150)
    }

    private fun animateBubbleBigIn() {
        bubbleBig.animate().scaleX(1f).scaleY(1f).setDuration(100)
    }

    fun playNotesAnimation() {
        if (canBeAnimated){
            lavIdle.visibility = INVISIBLE
            lavNotes.visibility = VISIBLE
            lavNotes.s.b.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The listener removes itself so repeated plays do not pile up listeners on
                    // the same animator.
                    animation.removeListener(this)
                    lavIdle.visibility = VISIBLE
                    lavNotes.visibility = INVISIBLE
                }
            })
            lavNotes.h()
        }
    }

    fun addFeedbacks(feedbacks: Map<Any, () -> CharSequence>) {
        // Each text supplier is called once here; the later text copy in showChoice reads tvText
        // rather than calling it again.
        var views = feedbacks.mapValues { (_, v) ->
            FeedbackBubble(this.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                pivotX = 0f
                pivotY = 0f
                text = v()
            }
        }

        views.values.forEach {
            it.visibility = View.INVISIBLE
        }

        // An existing key is overwritten in the map, while every new bubble is still added to the
        // wrapper below.
        feedbackViews.putAll(views)
        views.values.forEach { view ->
            wrapperFeedbacks.addView(view)
        }
    }

    companion object{
        const val DEFAULT = "DEFAULT"
        const val ZERO = 0
    }
}
