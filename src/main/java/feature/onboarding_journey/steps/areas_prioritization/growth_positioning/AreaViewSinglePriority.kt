/*
 * A square tile shows an area label and switches between two priorities when tapped, growing its
 * text and size for the higher one. A tap moves the priority to the next step and sets the flags
 * that onCreateDrawableState merges into the drawable state. It then animates the size and, when a
 * selector is set, writes the change into the owning fragment's view model: an analytics event,
 * the selected-area list, the priority map and the areas state. setPriority and the sideSize
 * setter apply a state at once, with no animation. Both sizes are scaled from sideSize, so it has
 * to be set for sizing to work.
 */
package feature.onboarding_journey.steps.areas_prioritization.growth_positioning

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.miretra.books.R

import unnamed.AreaPriority
import unnamed.AreaPriorityChangedEvent
import unnamed.AreaPriorityState
import unnamed.AreasPrioritizationFragment
import unnamed.ListenerLambda
import unnamed.PrioritySelector
import unnamed.PriorityVariantSelector
import unnamed.sp

class AreaViewSinglePriority @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    internal var textView: TextView
    /**
     * The current priority; it starts at ZERO, which matches the initial flag values below.
     */
    private var priority: AreaPriority = AreaPriority.ZERO
    /**
     * These flags mirror priority for onCreateDrawableState and are kept in step by
     * setPriorityDrawableState.
     */
    private var priorityZero = true
    private var priorityOne = false

    // Variant selection is not supported by this view
    var onPriorityVariantSelector: PriorityVariantSelector?
        get() = null
        set(value) {}

    var onPrioritySelector: PrioritySelector? = null

    /**
     * Base side length in pixels, which ONE scales by 1.2. Setting it installs square LinearLayout
     * params, which the cast in animateSize depends on, and then snaps the view to the current
     * priority's size.
     */
    internal var sideSize: Int = 0
        set(value) {
            field = value
            layoutParams = LinearLayout.LayoutParams(value, value)
            animateSize(false)
        }

    /**
     * When false, taps do nothing and the priority stays as it is.
     */
    var selectionAvailable: Boolean = true

    init {
        inflate(context, R.layout.item_area, this)
        textView = findViewById(R.id.tv_area_text)

        // Index 0 of the styleable is read as the label text.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AreaViewSinglePriority, defaultIndex, 0)
        textView.text = ta.getString(0)
        ta.recycle()

        setOnClickListener {
            if (selectionAvailable) {

                val priorities = AreaPriority.entries

                // Cycles through the priorities from ZERO up to ONE
                val step = (priorities.indexOf(priority) + 1) % (priorities.indexOf(AreaPriority.ONE) + 1)
                priority = priorities[step]

                setPriorityDrawableState(priority)
                refreshDrawableState()
                animateSize(true)

                onPrioritySelector?.let { selector ->
                    val area = textView.text.toString()
                    // This assumes the selector is a ListenerLambda whose owner is an
                    // AreasPrioritizationFragment; any other selector throws ClassCastException
                    // here.
                    val fragment = (selector as ListenerLambda).owner as AreasPrioritizationFragment
                    val viewModel = fragment.viewModelLazy.value
                    viewModel.analytics.track(AreaPriorityChangedEvent(viewModel.analyticsContext, area, step))

                    val journeyData = viewModel.journeyData
                    // This is read before the list changes, so it records whether the list was
                    // empty before this tap.
                    val noAreasSelected = journeyData.areasSelected.isEmpty()
                    // Converting to a set drops duplicates, so adding an area twice or removing an
                    // absent one has no effect.
                    val selected = setOf(*journeyData.areasSelected.toTypedArray())
                    journeyData.areasSelected = (if (step > 0) selected + area else selected - area).toList()
                    // The area's entry is replaced, and entries with priority 0 are dropped, so
                    // the map holds only prioritized areas.
                    journeyData.areasPriority = (journeyData.areasPriority + (area to step)).filterValues { it != 0 }

                    viewModel.areasState.update(journeyData.areasPriority.mapValues { entry ->
                        // The flag is consumed by the first entry that reads it
                        val flag = viewModel.firstSelection
                        val isFirst = if (!flag.handled) {
                            flag.handled = true
                            true
                        } else {
                            false
                        }
                        // The second value is true for at most one entry: the first one mapped
                        // while the flag is still unhandled, and only if no areas were selected
                        // before the tap.
                        AreaPriorityState(entry.value, noAreasSelected && isFirst)
                    })
                }
            }
        }
        // This applies the initial ZERO drawable state.
        refreshDrawableState()
    }

    private fun setPriorityDrawableState(priority: AreaPriority) {
        when (priority) {
            AreaPriority.ZERO -> {
                priorityZero = true
                priorityOne = false
            }
            AreaPriority.ONE -> {
                priorityZero = false
                priorityOne = true
            }
        }
    }

    fun animateSize(animated: Boolean) {
        if (animated) {
            val textSizeFrom = textView.textSize
            val textSizeTo = when (priority) {
                AreaPriority.ZERO -> 12.sp.toFloat()
                AreaPriority.ONE -> 14.sp.toFloat()
            }
            ValueAnimator.ofFloat(textSizeFrom, textSizeTo).apply {
                duration = 300L
                interpolator = OvershootInterpolator()
                addUpdateListener { animation -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, animation.animatedValue as Float) }
            }.start()


            // The size animates from the current measured height, not from sideSize, so an
            // interrupted animation continues smoothly.
            val viewSizeFrom = height
            val viewSizeTo = sideSize * when (priority) {
                AreaPriority.ZERO -> 1.0f
                AreaPriority.ONE -> 1.2f
            }
            ValueAnimator.ofInt(viewSizeFrom, viewSizeTo.toInt()).apply {
                duration = 300L
                interpolator = OvershootInterpolator()
                addUpdateListener { animation ->
                    layoutParams.apply {
                        height = animation.animatedValue as Int
                        width = animation.animatedValue as Int
                    }
                    requestLayout()
                }
            }.start()
        } else {
            val textSize = when (priority) {
                AreaPriority.ZERO -> 12.sp.toFloat()
                AreaPriority.ONE -> 14.sp.toFloat()
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

            // This cast only holds after the sideSize setter has installed LinearLayout params.
            val params = layoutParams as LinearLayout.LayoutParams
            val newSize = (sideSize * when (priority) {
                AreaPriority.ZERO -> 1.0f
                AreaPriority.ONE -> 1.2f
            }).toInt()
            params.height = newSize
            params.width = newSize
            layoutParams = params
            invalidate()
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Extra space is reserved so the custom priority states can be merged into the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 3)
        if (priorityZero) {
            mergeDrawableStates(drawableState, intArrayOf(R.attr.state_priority_zero))
        }
        if (priorityOne) {
            mergeDrawableStates(drawableState, intArrayOf(R.attr.state_priority_one))
        }

        return drawableState
    }

    internal fun setPriority(priority: Int) {
        // The index must be 0 or 1; any other value throws IndexOutOfBoundsException.
        this.priority = AreaPriority.entries[priority]
        setPriorityDrawableState(this.priority)
        refreshDrawableState()
        animateSize(false)
    }

    companion object {
        const val defaultIndex = 0
    }
}
