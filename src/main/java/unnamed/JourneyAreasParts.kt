package unnamed

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import kotlin.math.abs

/*
 * The journey's areas step: the priority an area has (its toggle grows with it), the rows of
 * toggles and what a tap on one tells the step's view model.
 */

/** An area's priority: its index is what the journey keeps for the area. */
enum class PriorityLevel(private val textSizeSp: Float) {
    ZERO(13f), ONE(15f), TWO(17f);

    fun textSizePx(): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, Resources.getSystem().displayMetrics)

    companion object {
        @JvmField
        val all: List<PriorityLevel> = entries
    }
}

/** Told when the user gives an area a priority. */
interface PrioritySelectionListener

/** Told when the user picks a variant of an area (no toggle of the build offers one). */
interface PriorityVariantListener

/** The screen that holds the toggles: the view model that keeps their priorities. */
interface PriorityScreen {
    fun priorityViewModel(): PriorityViewModel
}

interface PriorityViewModel {
    /** The area with this label got the priority with this index. */
    fun onPrioritySelected(priority: Int, area: String)
}

/** A toggle's listener that hands the tap to its screen's view model. */
class PrioritySelectorAdapter(val owner: Any) : PrioritySelectionListener

/** A toggle's animation: kind 0 its side, kind 1 its text size. */
class PriorityAnimatorListener(private val view: PriorityToggleView, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 0) {
            val side = animation.animatedValue as Int
            view.layoutParams = view.layoutParams.apply { width = side; height = side }
        } else {
            view.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, animation.animatedValue as Float)
        }
    }
}

/**
 * The areas step's toggles: each tells the step's view model of a tap and shows the priority the
 * view model keeps for its area. A toggle's side is a quarter of the screen's width.
 */
class AreasController(screen: PriorityScreen, val areas: List<PriorityToggleView>) {
    init {
        val side = areas.firstOrNull()?.resources?.displayMetrics?.widthPixels?.div(4) ?: 0
        for (area in areas) {
            area.onPrioritySelector = PrioritySelectorAdapter(screen)
            area.setPriority(0)
            area.sideSize = side
        }
    }

    /** Shows each area's priority (0 where none is kept). */
    fun render(priorities: Map<String, Int>) {
        for (area in areas) {
            area.setPriority(priorities[area.textView.text.toString()] ?: 0)
        }
    }
}

/** The items in rows of three, in order. */
fun <T> splitIntoRows(items: List<T>): List<List<T>> = items.chunked(3)

/** Hides the view when the user swipes it sideways, then calls [action]. */
@SuppressLint("ClickableViewAccessibility")
fun View.onSwipeDismiss(action: () -> Unit) {
    var startX = 0f
    setOnTouchListener { view, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startX = event.rawX
            MotionEvent.ACTION_UP -> if (abs(event.rawX - startX) > view.width / 3f) {
                view.visibility = View.GONE
                action()
            }
        }
        true
    }
}

/** The view with this id in the fragment's view, looked up on first use of each view. */
fun <T : View> Fragment.lazyStateView(id: Int): Lazy<T> = SharedHelpers.lazyViewModelStore(id, this)

/** How many priorities an area can have: none or one (two levels), or none, one or two. */
enum class AreasPriorityMode { TWO_LEVELS, THREE_LEVELS }

/** The areas step's priorities, as remote configuration "areas_priority_config_android" sets them. */
data class AreasPriorityConfig(val mode: AreasPriorityMode = AreasPriorityMode.THREE_LEVELS)

/** Whether the journey offers the spiritual areas too. */
data class SpiritualityConfig(val enabled: Boolean = false)

typealias JourneyScreenOpenedEvent = JourneyStepViewEvent
