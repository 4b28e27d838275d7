/*
 * Runs a subscription-management screen using three mutable state flows: a premium flag that
 * starts false, and a price and an error that start null. Each is exposed through a derived
 * wrapper. The constructor starts two jobs in the view-model scope: a launch that uses the token
 * provider, and a combination of the plan flow, the access state flow and the holder's state flow
 * that feeds a collector bound to this model. Showing the screen sends an analytics event through
 * the event channel.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.StateFlowKt;

import project.analytics.events.HeadwayContext;

public final class ManageSubscriptionViewModel extends BaseViewModel {
    public final umd errorFlow;
    public final CombinedFlow errorState;
    public final umd premiumFlow;
    public final BooleanFlow premiumState;
    public final umd priceFlow;
    public final BooleanFlow priceState;
    public final EventChannel subscriptionStore;

    public ManageSubscriptionViewModel(EventChannel subscriptionStore, TokenProvider tokenProvider, AccessSource accessSource) {
        super(HeadwayContext.MANAGE_SUB, null);
        // These getClass calls reject null arguments with NullPointerException before any flow is
        // created.
        subscriptionStore.getClass();
        accessSource.getClass();
        tokenProvider.getClass();
        this.subscriptionStore = subscriptionStore;
        this.premiumFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.premiumState = FlowCreator.c(premiumFlow);
        this.priceFlow = StateFlowKt.MutableStateFlow(null);
        this.priceState = FlowCreator.c(priceFlow);
        this.errorFlow = StateFlowKt.MutableStateFlow(null);
        this.errorState = new CombinedFlow(new FlowAdapter(this.errorFlow, (byte) 8), new StateMapLambda(this, null, (byte) 7), (byte) 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new LaunchLambda((byte) 29, null, tokenProvider, this), 3);
        // accessSource must really be a SubscriptionManager whose purchaseSource is a
        // SettingsSyncRepository, otherwise construction fails with ClassCastException.
        SubscriptionManager subscriptionManager = (SubscriptionManager) accessSource;
        SettingsSyncRepository purchaseSource = (SettingsSyncRepository) subscriptionManager.purchaseSource;
        ja0 plans = new ja0(purchaseSource.plansFlow, purchaseSource, (byte) 9);
        ja0 combine = gm3.e(new FlowAdapter(plans, (byte) 8), subscriptionManager.getAccessStateFlow(), ((AccessStateHolder) subscriptionManager.accessStateHolder).stateFlow, new bdf());
        StateCollectLambda collector = new StateCollectLambda(this, null, (byte) 22);
        // The collection is tied to viewModelScope, so it stops when the view model is cleared.
        FlowLauncher.x(new CombinedFlow(combine, collector, (byte) 3), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final void onScreenShown() {
        AnalyticsTracker.track(new EventRecord(screenContext, (byte) 11), this.subscriptionStore);
    }
}
