/*
 * Analytics context built on PAYMENT_CHANGE_OFFER and the landing args, holding a state flow made
 * from its context and a read-only flow over it.
 */
package unnamed;

import project.analytics.events.HeadwayContext;

public final class PaymentChangeOfferContext extends ContextBase {

    public final StateFlow contextScope = StateFlowFactory.toStateFlow(ScopeFactory.create(getContext()));

    public final ReadOnlyStateFlow offerHandler = new ReadOnlyStateFlow(contextScope, (byte) 3);

    public PaymentChangeOfferContext(PaymentLandingArgs args) {
        super(HeadwayContext.PAYMENT_CHANGE_OFFER, args);
        args.getClass();
    }
}
