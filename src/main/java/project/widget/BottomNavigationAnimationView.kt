/*
 * Shows a bottom navigation bar that takes no clicks and plays a one-off animation. The bar slides
 * up and fades in, an optional word appears and drops away, the repetition icon pulses, and the
 * bar slides back out of view. Its hidden position is baseOffset plus the navigation-bar inset,
 * and applyOffsets updates it whenever window insets arrive. The first init block inflates the
 * layout into this view, and it has to run before the second block reads the binding.
 */
package project.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat

import com.miretra.books.R

import unnamed.EagerBindingDelegate
import unnamed.EmptyBindingCallback
import unnamed.InsetsCompat
import unnamed.LayoutBottomNavigationAnimationViewBinding
import unnamed.LayoutListener
import unnamed.LazyBindingDelegate
import unnamed.dpToPx
import unnamed.toggleVisibility

class BottomNavigationAnimationView(
    context: Context, attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    init {
        View.inflate(context, R.layout.layout_bottom_navigation_animation_view, this)
    }

    // Binds eagerly in the layout editor, lazily otherwise
    private val binding: LayoutBottomNavigationAnimationViewBinding by (
        if (isInEditMode) EagerBindingDelegate(LayoutBottomNavigationAnimationViewBinding.bind(this))
        else LazyBindingDelegate(EmptyBindingCallback.INSTANCE) { view: ViewGroup ->
            LayoutBottomNavigationAnimationViewBinding.bind(view)
        }
    )

    /**
     * Each view reference is a Lazy that is read through value, so every lookup happens on first
     * use, after inflation.
     */
    private val bottomNavigation = lazy { binding.bottomNavigation }
    /**
     * The repetition button and its icon are found by id inside the bottom navigation, not through
     * the binding.
     */
    private val btnBnRepetition = lazy { binding.bottomNavigation.findViewById<ViewGroup>(R.id.btn_bn_repetition) }
    private val ivBnRepetition = lazy { binding.bottomNavigation.findViewById<ImageView>(R.id.iv_bn_repetition) }

    /*
     * Views showing the animated word
     */
    private val wrapperAnimatedText = lazy { binding.wrapperAnimatedText }
    private val tvAnimatedText = lazy { binding.tvAnimatedText }

    init {
        orientation = VERTICAL

        // Nothing in this class turns the repetition indicator back on.
        bottomNavigation.value.setRepetitionIndicatorVisible(false)
        // Bottom Navigation items take no clicks here
        for (index in 0 until bottomNavigation.value.childCount) {
            // Each direct child loses its click listener and is disabled, so the bar only displays
            // state.
            val child = bottomNavigation.value.getChildAt(index)
            child.setOnClickListener(null)
            child.isEnabled = false
        }

        bottomNavigation.value.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutListener(bottomNavigation.value, this, 0)
        )

        btnBnRepetition.value.apply {
            isActivated = true
            viewTreeObserver.addOnGlobalLayoutListener(
                LayoutListener(this, this@BottomNavigationAnimationView, 1)
            )
        }
    }

    // Moves Bottom Navigation to its hidden position
    private fun applyOffsets(
        baseOffset: Int = this.baseOffset,
        bottomInset: Int = this.bottomInset
    ) {
        // Both parts are stored so that a later call can change just one of them while the other
        // keeps its stored value. For example, a baseOffset of 0 and an inset of 48 give a
        // hiddenTranslationY of 48, which pushes the bar 48 px below its laid-out position.
        this.baseOffset = baseOffset
        this.bottomInset = bottomInset
        hiddenTranslationY = (baseOffset + bottomInset).toFloat()
        bottomNavigation.value.translationY = hiddenTranslationY
    }

    /**
     * Translation at which the bar sits out of view. animateWord returns the bar here at the end.
     */
    var hiddenTranslationY = 0f
        private set

    var baseOffset = 0
        private set

    var bottomInset = 0
        private set

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // 2 selects the navigation bars insets
        val navigationBars = InsetsCompat.toWindowInsetsCompat(this, insets).impl.getInsets(2)
        // Only the bottom inset changes here. baseOffset keeps its stored value, and the bar moves
        // at once.
        applyOffsets(bottomInset = navigationBars.bottom)
        return super.onApplyWindowInsets(insets)
    }

    /*
     * Shows Bottom Navigation, optionally animates the word and pulses the repetition button,
     * then hides Bottom Navigation again and calls onEnd.
     * A word containing a space is not shown.
     */
    fun animateWord(
        word: String?, onEnd: (() -> Unit)?
    ) {
        // For example, "focus" is animated, while "deep work" or null skips the word and goes
        // straight to the icon pulse.
        val animatedWord = if (word != null && !word.contains(" ")) word else null

        toggleVisibility(wrapperAnimatedText.value, animatedWord != null)
        if (animatedWord != null) {
            tvAnimatedText.value.text = animatedWord
        }
        // A previous run leaves the word 40 dp lower and fully transparent. This resets the
        // position, and wordShowAnimation restores the alpha.
        wrapperAnimatedText.value.translationY = 0f

        // The runnables are declared in reverse order of playback so that each can name the next
        // as its end action: bar in, word in, word out, icon up, icon down, bar out.
        val endBnAnimation = Runnable {
            // onEnd runs only after the bar has slid away, and a null onEnd leaves the end action
            // null.
            bottomNavigation.value.animate()
                .setStartDelay(150L)
                .setDuration(300L)
                .translationY(hiddenTranslationY)
                .alpha(0f)
                .withEndAction(onEnd?.let { Runnable(it) })
        }

        val btnScaleDownAnimation = Runnable {
            ivBnRepetition.value.animate()
                .setDuration(200L)
                .scaleX(1f)
                .scaleY(1f)
                .withEndAction(endBnAnimation)
        }

        val btnScaleUpAnimation = Runnable {
            ivBnRepetition.value.animate()
                .setStartDelay(if (animatedWord != null) 0L else 150L)
                .setDuration(200L)
                .scaleX(1.4f)
                .scaleY(1.4f)
                .withEndAction(btnScaleDownAnimation)
        }

        val wordHideAnimation = Runnable {
            wrapperAnimatedText.value.animate()
                .setStartDelay(350L)
                .setDuration(250L)
                .translationY(dpToPx(40f))
                .alpha(0f)
                .withEndAction(btnScaleUpAnimation)
        }

        val wordShowAnimation = Runnable {
            wrapperAnimatedText.value.animate()
                .setStartDelay(150L)
                .setDuration(250L)
                .alpha(1f)
                .withEndAction(wordHideAnimation)
        }

        // Every step starts the next through withEndAction. A cancelled animation does not run its
        // end action, so the chain stops there and onEnd is never called.
        bottomNavigation.value.animate()
            .setStartDelay(200L)
            .setDuration(200L)
            .translationY(0f)
            .alpha(1f)
            .withEndAction(
                when {
                    animatedWord != null -> wordShowAnimation
                    else -> btnScaleUpAnimation
                })
    }

}
