/*
 * Toggles between a play button and a pause button so only one shows at a time, each sending taps
 * to its own nullable listener.
 */
package feature.summary_reader.reader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.miretra.books.R
import unnamed.PlayPauseListener

class PlayPauseButtonView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val btnPlay by lazy { findViewById<View>(R.id.btn_audio_play) }
    private val btnPause by lazy { findViewById<View>(R.id.btn_audio_pause) }

    var playListener: PlayPauseListener? = null
    var pauseListener: PlayPauseListener? = null

    fun setPlaying(isPlaying: Boolean) {
        if (isPlaying) {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space and receives
            // no taps.
            btnPlay.visibility = GONE
            btnPause.visibility = VISIBLE
        } else {
            btnPlay.visibility = VISIBLE
            btnPause.visibility = GONE
        }
    }

    init {
        inflate(context, R.layout.layout_play_pause_button, this)

        // Listeners are read at tap time, so they can be assigned or replaced after construction;
        // while null, a tap does nothing.
        btnPlay.setOnClickListener { playListener?.invoke() }
        btnPause.setOnClickListener { pauseListener?.invoke() }
    }
}
