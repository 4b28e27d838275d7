/*
 * Base fragment for offer screens that share one BaseOfferViewModel. The subclass supplies that
 * model through getViewModel, and the same model also serves as the screen view model. onPrepare
 * triggers loadInitial, and observeState collects two flows while the view is started. Events go
 * to handleEvent. Each action either switches the screen to an error state or shows a snackbar
 * whose reference is kept so that onDestroyView can dismiss it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import feature.payment.subs.widget.LegalFooter
import kotlinx.coroutines.flow.collectLatest

abstract class BaseSnackbarSheet(@LayoutRes resId: Int? = null) : BaseScreenFragment3(resId, true, null) {

    private var snackbar: Snackbar? = null

    abstract fun getViewModel(): BaseOfferViewModel
    override fun createViewModel(): ScreenViewModel = getViewModel()

    /**
     * Dismissing and clearing the snackbar before super runs keeps it from outliving the view it
     * was anchored to.
     */
    final override fun onDestroyView() {
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    override fun onPrepare() {
        getViewModel().loadInitial()
    }

    final override fun observeState() {
        super.observeState()

        launchWhenStarted {
            getViewModel().eventFlow
                .collectLatest(::handleEvent)
        }

        launchWhenStarted {
            // Uses collect rather than collectLatest, so every action is handled in full. A new
            // snackbar replaces the stored reference without dismissing the earlier one.
            getViewModel().actionFlow.collect { action ->
                when (action) {
                    is OffersUiAction.ShowErrorScreen -> handleState(ScreenState.Error(action.throwable))
                    is OffersUiAction.ShowSnackbar -> snackbar = makeSnackbar(requireView(), action.res).also { it.show() }
                }
            }
        }
    }

    fun bindFooter(footer: LegalFooter) {
        footer.setActions(
            onTerms = getViewModel()::onTermsConditionAction,
            onPrivacy = getViewModel()::onPrivacyPolicyAction
        )
    }

    companion object {
        fun makeSnackbar(view: View, @StringRes resId: Int): Snackbar {
            val snackbar = Snackbar.make(view, resId, Snackbar.LENGTH_LONG)
            // Lift the snackbar above the bottom edge
            (snackbar.view.layoutParams as ViewGroup.MarginLayoutParams).run {
                bottomMargin += dp(12)
                // Reassigning the mutated params makes the view lay itself out again with the
                // larger margin.
                snackbar.view.layoutParams = this
            }

            return snackbar
        }
    }
}
