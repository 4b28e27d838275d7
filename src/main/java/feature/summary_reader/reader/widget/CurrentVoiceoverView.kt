/*
 * Shows the name of the current voiceover in a horizontal, vertically centred row next to an
 * equalizer animation. setPlaying switches the equalizer between animating and settling, and
 * setVoiceover updates the label.
 */
package feature.summary_reader.reader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.miretra.books.R
import unnamed.Voiceover

class CurrentVoiceoverView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val tvName by lazy { findViewById<TextView>(R.id.tv_current_voiceover_view_name) }
    private val equalizerView by lazy { findViewById<EqualizerView>(R.id.equalizer_view) }

    init {
        inflate(context, R.layout.layout_current_voiceover_view, this)

        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        setBackgroundResource(R.drawable.bg_current_voiceover_view)
    }

    fun setPlaying(isPlaying: Boolean) {
        if (isPlaying) {
            // Returns early so a playing state never also runs animateToLevels.
            equalizerView.startAnimation()
            return
        }
        equalizerView.animateToLevels()
    }

    fun setVoiceover(voiceover: Voiceover?) {
        // A null voiceover sets null text, which leaves the label empty.
        tvName.text = voiceover?.name
    }
}
