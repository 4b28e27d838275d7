/*
 * Shows one weekday as a letter over a progress indicator toward a daily goal, with an extra
 * full-progress view once the goal reaches 100. Each private property's setter pushes its value
 * into the bound child views, so state lives both in the field and in the views. The constructor
 * inflates the layout and seeds those setters from XML attributes, and updateDay later recomputes
 * all of them from a Calendar day and today's date. Several setters write the text colour, so the
 * order of assignments decides which colour wins.
 */
package com.miretra.books.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.miretra.books.R
import com.miretra.books.widget.databinding.LayoutDayGoalViewBinding
import java.text.DateFormatSymbols
import java.util.Calendar
import unnamed.LocaleProvider
import unnamed.Styleable
import unnamed.getBoolean
import unnamed.getColorAttr
import unnamed.mk2
import unnamed.n55
import unnamed.obtainStyledAttributes
import unnamed.toggleVisibility
import unnamed.u65
import unnamed.visibleIf
import unnamed.z21

class DayGoalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    // Binds eagerly in the layout editor, lazily at runtime
    private val bindingHolder: u65<ViewGroup, LayoutDayGoalViewBinding> = if (isInEditMode) {
        z21(LayoutDayGoalViewBinding.bind(this))
    } else {
        mk2(n55.a.C) { viewGroup: ViewGroup ->
            LayoutDayGoalViewBinding.bind(viewGroup)
        }
    }

    private val binding by bindingHolder

    private val progressView by lazy { binding.pv }
    private val fullProgressView by lazy { binding.pvFull }
    private val textView by lazy { binding.tv }
    private val dayIndicatorView by lazy { binding.viewDayIndicator }

    private val colorOnPrimary by lazy {
        getColorAttr(R.attr.colorOnPrimary)
    }
    private val colorPanelGreenBorder by lazy {
        getColorAttr(R.attr.colorPanelGreenBorder)
    }
    private val colorAccentGreen by lazy {
        getColorAttr(R.attr.colorAccentGreen)
    }
    private val colorOnSurfaceDisabled by lazy {
        getColorAttr(R.attr.colorOnSurfaceDisabled)
    }

    private var progress = 0F
        set(value) {
            field = value

            // The bar takes an Int, so fractions are cut off (99.9 shows as 99), but the full view
            // is checked against the unrounded float.
            progressView.progress = value.toInt()
            fullProgressView.toggleVisibility(value >= 100F)
        }

    private var isComingDay = false
        set(value) {
            field = value

            if (value) {
                progressView.setTrackColor(colorOnSurfaceDisabled)
                textView.setTextColor(ColorStateList.valueOf(colorOnSurfaceDisabled))
            } else {
                progressView.setTrackColor(colorPanelGreenBorder)
                textView.setTextColor(ColorStateList.valueOf(colorAccentGreen))
            }
        }

    private var dayText: String? = null
        set(value) {
            field = value
            textView.text = value
        }

    /**
     * This setter overrides any text colour that isComingDay applied, so whichever of the two is
     * assigned last decides the colour.
     */
    private var dayColor = Color.WHITE
        set(value) {
            field = value
            textView.setTextColor(value)
        }

    private var showIndicator = false
        set(value) {
            field = value
            dayIndicatorView.visibleIf(value)
        }

    init {
        // Inflation must come first, because every setter below reaches child views through the
        // binding.
        LayoutInflater.from(context).inflate(R.layout.layout_day_goal_view, this, true)

        attrs.obtainStyledAttributes(context, Styleable.DayGoalView) {
            progress = getFloat(0, 0F)
            isComingDay = getBoolean(3)
            dayText = getString(2)
            // Without this attribute the text keeps the colour that the isComingDay setter chose
            // just above.
            if (hasValue(1)) dayColor = getColor(1, colorAccentGreen)
            showIndicator = getBoolean(4)
        }
    }

    fun updateDay(dayOfWeek: Int, goalProgress: Float) {
        // Redistribute week starting Monday, so Sunday has max index
        val redistributedDay = if (dayOfWeek == 1) 8 else dayOfWeek
        // Example: on a Wednesday currentDay is 4. Sunday (1) maps to 8, so it counts as coming,
        // while Monday (2) counts as past.
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK).let {
            if (it == 1) 8 else it
        }

        val weekday = LocaleProvider.locale()
            .let(::DateFormatSymbols)
            .shortWeekdays[dayOfWeek]

        // Only the first character of the locale's short weekday name is shown.
        dayText = weekday.first().toString()
        progress = goalProgress
        showIndicator = redistributedDay == currentDay
        isComingDay = redistributedDay > currentDay
        // This runs after isComingDay, so its colour replaces the one that setter applied. A
        // reached goal uses colorOnPrimary even for a future day.
        dayColor = if (goalProgress >= 100) {
            colorOnPrimary
        } else if (redistributedDay <= currentDay) {
            colorAccentGreen
        } else {
            colorOnSurfaceDisabled
        }
    }
}
