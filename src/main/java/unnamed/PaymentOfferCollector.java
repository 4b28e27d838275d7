/*
 * Collector that pushes values from a flow into a payment-offer screen, with mode choosing what
 * the value is. In mode 0 each UiState becomes an OfferPresentation that fills the header, offer
 * and details texts, and the loading view is then hidden. In any other mode the value is an
 * OfferAction that is stored on the action view and makes that view visible. Every emission
 * returns Unit at once, without suspending.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.miretra.books.R;

import kotlin.Unit;

public final class PaymentOfferCollector implements ValueCollector {
    public final byte mode;
    public final PaymentOfferScreen screen;

    public PaymentOfferCollector(PaymentOfferScreen screen, byte mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final Object emit(Object value, ContinuationRef continuation) {
        byte mode = this.mode;
        PaymentOfferScreen screen = this.screen;
        switch (mode) {
            case 0 -> {
                UiState uiState = (UiState) value;
                // The presentation needs the screen's context, so the screen must be attached when
                // a state arrives. The offer line is the localized special-offer text, a space,
                // and the price formatted in FULL style. GONE hides
                // the loading view once the texts are in place.
                OfferPresentation presentation = new OfferPresentation(screen.requireContext(), uiState);
                ((TextView) screen.headerText.getValue()).setText(OfferTexts.header(presentation));
                ((TextView) screen.offerText.getValue()).setText(screen.getString(R.string.payments_special_offer_only) + " " + presentation.formatPrice(PriceStyle.FULL));
                ((TextView) screen.detailsText.getValue()).setText(OfferTexts.details(presentation));
                ((View) screen.loadingView.getValue()).setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            default -> {
                OfferAction action = (OfferAction) value;
                // The action is kept as the view's tag so it can be read back later.
                LazyValue actionView = screen.actionView;
                ((View) actionView.getValue()).setTag(action);
                ((View) actionView.getValue()).setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
        }
    }
}
