/*
 * Holds the upsell offer state for a payment screen in a LiveData and keeps its premium flag in
 * step with the subscription status. The constructor starts from an all-default UpsellState and
 * then subscribes to two streams on the given scheduler. Each subscription status rewrites premium
 * and keeps both Inapp prices, and each in-app count emission is forwarded to the navigator as
 * InappCountUpdated. Both subscriptions are registered through addDisposable, and UpsellState is
 * an immutable value with field-wise equality and a mask-driven copy.
 */
package com.miretra.books.presentation.screens.payment.infographics_offer;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Inapp;
import project.entity.user.SubscriptionStatus;
import project.presentation.BaseViewModel;

import unnamed.BillingRepository;
import unnamed.Checks;
import unnamed.InappCountUpdated;
import androidx.lifecycle.MutableLiveData;
import unnamed.Navigator;
import unnamed.RemoteConfig;
import unnamed.RxUtils;
import io.reactivex.rxjava3.core.Scheduler;
import unnamed.SubscriptionRepository;
import kotlin.Unit;

public final class InfographicsUpsellOfferViewModel extends BaseViewModel {

    public final BillingRepository billingRepository;
    public final RemoteConfig remoteConfig;
    public final SubscriptionRepository accountRepository;
    public final Navigator navigator;
    public final Scheduler scheduler;
    public final MutableLiveData<UpsellState> state;

    public InfographicsUpsellOfferViewModel(BillingRepository billingRepository, RemoteConfig remoteConfig, SubscriptionRepository accountRepository, Navigator navigator, Scheduler scheduler) {
        super(HeadwayContext.PAYMENT_OFFER);
        this.billingRepository = billingRepository;
        this.remoteConfig = remoteConfig;
        this.accountRepository = accountRepository;
        this.navigator = navigator;
        this.scheduler = scheduler;
        // Mask 7 sets all three default bits, so the starting state is premium false with both
        // prices null, and state holds a value before any stream emits.
        this.state = new MutableLiveData<>(new UpsellState(false, null, null, 7));

        this.addDisposable(RxUtils.subscribeSingle(accountRepository.observeStatus().observeOn(scheduler), status -> {
            MutableLiveData<UpsellState> liveData = this.state;
            UpsellState current = liveData.getValue();
            // Mask 6 (bits 1 and 2) keeps fullPriceUpsell and discountedPriceUpsell from the
            // current state and takes premium from the status. For example, current (false, A, B)
            // with an active status gives (true, A, B); if state held no value, null would be
            // posted instead.
            setValue(liveData, current != null ? UpsellState.copy(current, ((SubscriptionStatus) status).isActive(), null, null, 6) : null);
            return Unit.INSTANCE;
        }));

        this.addDisposable(RxUtils.subscribeObservable(billingRepository.observeInappCount().observeOn(scheduler), count -> {
            // Every emitted count becomes a navigation event carrying that count; the count is
            // never written into state.
            this.navigator.navigate(new InappCountUpdated((Integer) count));
            return Unit.INSTANCE;
        }));
    }

    /**
     * Snapshot of the offer screen; new snapshots come from copy or the constructors rather than
     * by mutating fields.
     */
    public static final class UpsellState {
        public final boolean premium;
        public final Inapp fullPriceUpsell;
        public final Inapp discountedPriceUpsell;

        /**
         * Delegates with mask 7, giving premium false and null prices.
         */
        public UpsellState() {
            this(false, null, null, 7);
        }

        public UpsellState(boolean premium, Inapp fullPriceUpsell, Inapp discountedPriceUpsell) {
            this.premium = premium;
            this.fullPriceUpsell = fullPriceUpsell;
            this.discountedPriceUpsell = discountedPriceUpsell;
        }

        // Default-argument constructor: bit 0 of the mask selects the default premium flag
        public UpsellState(boolean premium, Inapp fullPriceUpsell, Inapp discountedPriceUpsell, int mask) {
            // With bit 0 clear the passed flag is kept, e.g. mask 6 with true gives premium true.
            boolean premiumValue = (mask & 1) != 0 ? false : premium;
            this.premium = premiumValue;
            this.fullPriceUpsell = null;
            this.discountedPriceUpsell = null;
        }

        // Copies the state, taking the current value for every field whose mask bit is set
        public static UpsellState copy(UpsellState source, boolean premium, Inapp fullPriceUpsell, Inapp discountedPriceUpsell, int mask) {
            // Bits 1, 2 and 4 map to premium, fullPriceUpsell and discountedPriceUpsell. Mask 0
            // takes all three arguments, and mask 7 returns a new state equal to source.
            boolean premiumValue = (mask & 1) != 0 ? source.premium : premium;
            Inapp fullPrice = (mask & 2) != 0 ? source.fullPriceUpsell : fullPriceUpsell;
            Inapp discountedPrice = (mask & 4) != 0 ? source.discountedPriceUpsell : discountedPriceUpsell;
            return new UpsellState(premiumValue, fullPrice, discountedPrice);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof InfographicsUpsellOfferViewModel.UpsellState) {
                    InfographicsUpsellOfferViewModel.UpsellState that = (InfographicsUpsellOfferViewModel.UpsellState) other;
                    // States are equal when premium matches and both Inapp fields compare equal
                    // through Checks.areEqual, so a new copy with the same values counts as equal.
                    if (this.premium == that.premium && Checks.areEqual(this.fullPriceUpsell, that.fullPriceUpsell) && Checks.areEqual(this.discountedPriceUpsell, that.discountedPriceUpsell)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Uses the 31-multiplier scheme over the same three fields that equals compares, with
            // 0 for a null Inapp, so equal states hash alike. For example, premium true with both
            // prices null gives (1*31+0)*31+0 = 961.
            int premiumHash = this.premium ? 1 : 0;

            int result = premiumHash * 31;
            Inapp fullPrice = this.fullPriceUpsell;
            result = (result + (fullPrice == null ? 0 : fullPrice.hashCode())) * 31;
            Inapp discountedPrice = this.discountedPriceUpsell;
            return result + (discountedPrice != null ? discountedPrice.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "UpsellState(premium=" + this.premium + ", fullPriceUpsell=" + this.fullPriceUpsell + ", discountedPriceUpsell=" + this.discountedPriceUpsell + ')';
        }

    }
}
