/*
 * Holds the summary reader layout's views, each looked up by id once when bind is called. The root
 * must be a CoordinatorLayout, and getRoot returns it.
 */
package feature.summary_reader.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.miretra.books.R
import feature.summary_reader.reader.SummaryModeSwitch

/** The views of `screen_summary_reader` that the summary reader binds. */
class ScreenSummaryReaderBinding private constructor(
    val holder: CoordinatorLayout,
    val cntrControls: View,
    val cntrStateControl: SummaryModeSwitch,
    val cntrAudioControl: View,
    val btnPlay: View,
    val btnPause: View,
    val btnFinish: View,
    val finishLabel: View,
    val pbPages: ProgressBar,
) : ViewBinding {
    override fun getRoot(): View = holder

    companion object {
        /**
         * bind casts the given root to CoordinatorLayout, which throws ClassCastException for any
         * other view. It then fills each field with a findViewById on that root, in the order of
         * the constructor's parameters.
         */
        @JvmStatic
        fun bind(view: View) = ScreenSummaryReaderBinding(
            view as CoordinatorLayout,
            view.findViewById(R.id.cntr_controls),
            view.findViewById(R.id.cntr_state_control),
            view.findViewById(R.id.cntr_audio_control),
            view.findViewById(R.id.btn_play),
            view.findViewById(R.id.btn_pause),
            view.findViewById(R.id.btn_finish),
            view.findViewById(R.id.finish_label),
            view.findViewById(R.id.pb_pages),
        )
    }
}
