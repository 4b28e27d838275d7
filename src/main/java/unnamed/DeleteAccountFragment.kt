package unnamed

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import com.miretra.books.R
import project.widget.SecNavigationView

class DeleteAccountFragment : ScreenFragment(R.layout.screen_delete_account, 6) {
    /**
     * The view model is created on first read of value, not at construction.
     */
    private val viewModel: LazyHolder =
        Lazies.of(LazyMode.NONE, ViewModelProducer(this, OwnerProducer(this, 27), 9))

    private val navigationView: LazyRef
    private val confirmationLayout: LazyRef
    private val confirmationInput: LazyRef
    private val confirmButton: LazyRef
    private val deletingWrapper: LazyRef


    /**
     * Only lazy references are set up here. Their values are read in onViewReady and later.
     */
    init {
        this.navigationView = ViewBindings.bind(R.id.navigation, this)
        this.confirmationLayout = ViewBindings.bind(R.id.til_confirmation, this)
        this.confirmationInput = ViewBindings.bind(R.id.et_confirmation, this)
        this.confirmButton = ViewBindings.bind(R.id.btn_confirm, this)
        this.deletingWrapper = ViewBindings.bind(R.id.wrapper_deleting, this)
    }

    override fun onViewReady(view: View, bundle: Bundle?) {
        super.onViewReady(view, bundle)

        (navigationView.value as SecNavigationView).setOnBtnBackClickListener(BackNavigationAction(this, 18))

        // Force the confirmation word to be typed in capitals
        val input = confirmationInput.value as EditText
        // AllCaps is appended to the existing filters, so filters already set on the field stay in
        // effect.
        input.filters = input.filters + InputFilter.AllCaps()

        (confirmationInput.value as EditText).addTextChangedListener(ConfirmationWatcher(this, 4))

        // Both strings are resolved once per view creation and handed to the click listener, which
        // does the comparison.
        val confirmationWord = stringRes(R.string.delete_account_confirmation)
        val errorText = stringRes(R.string.delete_account_confirmation_error)
        (confirmButton.value as View).setOnClickListener(
            ConfirmClickListener(this, confirmationWord, errorText, 5)
        )
    }

    override fun trackScreenView() {
        ScreenTracking.track(this, DeleteAccountScreenEvent)
    }

    /**
     * uiState and events share one observer class, told apart by the second argument.
     */
    override fun observeViewModel() {
        val viewModel = this.viewModel
        this.observe(
            (viewModel.value as DeleteAccountViewModel).uiState, DeleteAccountObserver(
                this,
                0
            )
        )

        this.observe(
            (viewModel.value as DeleteAccountViewModel).events, DeleteAccountObserver(
                this,
                1
            )
        )
    }

    /**
     * Return and reenter use the backward transition, while exit and enter use the forward one.
     */
    override fun setupTransitions() {
        val backward = SharedAxisTransition(0, false)
        setReturnAnimation(backward)
        setReenterAnimation(backward)
        val forward = SharedAxisTransition(0, true)
        setExitAnimation(forward)
        setEnterAnimation(forward)
    }

    override fun screenViewModel(): BaseViewModel = viewModel.value as DeleteAccountViewModel

    override fun overlayView(): View? = null
}
