/*
 * Payment view model for the offer context with the default offer type. It seeds a state holder
 * from the base class's initialState and exposes it through a kind-3 FlowWrapper.
 */
package unnamed;

import feature.payment.subs.offer.analytics.OfferType;

import project.analytics.events.HeadwayContext;

public final class OfferPaymentViewModel extends BasePaymentViewModel {
	public final i9d offer;
	public final FlowWrapper offerHolder;

	public OfferPaymentViewModel(PaymentLandingArgs args) {
		super(HeadwayContext.PAYMENT_OFFER, args, OfferType.DEFAULT, null);
		args.getClass();
		i9d stateFlow = csf.i(OfferStates.from(initialState()));
		this.offer = stateFlow;
		this.offerHolder = new FlowWrapper(stateFlow, (byte) 3);
	}
}
