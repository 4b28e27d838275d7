/*
 * A vertical notification view whose body and tail fade in together through show. Completion
 * handlers are passed as end actions, and the static helpers fade or hide the parts.
 * updateBottomPosition tints the chest icon and shifts the bottom wrapper. It needs both the
 * public state and a non-zero measured width. Changing state does not call it, so callers must
 * invoke it after setting state.
 */
package feature.summary_reader.content.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.miretra.books.R
import unnamed.EndCallback
import unnamed.FreemiumProgress
import unnamed.NotificationBodyAction
import unnamed.NotificationTailAction
import unnamed.NotificationViewInitializer
import unnamed.StartCallback
import unnamed.cS0

class FreemiumNotificationView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val wrapperNotificationBodyLazy =
        cS0.b(NotificationViewInitializer(this, 0))
    private val wrapperNotificationBottomLazy =
        cS0.b(NotificationViewInitializer(this, 1))
    private val viewNotificationTailLazy =
        cS0.b(NotificationViewInitializer(this, 2))
    private val ivChestLazy =
        cS0.b(NotificationViewInitializer(this, 3))

    private val activatedTintLazy =
        cS0.b(NotificationViewInitializer(this, 4))
    private val deactivatedTintLazy =
        cS0.b(NotificationViewInitializer(this, 5))

    /**
     * Read only by updateBottomPosition. Assigning it has no visible effect until that method
     * runs.
     */
    var state: FreemiumProgress? = null
    /**
     * Null until onSizeChanged reports a non-zero width.
     */
    private var width: Int? = null

    private val activatedTint: ColorStateList?
        get() = activatedTintLazy.value as ColorStateList?
    private val deactivatedTint: ColorStateList?
        get() = deactivatedTintLazy.value as ColorStateList?
    private val ivChest: View
        get() = ivChestLazy.value as View
    private val viewNotificationTail: View
        get() = viewNotificationTailLazy.value as View
    private val wrapperNotificationBody: View
        get() = wrapperNotificationBodyLazy.value as View
    private val wrapperNotificationBottom: View
        get() = wrapperNotificationBottomLazy.value as View

    init {
        View.inflate(context, R.layout.layout_freemium_notification, this)
        // The params are replaced on construction, so a parent sees MATCH_PARENT width and
        // WRAP_CONTENT height.
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    fun show(
        onStart: StartCallback,
        onEnd: EndCallback
    ) {
        // onStart runs synchronously, before any view state changes.
        onStart()

        // Alpha is set to 0 before the views become visible, so they do not flash at full opacity.
        wrapperNotificationBody.alpha = 0f
        viewNotificationTail.alpha = 0f

        wrapperNotificationBody.visibility = View.VISIBLE
        viewNotificationTail.visibility = View.VISIBLE

        // Both fades start after 250 ms and run for 300 ms. Only the tail's end action receives
        // onEnd.
        wrapperNotificationBody.animate()
            .setStartDelay(250)
            .alpha(1f)
            .setDuration(300)
            .withEndAction(NotificationBodyAction(this, 0))
        viewNotificationTail.animate()
            .setStartDelay(250)
            .alpha(1f)
            .setDuration(300)
            .withEndAction(NotificationTailAction(this, onEnd, 0))
    }

    fun updateBottomPosition() {
        val width = width
        val state = state
        if (width != null && state != null) {
            // For example, currentCount 3 selects the activated tint and 2 selects the deactivated
            // one.
            val tint = if (state.currentCount > 2) activatedTint
            else deactivatedTint
            ivChest.backgroundTintList = tint

            // For example, totalCount 8 and width 400 shift the wrapper 4/8 × 400 = 200 px to the
            // right.
            wrapperNotificationBottom.translationX =
                4f / state.totalCount * width.toFloat()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A width of 0 is stored as null, so positioning waits for a real layout.
        width = if (w == 0) null
        else w
        updateBottomPosition()
    }

    companion object {

        @JvmStatic
        fun fadeOutBody(view: FreemiumNotificationView) {
            // No duration is set, so the animator's current duration applies after the 1500 ms
            // delay.
            view.wrapperNotificationBody.animate()
                ?.setStartDelay(1500)
                ?.alpha(0f)
                ?.withEndAction(NotificationBodyAction(view, 1))
        }

        @JvmStatic
        fun hideBody(view: FreemiumNotificationView) {
            // INVISIBLE keeps the body's layout space, so the bottom wrapper does not move.
            view.wrapperNotificationBody.visibility = View.INVISIBLE
        }

        @JvmStatic
        fun fadeOutTail(
            view: FreemiumNotificationView,
            onEnd: EndCallback
        ) {
            view.viewNotificationTail.animate()
                ?.setStartDelay(1500)
                ?.alpha(0f)
                ?.withEndAction(NotificationTailAction(view, onEnd, 1))
        }

        @JvmStatic
        fun hideTailAndNotify(
            view: FreemiumNotificationView,
            onEnd: EndCallback
        ) {
            // onEnd is called only after the tail is hidden.
            view.viewNotificationTail.visibility = View.INVISIBLE
            onEnd()
        }
    }
}
