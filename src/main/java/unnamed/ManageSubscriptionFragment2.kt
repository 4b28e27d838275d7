package unnamed

import android.view.View
import com.miretra.books.R
import feature.payment.subs.cancel_flow.manage_subscription.view.ManageSubscriptionInfoView
import project.widget.SecNavigationView

class ManageSubscriptionFragment2 :
    BaseScreenFragment3(R.layout.screen_manage_subscription_app_to_web) {
    override val viewModel: ManageSubscriptionViewModel2 by viewModel()

    private val wrapperContent by fragmentView<View>(R.id.wrapper_content_manage_sub_app_to_web, this)

    private val wrapperLoading by fragmentView<View>(R.id.wrapper_loading_manage_sub_app_to_web, this)

    private val toolbar by fragmentView<SecNavigationView>(R.id.toolbar_manage_sub_app_to_web, this)

    private val infoEmail by fragmentView<ManageSubscriptionInfoView>(R.id.info_email_manage_sub_app_to_web, this)

    private val infoSubscriptionStatus by fragmentView<ManageSubscriptionInfoView>(R.id.info_subscription_status_manage_sub_app_to_web, this)

    private val infoNextBillingDate by fragmentView<ManageSubscriptionInfoView>(R.id.info_next_billing_date_manage_sub_app_to_web, this)

    private val btnCancelSubscription by fragmentView<View>(R.id.btn_cancel_subscription_manage_sub_app_to_web, this)

    override fun onViewReady() {
        // Pads the root by the bottom window inset so the content and cancel button stay clear of
        // system bars.
        view?.doOnApplyWindowInsets { v, i ->
            v.updatePadding(bottom = i.bottom)
        }

        toolbar.setOnBtnBackClickListener {
            findNavController2().navigateUp()
        }
        infoNextBillingDate.setDividerVisible(false)

        viewModel.isLoadingFlow
            .collectWhenStarted(viewLifecycleOwner) {
                // Content and loading views are mutually exclusive; exactly one is visible for
                // each emitted value.
                if (it) {
                    wrapperContent.gone()
                    wrapperLoading.visible()
                } else {
                    wrapperContent.visible()
                    wrapperLoading.gone()
                }
            }
        viewModel.selectedPlanFlow
            .collectWhenStarted(viewLifecycleOwner) { plan ->
                infoEmail.info = plan.email ?: "-"
                infoSubscriptionStatus.info = plan.status?.appToWebUiValue()?.string ?: "-"
                infoNextBillingDate.info =
                    plan.currentPeriodEnd?.formatTimestampAmerican() ?: "-"
            }

        viewModel.pendingFlow
            .collectWhenStarted(viewLifecycleOwner) {
                handlePurchaseState(it, null)
            }

        btnCancelSubscription.setOnClickListener {
            // The cancel action is posted only from the confirm callback, so going back from the
            // prompt sends nothing.
            requireContext().promptAndExecuteAction(
                R.string.dialog_cancel_subscription_confirm_button,
                R.string.dialog_cancel_subscription_go_back_and_keep_access
            ) {
                val action = ManageSubscriptionAction.CancelSubAction()
                viewModel.postEvent(viewModel.baseContext, action)
            }
        }
    }

    override fun onPrepare() {
        // Posting the prepare event is what starts the loading that these flows then report.
        viewModel.postEvent(viewModel.baseContext, PrepareEvent.a)
    }
}
