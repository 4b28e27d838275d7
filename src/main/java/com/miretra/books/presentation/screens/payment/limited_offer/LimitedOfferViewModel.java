/*
 * Loads the subscription named by the remote config's after-in-app-payment SKU into
 * selectedSubscription and watches the purchase state. Subscriptions for that SKU are fetched and
 * observed on the given scheduler. They pass through a filter built from ContainsSkuPredicate, are
 * mapped by FindSubscriptionBySkuPredicate, and the result is posted through subscribeMaybe. A
 * second subscription compares each purchased SKU against the first one recorded and calls reload
 * when they differ. The primary action opens the paywall with the inherited source.
 */
package com.miretra.books.presentation.screens.payment.limited_offer;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.billing.entities.SubscriptionState;
import project.entity.system.PurchaseInfo;
import project.presentation.BaseViewModel;

import unnamed.BillingRepository;
import unnamed.FindFunction;
import unnamed.MappingFunction;
import androidx.lifecycle.MutableLiveData;
import unnamed.Navigator;
import unnamed.OpenPaywall;
import unnamed.RemoteConfig;
import unnamed.RxSingle;
import unnamed.RxUtils;
import io.reactivex.rxjava3.core.Scheduler;
import unnamed.SingleFilter;
import unnamed.SingleMapped;
import kotlin.Unit;

public final class LimitedOfferViewModel extends BaseViewModel {

    public SubscriptionState subscriptionState;
    public String selectedSku;
    public final BillingRepository billingRepository;
    public final Navigator navigator;
    public final MutableLiveData<Subscription> selectedSubscription;

    public LimitedOfferViewModel(BillingRepository billingRepository, Navigator navigator, RemoteConfig remoteConfig, Scheduler scheduler) {
        super(HeadwayContext.LIMITED_OFFER);
        this.billingRepository = billingRepository;
        this.navigator = navigator;
        this.selectedSubscription = new MutableLiveData<>();

        // The same SKU drives the fetch, the filter and the lookup, so all three agree on which
        // subscription is meant.
        final String sku = remoteConfig.getConfig().getAfterInAppPayment();

        RxSingle subscriptions = billingRepository.observeSubscriptions(sku).observeOn(scheduler);
        ContainsSkuPredicate containsSku = new ContainsSkuPredicate(sku);
        FindFunction containsSkuFunction = new FindFunction(containsSku, 5);
        SingleFilter filtered = new SingleFilter<>(subscriptions, containsSkuFunction);
        FindSubscriptionBySkuPredicate findSubscription = new FindSubscriptionBySkuPredicate(sku);
        MappingFunction findSubscriptionFunction = new MappingFunction(findSubscription, 4);

        // Subscribed through subscribeMaybe, so a list that fails the filter can finish without a
        // value, and selectedSubscription then stays unset.
        this.addDisposable(RxUtils.subscribeMaybe(new SingleMapped<>(filtered, findSubscriptionFunction), val -> {
            setValue(selectedSubscription, val);
            return Unit.INSTANCE;
        }));

        // Reload the screen once the purchased SKU differs from the first one seen
        this.addDisposable(RxUtils.subscribeObservable(billingRepository.observeSubscriptionState().observeOn(scheduler),
                sub -> {
                    LimitedOfferViewModel self = this;
                    self.subscriptionState = (SubscriptionState) sub;

                    // Until a non-null SKU is seen, each emission only records the current one; a
                    // state without info keeps selectedSku null.
                    if (self.selectedSku == null) {
                        PurchaseInfo info = self.subscriptionState.getInfo();
                        self.selectedSku = info != null ? info.getSku() : null;
                    } else {
                        PurchaseInfo info = self.subscriptionState.getInfo();
                        // Once set, selectedSku is not overwritten here. For example, first SKU a,
                        // then a again does nothing; a later b, or a state with no info, calls
                        // reload.
                        if (!self.selectedSku.equals(info != null ? info.getSku() : null)) {
                            self.reload();
                        }
                    }

                    return Unit.INSTANCE;
                }));
    }

    @Override
    public void onPrimaryAction() {
        // Uses source rather than context, unlike the cancel and infographics screens' primary
        // actions.
        navigator.navigate(new OpenPaywall(this.source, false, false, null, 14));
    }
}
