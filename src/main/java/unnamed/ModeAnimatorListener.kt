/*
 * Animator listener whose action depends on its mode, which also fixes the expected target type.
 * Mode 0 re-enables area selection on a BenefitFragment when the animation ends. Mode 1 shows a
 * tooltip popup on a TooltipView when the animation starts. Any other mode re-enables area
 * selection on an AreasSelectionFragment when the animation ends. The target is cast without a
 * check, so a mismatched mode and target throws.
 */
package unnamed

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.miretra.books.R

class ModeAnimatorListener(
    private val target: Any,
    private val mode: Byte
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        when (mode.toInt()) {
            0 -> {
                val frag = target as BenefitFragment
                // Selection stays disabled when e0 is null.
                if (frag.e0 == null) return
                val owner = frag.w()
                owner.b()
                // Selection also stays disabled when the state read here is DESTROYED.
                if (owner.d.i == LifecycleState2.DESTROYED) return
                for (area in frag.areasController.areas) {
                    area.setSelectionAvailable(true)
                }
            }
            1 -> Unit
            else -> {
                val frag = target as AreasSelectionFragment
                for (area in frag.areasController.areas) {
                    area.setSelectionAvailable(true)
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {
        when (mode.toInt()) {
            0 -> {

            }
            1 -> {
                val tv = target as TooltipView

                // Dismiss existing popup
                tv.popupWindow?.dismiss()

                // Inflate content view
                val view = LayoutInflater.from(tv.context)
                    .inflate(R.layout.item_tooltip, null)

                // Measuring with UNSPECIFIED specs gives the tooltip's natural width before it is
                // shown, and that width goes to showAlignedCollapsed.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                val tipWidth = view.measuredWidth

                // Create popup window
                val popup = PopupWindow(
                    view,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                ).apply {
                    animationStyle = R.style.PopupFadeAnimation
                    elevation = 6f
                    isClippingEnabled = false
                }

                // Storing the popup lets the next animation start and the delayed dismissal below
                // find it.
                tv.popupWindow = popup

                // Posted so that it runs on a later pass of the view's message queue, not inside
                // the animation callback.
                tv.post {
                    tv.showAlignedCollapsed(tipWidth)
                }

                // Auto-dismiss after 2 seconds
                tv.postDelayed({
                    // popupWindow is read when this runs, not when it was posted. If a newer popup
                    // has replaced it within the 2 seconds, that newer popup is the one dismissed.
                    tv.popupWindow?.dismiss()
                }, 2000)
            }
        }
    }
}
