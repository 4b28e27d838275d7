package unnamed

import android.view.View
import com.miretra.books.R
import feature.payment.subs.cancel_flow.manage_subscription.view.ManageSubscriptionInfoView
import feature.payment.subs.cancel_flow.manage_subscription.view.RenewSubscriptionOnCancelView
import project.widget.SecNavigationView

/**
 * Screen for viewing and managing the subscription. Content comes from flows on
 * CancellationViewModel, and the buttons report back to it.
 */
class ManageSubscriptionFragment :
    BaseScreenFragment3(R.layout.screen_manage_subscription, 6) {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race across threads.
     */
    override val viewModel: CancellationViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, ViewModelOwnerProducer(this, 15.toByte()), 29.toByte())
    )

    val contentWrapper: View by FragmentViews.bind(R.id.wrapper_content, this)
    val loadingWrapper: View by FragmentViews.bind(R.id.wrapper_loading, this)
    val toolbar: SecNavigationView by FragmentViews.bind(R.id.toolbar_manage_subscription_flow, this)
    val emailInfo: ManageSubscriptionInfoView by FragmentViews.bind(R.id.info_email, this)
    val statusInfo: ManageSubscriptionInfoView by FragmentViews.bind(R.id.info_subscription_status, this)
    val currentPlanInfo: ManageSubscriptionInfoView by FragmentViews.bind(R.id.info_current_plan, this)
    val nextBillingInfo: ManageSubscriptionInfoView by FragmentViews.bind(R.id.info_next_billing_date, this)
    val renewInfo: RenewSubscriptionOnCancelView by FragmentViews.bind(R.id.renew_subscription_info, this)
    val changePlanButton: View by FragmentViews.bind(R.id.btn_change_my_plan, this)

    val cancelButton: View by FragmentViews.bind(R.id.btn_cancel_subscription, this)

    override fun initViews() {
        // Insets are applied only while the fragment view exists. A null view skips this step.
        fragmentView?.let { view ->
            ViewInsets.applyInsets(view, InsetsCallback(25.toByte()))
        }
        toolbar.setOnBtnBackClickListener(ManageSubscriptionClickListener(this, 0.toByte()))

        // The next-billing row hides its divider.
        nextBillingInfo.setDividerVisible(false)

        // Handle state
        val contentState = viewModel.contentState
        val destroyedState = LifecycleState.DESTROYED
        val contentOwner = viewLifecycleOwner
        // Each collector runs in the view lifecycle's scope, not the fragment's, so collection
        // ends with the view and restarts when it is recreated.
        RuntimeSupport.launch(
            LifecycleScopes.coroutineScope(contentOwner.lifecycle), null, null,
            ManageSubscriptionStateCollector(contentOwner, contentState, null, this, 0.toByte()), 3
        )
        val accountState = viewModel.accountState
        val accountOwner = viewLifecycleOwner
        RuntimeSupport.launch(
            LifecycleScopes.coroutineScope(accountOwner.lifecycle), null, null,
            ManageSubscriptionStateCollector(accountOwner, accountState, null, this, 1.toByte()), 3
        )
        val subscriptionState = viewModel.subscriptionState
        val subscriptionOwner = viewLifecycleOwner
        RuntimeSupport.launch(
            LifecycleScopes.coroutineScope(subscriptionOwner.lifecycle), null, null,
            ManageSubscriptionStateCollector(subscriptionOwner, subscriptionState, null, this, 2.toByte()), 3
        )
        val planState = viewModel.planState
        val planOwner = viewLifecycleOwner
        RuntimeSupport.launch(
            LifecycleScopes.coroutineScope(planOwner.lifecycle), null, null,
            ManageSubscriptionStateCollector(planOwner, planState, null, this, 3.toByte()), 3
        )
        // The renew click action is set before the renew state collector starts.
        renewInfo.setRenewClickAction(RenewClickAction(this, 3.toByte()))
        val renewState = viewModel.renewState
        val renewOwner = viewLifecycleOwner
        RuntimeSupport.launch(
            LifecycleScopes.coroutineScope(renewOwner.lifecycle), null, null,
            ManageSubscriptionStateCollector(renewOwner, renewState, null, this, 4.toByte()), 3
        )
        // planState is collected a second time here, combined with pendingPlanState, so the
        // combiner sees the current and pending plans together.
        val activePlanState = viewModel.planState
        val pendingPlanState = viewModel.pendingPlanState
        val combiner = PlanStateCombiner(this, null, 3.toByte())
        val combinedPlans = CombinedFlow(activePlanState, pendingPlanState, combiner, 1.toByte())
        val combinedOwner = viewLifecycleOwner
        RuntimeSupport.launch(
            LifecycleScopes.coroutineScope(combinedOwner.lifecycle), null, null,
            CombinedFlowCollector(combinedOwner, combinedPlans, null), 3
        )

        // Handle events
        changePlanButton.setOnClickListener(ManageSubscriptionClickListener(this, 1.toByte()))
        cancelButton.setOnClickListener(ManageSubscriptionClickListener(this, 2.toByte()))
    }

    /**
     * On prepare, EmptyEvent is sent into the view model's events flow.
     */
    override fun onPrepare() {
        val model: BaseViewModel = viewModel
        model.emit(model.events, EmptyEvent)
    }
}
