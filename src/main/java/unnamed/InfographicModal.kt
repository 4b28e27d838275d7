package unnamed

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.miretra.books.R
import com.miretra.books.presentation.screens.payment.special_offer_infographic.confirm_infographic.ConfirmInfographicViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The infographics gift, over the offer once it was bought: the account's email confirmed, or a
 * field to enter one; send hands the email on and shows it confirmed; back from the field
 * returns to the confirmation, else leaves.
 */
class InfographicModal : BaseFragment(R.layout.screen_infographic_modal) {
    override val viewModel: ConfirmInfographicViewModel by viewModel()

    override fun setUpContent() {
        val root = requireView()
        root.findViewById<View>(R.id.btn_infographic_modal_close).setOnClickListener {
            viewModel.onClose()
            super.onBackPressed()
        }
        root.findViewById<View>(R.id.btn_infographic_modal_send).setOnClickListener {
            viewModel.submitEmail(root.findViewById<EditText>(R.id.et_infographic_modal_email).text.toString())
            viewModel.handleBack()
        }
    }

    override fun observeViewModel() = observe(viewModel.confirmState) { state ->
        val root = requireView()
        val asking = state == InfographicConfirmState.EMAIL
        root.findViewById<TextView>(R.id.tv_infographic_modal_text).text =
            if (asking) getString(R.string.infographic_modal_enter_email) else getString(R.string.infographic_modal_confirmed, viewModel.email.value.orEmpty())
        root.findViewById<View>(R.id.et_infographic_modal_email).visibility = if (asking) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.btn_infographic_modal_send).visibility = if (asking) View.VISIBLE else View.GONE
    }

    override fun onViewReady() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.registry.collect { if (it === PaywallFinished) super.onBackPressed() }
        }
    }

    override fun onBackPressed() = viewModel.handleBack()
}
