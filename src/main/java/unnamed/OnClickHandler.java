/*
 * Click listener for PaywallOffer86Fragment. Type 0 calls onCloseClick; any other value selects
 * the view model's current offer again.
 */
package unnamed;

import android.view.View;

public final class OnClickHandler implements View.OnClickListener {
	public final byte type;
	public final PaywallOffer86Fragment fragment;

	public OnClickHandler(PaywallOffer86Fragment fragment, byte type) {
        this.type = type;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0: {
				PaywallOffer86Fragment target = fragment;
                target.onCloseClick();
				return;
			}
			default: {
				PaywallOffer86Fragment paywallOffer86Fragment = fragment;
				// The view model is fetched at click time, so it must be obtainable from the
				// fragment whenever the click arrives.
				OfferPaymentViewModel offer86ViewModel = (OfferPaymentViewModel) paywallOffer86Fragment.viewModel.getValue();
				offer86ViewModel.selectOffer(offer86ViewModel.offer);
			}
		}
	}
}
