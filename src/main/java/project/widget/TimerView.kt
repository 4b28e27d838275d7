/*
 * Shows a millisecond value as two-digit hours, minutes and seconds in a horizontal, vertically
 * centered row. The layout is inflated first. The text views reach the binding lazily, so the
 * first updateTime call resolves it. Each call reuses one UTC calendar to split the value.
 */
package project.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.miretra.books.R
import java.util.Calendar
import java.util.TimeZone
import kotlin.properties.ReadOnlyProperty
import project.widget.databinding.LayoutTimerBinding
import unnamed.EagerViewBindingProperty
import unnamed.LazyViewBindingProperty

class TimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    init {
        inflate(context, R.layout.layout_timer, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    // Binds at once in the layout editor, on first access otherwise. The delegate's type is named:
    // the compiler infers none from the two branches.
    private val binding: LayoutTimerBinding by if (isInEditMode) {
        EagerViewBindingProperty(LayoutTimerBinding.bind(this))
    } else {
        LazyViewBindingProperty<TimerView, LayoutTimerBinding>({ }) { LayoutTimerBinding.bind(it) }
    } as ReadOnlyProperty<TimerView, LayoutTimerBinding>
    private val hours: TextView by lazy { binding.hours }
    private val minutes: TextView by lazy { binding.minutes }
    private val seconds: TextView by lazy { binding.seconds }
    /**
     * UTC keeps time-zone offsets out of the split, so the value reads as time since midnight.
     */
    private val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

    /**
     * 3,725,000 ms shows 01:02:05; HOUR_OF_DAY runs 0–23, so 90,000,000 ms (25 h) shows 01:00:00.
     */
    fun updateTime(time: Long) {
        calendar.timeInMillis = time
        hours.text = "%02d".format(calendar[Calendar.HOUR_OF_DAY])
        minutes.text = "%02d".format(calendar[Calendar.MINUTE])
        seconds.text = "%02d".format(calendar[Calendar.SECOND])
    }
}
