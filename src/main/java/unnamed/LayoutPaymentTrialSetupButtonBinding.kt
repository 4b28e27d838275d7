/*
 * Holds a frame layout root with two buttons, a setup row, a progress indicator and two background
 * frames. All are passed in by the caller, and no lookup happens here.
 */
package unnamed

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator

/** The views of layout_payment_trial_setup_button. */
class LayoutPaymentTrialSetupButtonBinding(
    private val rootView: FrameLayout,
    val btnTrialBgBot: FrameLayout,
    val btnTrialBgTop: FrameLayout,
    val btnTrial: MaterialButton,
    val btnTrialSetup: LinearLayout,
    val btnTrialSubscribe: MaterialButton,
    val cpSetup: CircularProgressIndicator,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
