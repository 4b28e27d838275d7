/*
 * Draws one weekday cell of a daily goal. It shows a progress ring, or a full-progress view once
 * the goal is reached, plus the day's initial and an optional today indicator. XML attributes set
 * the starting state when the view is built. updateDay later recomputes every part from a Calendar
 * weekday and a progress value, comparing days in Monday-first order.
 */
package project.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.miretra.books.R

import java.text.DateFormatSymbols
import java.util.Calendar

import unnamed.LayoutDayGoalViewBinding
import unnamed.Styleables
import unnamed.changeVisibility
import unnamed.currentLocale
import unnamed.switchVisibility
import unnamed.EagerViewBindingProperty
import unnamed.LazyViewBindingProperty
import unnamed.emptyVbCallback
import kotlin.properties.ReadOnlyProperty

class DayGoalView(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs) {

    init {
        // Must run before the binding delegate below is created, because in edit mode it binds the
        // inflated children immediately.
        View.inflate(context, R.layout.layout_day_goal_view, this)
    }

    /**
     * In the layout editor the binding is made at once; at runtime it is bound from this view on
     * first access.
     */
    private val binding: LayoutDayGoalViewBinding by (
        if (this.isInEditMode) {
            EagerViewBindingProperty(LayoutDayGoalViewBinding.bind(this))
        } else {
            LazyViewBindingProperty(emptyVbCallback()) { view: DayGoalView -> LayoutDayGoalViewBinding.bind(view) }
        }
    ) as ReadOnlyProperty<DayGoalView, LayoutDayGoalViewBinding>

    /**
     * Resolved through the binding on first use, so they are not touched before inflation.
     */
    private val progressView by lazy { binding.progressView }

    private val fullProgressView by lazy { binding.fullProgressView }

    private val textView by lazy { binding.textView }

    private val dayIndicatorView by lazy { binding.dayIndicatorView }

    /**
     * Each color is read from resources once and then reused.
     */
    private val colorOnPrimary by lazy { context.getColor(R.color.colorOnPrimary) }

    private val colorPanelGreenBorder by lazy { context.getColor(R.color.colorPanelGreenBorder) }

    private val colorAccentGreen by lazy { context.getColor(R.color.colorAccentGreen) }

    private val colorOnSurfaceDisabled by lazy { context.getColor(R.color.colorOnSurfaceDisabled) }

    init {
        val array = context.obtainStyledAttributes(attrs, Styleables.DayGoalView, 0, 0)

        // Indexes follow the DayGoalView styleable order; progress defaults to 0 and the day color
        // is applied only when given.
        setProgress(array.getFloat(0, 0f))
        // setComingDay runs before setDayColor so that an explicit day color overrides the text
        // color it assigns.
        setComingDay(array.getBoolean(3, false))
        setDayText(array.getString(2))
        if (array.hasValue(1)) setDayColor(array.getColor(1, colorAccentGreen))
        setShowIndicator(array.getBoolean(4, false))

        // The TypedArray must be recycled once all attributes are read.
        array.recycle()
    }

    private fun setComingDay(value: Boolean) {
        if (value) {
            progressView.trackColor = colorOnSurfaceDisabled
            textView.setTextColor(ColorStateList.valueOf(colorOnSurfaceDisabled))
        } else {
            progressView.trackColor = colorPanelGreenBorder
            textView.setTextColor(ColorStateList.valueOf(colorAccentGreen))
        }
    }

    private fun setDayColor(value: Int) = textView.setTextColor(value)

    private fun setDayText(value: String?) {
        textView.text = value
    }

    private fun setProgress(value: Float) {
        // The fraction is truncated, so 99.9 shows 99 on the ring; from 100 upward the
        // full-progress view replaces the ring.
        progressView.progress = value.toInt()

        changeVisibility(progressView, value < 100f, false, 0, 14)
        changeVisibility(fullProgressView, value >= 100f, false, 0, 14)
    }

    private fun setShowIndicator(value: Boolean) {
        switchVisibility(dayIndicatorView, value, false, 0, 14)
    }

    fun updateDay(
        day: Int,
        progress: Float
    ) {
        // Sunday is moved after Saturday so days compare in Monday-first order
        val weekDay = if (day == Calendar.SUNDAY) 8 else day
        // Today is normalized the same way. On a Wednesday (4), Sunday becomes 8, which is greater
        // than 4, so Sunday counts as a coming day.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK).let { if (it == Calendar.SUNDAY) 8 else it }

        val dayText = with(DateFormatSymbols(currentLocale())) {
            val weekdays = shortWeekdays
            // shortWeekdays is indexed by the Calendar day constants, so day must be one of them.
            weekdays[day]
        }

        setDayText(dayText.first().toString())
        setProgress(progress)
        setShowIndicator(weekDay == today)
        setComingDay(weekDay > today)
        // Reaching the goal wins over the date, so a completed future day still gets
        // colorOnPrimary. This call also overrides the text color set by setComingDay.
        setDayColor(
            when {
                progress >= 100f -> colorOnPrimary
                weekDay <= today -> colorAccentGreen
                else -> colorOnSurfaceDisabled
            }
        )
    }
}
