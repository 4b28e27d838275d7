/*
 * Handles clicks for a ShopperDiscountScreen according to a kind byte fixed at construction. Kind
 * 0 closes the screen, and any other kind submits the option currently selected in the screen's
 * view model.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final byte kind;
    public final ShopperDiscountScreen owner;

    public ClickDispatcher2(ShopperDiscountScreen shopperDiscountScreen, byte kind) {
        this.kind = kind;
        this.owner = shopperDiscountScreen;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        ShopperDiscountScreen shopperDiscountScreen = this.owner;
        switch (kind) {
            case 0:
                shopperDiscountScreen.onCloseClick();
                return;
            default:
                // The view model is fetched through viewModel.getValue() at click time, and its
                // own selectedOption is passed back to submit.
                ShopperDiscountViewModel shopperDiscountViewModel = (ShopperDiscountViewModel) shopperDiscountScreen.viewModel.getValue();
                shopperDiscountViewModel.submit(shopperDiscountViewModel.selectedOption);
                return;
        }
    }
}
