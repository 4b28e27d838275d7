/*
 * Routes a click on the discount screen either to the fragment's prepare step or to its view
 * model's close handler, chosen by the type byte.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener2 implements View.OnClickListener {
   public final byte type;
   public final ShopperDiscountScreen2 fragment;

   public ButtonClickListener2(ShopperDiscountScreen2 fragment, byte type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         this.fragment.onPrepare();
         break;
      default:
         // Every type other than 0 ends up here, and the view model is handed its own closeAction.
         ShopperViewModel viewModel = (ShopperViewModel) this.fragment.viewModel.getValue();
         viewModel.onClose(viewModel.closeAction);
      }

   }
}
