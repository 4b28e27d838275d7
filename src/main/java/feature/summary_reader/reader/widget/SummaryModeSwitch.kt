/*
 * Builds a pill-shaped switch with two options from an inflated layout: a text button and an audio
 * button, each with an icon and a label. Assigning mode recolors them. A value of 0 fills the text
 * button and inverts the colors of its icon and label, and any other value does the same for the
 * audio button.
 */
package feature.summary_reader.reader.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.miretra.books.R
import unnamed.DensityUtils
import unnamed.DrawableUtils
import unnamed.ThemeColors

class SummaryModeSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val textButton: View
    private val textIcon: ImageView
    private val textLabel: TextView
    private val audioButton: View
    private val audioIcon: ImageView
    private val audioLabel: TextView

    /**
     * selectedTint and defaultTint read the same theme color: the selected button's background
     * takes it, while the other button's icon and label use it on a transparent background.
     */
    private val selectedTint =
        ColorStateList.valueOf(ThemeColors.getThemeColor(R.attr.colorOnSurfaceDefault, this))
    private val invertTint =
        ColorStateList.valueOf(ThemeColors.getThemeColor(R.attr.colorOnSurfaceInvert, this))
    private val transparentTint =
        ColorStateList.valueOf(Color.TRANSPARENT)
    private val defaultTint =
        ColorStateList.valueOf(ThemeColors.getThemeColor(R.attr.colorOnSurfaceDefault, this))

    /**
     * The 0 initializer writes the backing field without running the setter, so the layout's own
     * colors show until mode is first assigned.
     */
    var mode: Int = 0
        set(value) {
            field = value
            if (mode == 0) {
                textButton.backgroundTintList = selectedTint
                textIcon.imageTintList = invertTint
                textLabel.setTextColor(invertTint)
                audioButton.backgroundTintList = transparentTint
                audioIcon.imageTintList = defaultTint
                audioLabel.setTextColor(defaultTint)
            } else {
                textButton.backgroundTintList = transparentTint
                textIcon.imageTintList = defaultTint
                textLabel.setTextColor(defaultTint)
                audioButton.backgroundTintList = selectedTint
                audioIcon.imageTintList = invertTint
                audioLabel.setTextColor(invertTint)
            }
        }

    init {
        // Inflates into this view, so the children looked up below live inside the switch.
        inflate(context, R.layout.layout_summary_mode_switch, this)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        background = DrawableUtils.getDrawable(context, R.drawable.rect_corners_fully_rounded)
        backgroundTintList = ColorStateList.valueOf(
            ThemeColors.getThemeColor(R.attr.colorDefaultButton, this)
        )
        clipToPadding = false
        minimumHeight = DensityUtils.dp(32)
        orientation = HORIZONTAL

        // The 4dp inset on every side leaves a band of the switch's own background around its
        // children.
        val padding = DensityUtils.dp(4)
        setPadding(padding, padding, padding, padding)

        // Children can only be found after the inflate above, and these vals are assigned only
        // here.
        textButton = findViewById(R.id.btn_layout_summary_mode_switch_text)
        textIcon = findViewById(R.id.iv_layout_summary_mode_switch_text)
        textLabel = findViewById(R.id.tv_layout_summary_mode_switch_text)

        audioButton = findViewById(R.id.btn_layout_summary_mode_switch_audio)
        audioIcon = findViewById(R.id.iv_layout_summary_mode_switch_audio)
        audioLabel = findViewById(R.id.tv_layout_summary_mode_switch_audio)
    }

}
