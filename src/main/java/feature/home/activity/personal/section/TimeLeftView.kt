/*
 * Shows the time remaining until validUntil as a tinted pill, in whole seconds, minutes or hours.
 * Setting validUntil redraws the text at once. Otherwise the text stays fixed and only changes
 * when updateText is called again. The default deadline is the moment of construction, so a fresh
 * view shows zero seconds.
 */
package feature.home.activity.personal.section

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.miretra.books.R

import unnamed.SystemClocks
import unnamed.TimePoint
import unnamed.ThemeAttrs
import unnamed.dp
import unnamed.drawableOf

import kotlin.time.Duration
import kotlin.time.DurationUnit

class TimeLeftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tvTime: TextView by lazy { findViewById<TextView>(R.id.tv_time) }

    /**
     * Defaults to the creation time, so the view reads as 0 seconds until a real deadline is
     * assigned.
     */
    var validUntil: TimePoint = SystemClocks.clock.now()
        set(value) {
            field = value
            updateText()
        }

    init {
        inflate(context, R.layout.layout_time_left, this)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        background = drawableOf(context, R.drawable.rect_corners_xs)
        backgroundTintList =
            ColorStateList.valueOf(ThemeAttrs.resolveColor(R.attr.colorPanelGreen, this))
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        // 4.dp is the padding in pixels, applied equally on all four sides.
        val padding = 4.dp
        setPadding(padding, padding, padding, padding)

        // This call is needed because the setter has not run for the default value, so without it
        // the text would stay as the layout defines it.
        updateText()

        if (isInEditMode) {
            // Reassigning goes through the setter, which redraws the text with the same
            // zero-second result.
            validUntil = SystemClocks.clock.now()
        }
    }

    fun updateText() {
        // The remaining Duration is measured from the current clock reading, so the result is only
        // as fresh as the last call.
        tvTime.text = with(validUntil.timeLeft(SystemClocks.clock.now())) {
            when {
                // Zero and negative durations are clamped to 0 seconds, so an expired deadline
                // never shows a negative value.
                this <= Duration.ZERO -> context.getString(
                    R.string.activity_daily_mission_time_left_s,
                    0
                )
                // Each branch truncates to its unit. For example, 59.9 s shows 59 s, 90 s shows 1
                // m, 3599 s shows 59 m, and 2 h 59 m shows 2 h.
                toLong(DurationUnit.SECONDS) < 60 -> context.getString(
                    R.string.activity_daily_mission_time_left_s,
                    toLong(DurationUnit.SECONDS).toInt()
                )
                toLong(DurationUnit.MINUTES) < 60 -> context.getString(
                    R.string.activity_daily_mission_time_left_m,
                    toLong(DurationUnit.MINUTES).toInt()
                )
                else -> context.getString(
                    R.string.activity_daily_mission_time_left_h,
                    toLong(DurationUnit.HOURS).toInt()
                )
            }
        }
    }
}
