/*
 * Click listener that one PaywallOffer70Fragment can reuse for different views. Mode 0 calls the
 * fragment's onPrepare, and any other mode makes the fragment's PaywallViewModel select the offer
 * it already holds.
 */
package unnamed;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final byte mode;
    public final PaywallOffer70Fragment fragment;

    public ClickDelegate(PaywallOffer70Fragment paywallOffer70Fragment, byte type) {
        this.mode = type;
        this.fragment = paywallOffer70Fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.onPrepare();
                return;
            // Every mode other than 0 lands here, not only 1.
            default:
                PaywallViewModel viewModel = (PaywallViewModel) this.fragment.viewModel.getValue();
                viewModel.onOfferSelected(viewModel.offer);
                return;
        }
    }
}
