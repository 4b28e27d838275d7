/*
 * Opens the demo request screen by setting a Forward command on AppViewModel's navigation, then
 * submits the form twice. The Koin-provided DemoRequestService is cast to DemoRequestBackend so
 * the test can read the requests it recorded. An email without "@" must show the invalid-email
 * status and send nothing. A valid name and email must be recorded exactly once and show the sent
 * status.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.AppActivity
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A company's demo request: a work email is needed, and the request reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class DemoRequestTest {

    /**
     * The same as the top-level idle(); as a member it is the one called inside this class.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anEmailWithoutAtIsRefusedAndAValidRequestIsSent() {
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle()
        // Navigation is driven by assigning the command to the view model's navigation value, the
        // same route the app uses. The screen key is "b2b_request_demo".
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value =
            ScreenCommands(arrayOf(Forward(FragmentScreen("b2b_request_demo") { DemoRequestFragment() })))
        idle()
        // The cast fails the test if the binding is not the recording backend.
        val backend = GlobalContext.get().get<DemoRequestService>() as DemoRequestBackend
        val status = activity.findViewById<TextView>(R.id.tv_b2b_request_demo_status)

        activity.findViewById<EditText>(R.id.et_b2b_request_demo_name).setText("Ann")
        activity.findViewById<EditText>(R.id.et_b2b_request_demo_email).setText("ann.example.com")
        activity.findViewById<TextView>(R.id.btn_b2b_request_demo_submit).performClick()
        // Submission is processed on the main looper, so it must be drained before the status is
        // read.
        idle()
        assertEquals(activity.getString(R.string.b2b_request_demo_invalid_email), status.text.toString())
        // A refused email leaves the backend with no requests.
        assertEquals(emptyList<RequestDemo>(), backend.requests)

        activity.findViewById<EditText>(R.id.et_b2b_request_demo_email).setText("ann@example.com")
        activity.findViewById<TextView>(R.id.btn_b2b_request_demo_submit).performClick()
        idle()
        // Only the valid submission is recorded.
        assertEquals(listOf(RequestDemo("Ann", "ann@example.com")), backend.requests)
        assertEquals(activity.getString(R.string.b2b_request_demo_sent), status.text.toString())
    }
}
