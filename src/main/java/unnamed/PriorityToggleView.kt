/*
 * A square FrameLayout that shows a label and one of three priority levels. It grows the square
 * and the label's text size with the level, and reflects the level through custom drawable states.
 * setPriority applies a level instantly, while cyclePriority steps to the next level with
 * overshoot animations and reports the choice to the owning screen's view model. The level, the
 * three state flags and sideSize together decide the layout: each size is sideSize scaled by 1.0,
 * 1.2 or 1.44. priority must be set before sideSize or applyPriorityLayout is called, since both
 * dereference it with !!.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.miretra.books.R

class PriorityToggleView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    internal lateinit var textView: TextView
    var onPrioritySelector: PrioritySelectionListener? = null

    /**
     * Gate checked by cyclePriority: while false, cycling is ignored.
     */
    var selectionAvailable = false
    internal var priority: PriorityLevel? = null
    var isOnlyDuplicateWithZeroInvalid = false
    /**
     * Exactly one of these three flags is true once setPriorityDrawableState has run. They feed
     * onCreateDrawableState.
     */
    private var priorityZero = false
    private var priorityOne = false
    private var priorityTwo = false
    internal var sideSize = 0
        set(value) {
            field = value
            // Replaces the layout params with a sideSize by sideSize square, then resizes it to
            // the current level without animation.
            layoutParams = LinearLayout.LayoutParams(field, field)
            applyPriorityLayout(false)
        }

    var onPriorityVariantSelector: PriorityVariantListener?
        get() = null
        set(value) {}

    private fun setPriorityDrawableState(priority: PriorityLevel) {
        when (priority.ordinal) {
            0 -> {
                priorityZero = true
                priorityOne = false
                priorityTwo = false
            }
            1 -> {
                priorityZero = false
                priorityOne = true
                priorityTwo = false
            }
            2 -> {
                priorityZero = false
                priorityOne = false
                priorityTwo = true
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun createHeightAnimator(
        animDuration: Long,
        level: PriorityLevel,
        increaseFactor: Float
    ): ValueAnimator? {
        // The animation starts from the current measured height. With increaseFactor 0 the target
        // follows the level; otherwise it is sideSize scaled by 1 + increaseFactor. Example:
        // sideSize 100 at level 2 gives 144.
        val currentHeight = height
        val side = sideSize
        val targetSize: Int
        if (increaseFactor == 0.0f) {
            val extra = when (level.ordinal) {
                0 -> 0.0f
                1 -> 0.2f
                2 -> 0.44f
                else -> throw NoWhenBranchMatchedException()
            }
            targetSize = ((extra + 1.0f) * side.toFloat()).toInt()
        } else {
            targetSize = ((increaseFactor + 1.0f) * side).toInt()
        }
        val animator = ValueAnimator.ofInt(currentHeight, targetSize)
        animator.duration = animDuration
        animator.interpolator = OvershootInterpolator()
        animator.addUpdateListener(PriorityAnimatorListener(this, 0))
        return animator
    }

    fun createTextSizeAnimator(
        animDuration: Long,
        level: PriorityLevel
    ): ValueAnimator {
        // Animates from the label's current size in pixels to the level's size, so its start is
        // wherever an earlier change left it.
        val animator = ValueAnimator.ofFloat(textView.textSize, level.textSizePx())
        animator.duration = animDuration
        animator.interpolator = OvershootInterpolator()
        animator.addUpdateListener(PriorityAnimatorListener(this, 1))
        return animator
    }

    fun applyPriorityLayout(animated: Boolean) {
        if (animated) {
            // The animated path starts both animators and returns without touching the layout
            // params here.
            createTextSizeAnimator(300L, priority!!).start()
            createHeightAnimator(300L, priority!!, 0.0f)!!.start()
            return
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priority!!.textSizePx())
        val currentParams = layoutParams
        if (currentParams != null) {
            val params = currentParams as LinearLayout.LayoutParams
            val extra = when (priority!!.ordinal) {
                0 -> 0.0f
                1 -> 0.2f
                2 -> 0.44f
                else -> throw NoWhenBranchMatchedException()
            }
            // Example: sideSize 100 at level 1 gives a 120 by 120 square. Without layout params
            // the method throws a NullPointerException instead.
            val size = ((extra + 1.0f) * sideSize.toFloat()).toInt()
            params.height = size
            params.width = size
            layoutParams = params
            invalidate()
            return
        }
        throw NullPointerException("null cannot be cast to non-null type android.widget.LinearLayout.LayoutParams")
    }

    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves three extra slots so each custom state can be merged into the array's free
        // tail.
        val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 3)

        if (priorityZero) {
            View.mergeDrawableStates(
                drawableState,
                intArrayOf(R.attr.state_priority_zero)
            )
        }
        if (priorityOne) {
            View.mergeDrawableStates(
                drawableState,
                intArrayOf(R.attr.state_priority_one)
            )
        }
        if (priorityTwo) {
            View.mergeDrawableStates(
                drawableState,
                intArrayOf(R.attr.state_priority_two)
            )
        }
        return drawableState
    }

    internal fun setAreaLabel(label: CharSequence) {
        textView.text = label
    }

    internal fun setPriority(priority: Int) {
        val level = PriorityLevel.all[priority] as PriorityLevel
        this.priority = level
        this.setPriorityDrawableState(level)
        refreshDrawableState()
        applyPriorityLayout(false)
    }

    companion object {
        // Moves to the next priority level, wrapping after the last one, and reports it.
        @JvmStatic
        fun cyclePriority(view: PriorityToggleView) {
            if (view.selectionAvailable) {
                val levels = PriorityLevel.all
                // The modulus is one past TWO's index, so stepping from TWO wraps to index 0. An
                // unset priority has index -1, which also gives 0.
                val priorityIndex = (levels.indexOf(view.priority) + 1) % (levels.indexOf(PriorityLevel.TWO) + 1)
                val next = levels[priorityIndex] as PriorityLevel
                view.priority = next
                view.setPriorityDrawableState(next)
                view.refreshDrawableState()
                view.applyPriorityLayout(true)
                val callback = view.onPrioritySelector
                if (callback != null) {
                    val label = view.textView.text.toString()
                    // The callback must be a PrioritySelectorAdapter whose owner is a
                    // PriorityScreen, or these casts throw.
                    val screen = (callback as PrioritySelectorAdapter).owner as PriorityScreen
                    screen.priorityViewModel().onPrioritySelected(priorityIndex, label)
                }
            }
        }
    }
}
