/*
 * Shows an account-deletion confirmation screen where the user types a confirmation word before
 * confirming. The init block binds each view by id into a Lazy, and onViewCreated reads them once
 * the layout exists. It makes the input upper-case, attaches a text watcher, and gives the confirm
 * button a listener holding the localized confirmation word and error text. observeViewModel sends
 * the view model's delete state and delete counter to the same observer class. setupInsets
 * installs the horizontal shared-axis transitions.
 */
package unnamed

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import com.miretra.books.R
import feature.delete_account.DeleteAccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.presentation.BaseViewModel
import project.widget.SecNavigationView
import com.google.android.material.transition.MaterialSharedAxis

class DeleteAccountFragment : BaseScreenFragment3(R.layout.screen_delete_account) {
    override val viewModel: DeleteAccountViewModel by viewModel()

    /**
     * Each field is a Lazy filled by bindView in init; .value is read only from onViewCreated
     * onward, after the layout is inflated.
     */
    private val navigationView: Lazy<View>
    val confirmationLayout: Lazy<View>
    val confirmationInput: Lazy<View>
    private val confirmButton: Lazy<View>
    val deletingWrapper: Lazy<View>


    init {
        this.navigationView = bindView(R.id.navigation, this)
        this.confirmationLayout = bindView(R.id.til_confirmation, this)
        this.confirmationInput = bindView(R.id.et_confirmation, this)
        this.confirmButton = bindView(R.id.btn_confirm, this)
        this.deletingWrapper = bindView(R.id.wrapper_deleting, this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        (navigationView.value as SecNavigationView).setOnBtnBackClickListener({ onPrepare() })

        // Force the confirmation word to be typed in capitals
        val input = confirmationInput.value as EditText
        // Appending with + keeps any filters already on the field, such as a length limit from the
        // layout, instead of replacing them.
        input.filters = input.filters + InputFilter.AllCaps()

        (confirmationInput.value as EditText).addTextChangedListener(ConfirmationWatcher(this, 4))

        // Both strings are read once here and passed to the listener, so the check uses the texts
        // current at view creation.
        val confirmationWord = getString(R.string.delete_account_confirmation)
        val errorText = getString(R.string.delete_account_confirmation_error)
        confirmButton.value.setOnClickListener(
            ConfirmClickListener(this, confirmationWord, errorText, 5)
        )
    }

    /**
     * One observer class serves both streams; the second argument, 0 or 1, is what tells the two
     * registrations apart.
     */
    override fun observeViewModel() {
        this.observe(
            viewModel.deleteState, DeleteAccountObserver(
                this,
                0
            )
        )

        this.observe(
            viewModel.deleteCounter, DeleteAccountObserver(
                this,
                1
            )
        )
    }

    /**
     * The grayscale flag is not used; the backward axis (false) goes to return and reenter, the
     * forward axis (true) to exit and enter, both along X.
     */
    override fun setupInsets(grayscale: Boolean) {
        val backward = MaterialSharedAxis(MaterialSharedAxis.X, false)
        returnTransition = backward
        reenterTransition = backward
        val forward = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = forward
        enterTransition = forward
    }

    override val screenViewModel: BaseViewModel get() = viewModel

    fun overlayView(): View? = null
}
