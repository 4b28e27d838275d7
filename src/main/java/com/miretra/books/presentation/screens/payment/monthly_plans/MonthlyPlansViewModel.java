/*
 * Loads two plans, named by the remote config's other-best and other-popular SKUs, into plans as a
 * PlanPair, and reloads when the purchased SKU changes. The subscription list for both SKUs is
 * observed on the given scheduler and mapped through PairMapper wrapping FindPlanPairPredicate;
 * each result is posted to plans. A second subscription records the first purchased SKU and
 * compares later states against it. The primary action opens the paywall with the inherited
 * source.
 */
package com.miretra.books.presentation.screens.payment.monthly_plans;

import project.analytics.events.HeadwayContext;
import project.billing.entities.SubscriptionState;
import project.entity.system.PurchaseInfo;
import project.presentation.BaseViewModel;

import unnamed.BillingRepository;
import androidx.lifecycle.MutableLiveData;
import unnamed.Navigator;
import unnamed.OpenPaywall;
import unnamed.PairMapper;
import unnamed.PlanPair;
import unnamed.RemoteConfig;
import unnamed.RxSingle;
import unnamed.RxUtils;
import io.reactivex.rxjava3.core.Scheduler;
import unnamed.SingleMappedPair;
import kotlin.Unit;

public final class MonthlyPlansViewModel extends BaseViewModel {

    public SubscriptionState subscriptionState;
    public String selectedSku;
    public final BillingRepository billingRepository;
    public final Navigator navigator;
    public MutableLiveData<PlanPair> plans;

    public MonthlyPlansViewModel(BillingRepository billingRepository, Navigator navigator, RemoteConfig remoteConfig, Scheduler scheduler) {
        super(HeadwayContext.MONTHLY_PLANS);
        this.billingRepository = billingRepository;
        this.navigator = navigator;
        this.plans = new MutableLiveData<>();

        // FindPlanPairPredicate puts the sku_1 plan first and the sku_2 plan second, so swapping
        // these two config values swaps the pair's order.
        final String sku_1 = remoteConfig.getConfig().getOtherBest();
        final String sku_2 = remoteConfig.getConfig().getOtherPopular();

        RxSingle subscriptions = billingRepository.observeSubscriptions(sku_1, sku_2).observeOn(scheduler);
        FindPlanPairPredicate findPlans = new FindPlanPairPredicate(sku_1, sku_2);
        PairMapper mapper = new PairMapper(findPlans, 27);

        // setValue runs only with a mapped value, and FindPlanPairPredicate produces one only when
        // both SKUs are present in the list.
        this.addDisposable(RxUtils.subscribeSingleMapped(new SingleMappedPair<>(subscriptions, mapper), val -> {
            setValue(plans, val);
            return Unit.INSTANCE;
        }));

        // Reload the screen once the purchased SKU differs from the first one seen
        this.addDisposable(RxUtils.subscribeObservable(
                billingRepository.observeSubscriptionState().observeOn(scheduler),
                sub -> {
                    MonthlyPlansViewModel self = this;
                    self.subscriptionState = (SubscriptionState) sub;
                    // First SKU a, then a again does nothing; a later b, or a state with no info,
                    // calls reload. While no SKU has been seen, each emission just records the
                    // current one.
                    if (self.selectedSku == null) {
                        PurchaseInfo info = self.subscriptionState.getInfo();
                        self.selectedSku = info != null ? info.getSku() : null;
                    } else {
                        PurchaseInfo info = self.subscriptionState.getInfo();
                        if (!self.selectedSku.equals(info != null ? info.getSku() : null)) {
                            self.reload();
                        }
                    }

                    return Unit.INSTANCE;
                }));
    }

    @Override
    public void onPrimaryAction() {
        // Same paywall navigation as LimitedOfferViewModel, using source rather than context.
        navigator.navigate(new OpenPaywall(this.source, false, false, null, 14));
    }
}
