/*
 * Payment screen model that, at construction, stores a one-time eligibility flag and a state flow
 * seeded from initialState(), and exposes that flow through a read-only wrapper.
 */
package unnamed;

import project.analytics.events.HeadwayContext;

public final class BiggestDiscountOfferViewModel extends PaymentViewModel {
    public final ReadOnlyStateFlow collector;
    public final boolean isEligible;
    public final StateFlow scope;

    public BiggestDiscountOfferViewModel(PaymentLandingArgs paymentLandingArgs) {
        super(HeadwayContext.PAYMENT_BIGGEST_DISCOUNT_OFFER, paymentLandingArgs);
        paymentLandingArgs.getClass();
        // Evaluated once here and kept as a final flag.
        this.isEligible = new ConcatConfig(paymentLandingArgs, (byte) 7).evaluate();
        this.scope = StateFlowFactory.create(StateMapper.map(initialState()));
        this.collector = new ReadOnlyStateFlow(this.scope, (byte) 3);
    }
}
