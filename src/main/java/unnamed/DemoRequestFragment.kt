/*
 * Shows a name and email form, sends whatever is typed to the view model on each submit click, and
 * routes back presses to it as well. While the view is at least started, it renders the view
 * model's state: it turns the button off during and after sending and picks the status message. It
 * pops itself off the back stack when the view model emits the close event.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A company asks for a demo: name and work email, sent through [DemoRequestViewModel]. */
class DemoRequestFragment : Fragment(R.layout.screen_b2b_request_demo) {

    private val viewModel: DemoRequestViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycle.addObserver(viewModel)
        val name = view.findViewById<EditText>(R.id.et_b2b_request_demo_name)
        val email = view.findViewById<EditText>(R.id.et_b2b_request_demo_email)
        val submit = view.findViewById<Button>(R.id.btn_b2b_request_demo_submit)
        val status = view.findViewById<TextView>(R.id.tv_b2b_request_demo_status)
        // The texts are read at click time, so each click sends what the fields hold then; the
        // fragment does no checking of its own.
        submit.setOnClickListener { viewModel.onEvent(RequestDemo(name.text.toString(), email.text.toString())) }
        // The callback is tied to the view's lifecycle owner, so it is dropped with the view;
        // while it is registered, back presses go to the view model instead of popping the
        // fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onEvent(CommonActions.BACK) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The state collector runs in its own child coroutine because collecting a state
                // flow never returns; without it, the event collection below would never start.
                launch {
                    viewModel.state.collect { state ->
                        submit.isEnabled = state != DemoRequestSubmitting && state != DemoRequestSent
                        status.text = when (state) {
                            DemoRequestInvalidEmail -> getString(R.string.b2b_request_demo_invalid_email)
                            DemoRequestSent -> getString(R.string.b2b_request_demo_sent)
                            DemoRequestFailed -> getString(R.string.b2b_request_demo_dialog_error_message)
                            else -> ""
                        }
                    }
                }
                (viewModel as LifecycleAwareComponent).events.events.collect {
                    if (it.event == CloseDemoRequest) parentFragmentManager.popBackStack()
                }
            }
        }
    }
}
