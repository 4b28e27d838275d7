/*
 * Plays a one-shot demo of the bottom navigation: the embedded bar, with its items made
 * untappable, slides up from below, an optional single word fades in and drops away, the
 * repetition icon pulses, and the bar slides back down before the caller's callback runs. The
 * hidden position, translationOffset, is the bar's height plus the navigation-bar bottom inset. It
 * is refreshed whenever layout measures the bar or new insets arrive. A second one-shot layout
 * listener sizes the word wrapper from the repetition button's width. Each step starts the next
 * from its animator's end action, so the steps run strictly in sequence.
 */
package com.miretra.books.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.WindowInsetsCompat
import com.miretra.books.R
import com.miretra.books.widget.databinding.LayoutBottomNavigationAnimationViewBinding
import unnamed.dp
import unnamed.showIf
import unnamed.viewBinding

class BottomNavigationAnimationView(
    context: Context, attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    private val binding by viewBinding(LayoutBottomNavigationAnimationViewBinding::bind)

    private val textView: TextView by lazy { binding.tvBnAnimationView }
    private val bottomNavigation: BottomNavigationView by lazy { binding.bnView }
    private val wordWrapper: ViewGroup by lazy { binding.wordWrapper }
    private val btnRepetition: ViewGroup by lazy { bottomNavigation.btnRepetition }

    /**
     * Distance below the resting place where the bar sits while hidden, e.g. height 56 px plus
     * inset 48 px gives 104 px.
     */
    private var translationOffset = 0f
    private var bottomInset = 0
    private var controlHeight = 0

    init {
        // Must run before any lazy view field is first read, because the binding resolves views
        // from this inflated content.
        inflate(context, R.layout.layout_bottom_navigation_animation_view, this)
        orientation = VERTICAL

        // Customize bottom navigation
        bottomNavigation.setIndicatorVisible(false)
        // Each direct child loses its click listener and is disabled, so the demo bar ignores
        // taps.
        for (i in 0 until bottomNavigation.childCount) {
            val item = bottomNavigation.getChildAt(i)
            item.setOnClickListener(null)
            item.isEnabled = false
        }

        bottomNavigation.viewTreeObserver.addOnGlobalLayoutListener(
            HeightListener(bottomNavigation, this)
        )

        // Marks the repetition control as the selected one for the demo.
        btnRepetition.isActivated = true
        btnRepetition.viewTreeObserver.addOnGlobalLayoutListener(
            WidthListener(btnRepetition, this)
        )
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, this)
        // Only the navigation-bar bottom inset feeds the offset; controlHeight keeps its last
        // value through the default argument.
        val windowInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars())
        updateOffsets(bottomInset = windowInsets.bottom)

        return super.onApplyWindowInsets(insets)
    }

    /**
     * Defaults keep whichever half the caller leaves out, so the height listener and inset
     * callback can each update one part. It also moves the bar to the new hidden offset at once.
     */
    private fun updateOffsets(
        controlHeight: Int = this.controlHeight,
        bottomInset: Int = this.bottomInset
    ) {
        this.controlHeight = controlHeight
        this.bottomInset = bottomInset
        translationOffset = (controlHeight + bottomInset).toFloat()
        bottomNavigation.translationY = translationOffset
    }

    fun showText(text: String? = null, onEnd: (() -> Unit)? = null) {
        // Only text without a space is shown: "hello" yields a word step, while "two words" or
        // null hides the wrapper and the chain skips straight to the icon pulse.
        val splitText = text?.takeIf { ' ' !in it }
        wordWrapper.showIf(splitText != null)

        if (splitText != null) textView.text = splitText
        // fadeOutWord leaves the wrapper shifted down 40 dp, so it is moved back before a repeated
        // run.
        wordWrapper.translationY = 0f

        // Chain: navigation slides in, word fades in and out, repetition icon pulses, navigation slides out
        val endBnAnimation = Runnable { hideBottomNavigation(onEnd) }
        val btnScaleDownAnimation = Runnable { scaleDownRepetition(endBnAnimation) }
        val btnScaleUpAnimation = Runnable { scaleUpRepetition(splitText, btnScaleDownAnimation) }
        val wordHideAnimation = Runnable { fadeOutWord(btnScaleUpAnimation) }
        val wordShowAnimation = Runnable { fadeInWord(wordHideAnimation) }

        // With a word, the run lasts 200+200, 150+250, 350+250, 200, 200 and 150+300 ms, about
        // 2250 ms in total.
        bottomNavigation.animate()
            .setStartDelay(200)
            .setDuration(200)
            .translationY(0f)
            .alpha(1f)
            .withEndAction(
                if (splitText != null) wordShowAnimation else btnScaleUpAnimation
            )
    }

    private fun scaleDownRepetition(endBnAnimation: Runnable) {
        bottomNavigation.imageRepetition.animate()
            .setDuration(200)
            .scaleX(1f)
            .scaleY(1f)
            .withEndAction(endBnAnimation)
    }

    private fun scaleUpRepetition(text: String?, btnScaleDownAnimation: Runnable) {
        bottomNavigation.imageRepetition.animate()
            .setStartDelay(if (text != null) 0 else 150)
            .setDuration(200)
            .scaleX(1.4f)
            .scaleY(1.4f)
            .withEndAction(btnScaleDownAnimation)
    }

    private fun fadeInWord(wordHideAnimation: Runnable) {
        wordWrapper.animate()
            .setStartDelay(150)
            .setDuration(250)
            .alpha(1f)
            .withEndAction(wordHideAnimation)
    }

    private fun fadeOutWord(btnScaleUpAnimation: Runnable) {
        // The shifted and transparent end values stay until the next showText call resets the
        // translation.
        wordWrapper.animate()
            .setStartDelay(350)
            .setDuration(250)
            .translationY(40f.dp)
            .alpha(0f)
            .withEndAction(btnScaleUpAnimation)
    }

    private fun hideBottomNavigation(onEnd: (() -> Unit)?) {
        bottomNavigation.animate()
            .setStartDelay(150)
            .setDuration(300)
            .translationY(translationOffset)
            .alpha(0f)
            .withEndAction { onEnd?.invoke() }
    }

    /**
     * Waits for a layout pass in which the bar has a non-zero size and then removes itself, so the
     * height is applied once.
     */
    private class HeightListener(
        private val view: View,
        private val animationView: BottomNavigationAnimationView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            if (view.measuredHeight > 0 && view.measuredWidth > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val height = view.height
                view.width
                animationView.updateOffsets(controlHeight = height)
            }
        }
    }

    /**
     * Runs once the repetition button has a size: a 64 px button gives a wrapper 128 px wide with
     * a 32 px end margin.
     */
    private class WidthListener(
        private val view: View,
        private val animationView: BottomNavigationAnimationView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            if (view.measuredHeight > 0 && view.measuredWidth > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                view.height
                val width = view.width
                // The cast requires the wrapper's parent to be a LinearLayoutCompat; any other
                // parent throws ClassCastException.
                val layoutParams = animationView.wordWrapper.layoutParams as LinearLayoutCompat.LayoutParams
                layoutParams.width = width * 2
                layoutParams.setMarginEnd(width / 2)
                animationView.wordWrapper.layoutParams = layoutParams
            }
        }
    }
}
