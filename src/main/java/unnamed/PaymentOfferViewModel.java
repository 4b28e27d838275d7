/*
 * Offer view model for the payment offer context with the default offer type. It keeps a mutable
 * state seeded from the offer's initial state and a FlowAdapter built over that state.
 */
package unnamed;

import feature.payment.subs.offer.analytics.OfferType;

import project.analytics.events.HeadwayContext;
import androidx.compose.runtime.MutableState;

public final class PaymentOfferViewModel extends BaseOfferViewModel {
    /**
     * Field initializers run after the superclass constructor, so getOffer is called once the base
     * class is set up.
     */
    public final MutableState scope = StateFactory.create(OfferStates.initial(getOffer()));
    public final FlowAdapter eventTracker = new FlowAdapter(this.scope, (byte) 8);

    public PaymentOfferViewModel(SavedStateHandle savedStateHandle) {
        super(HeadwayContext.PAYMENT_OFFER, savedStateHandle, OfferType.DEFAULT, null);
    }
}
