/*
 * Lazily looks up one of the two digit ImageViews inside a DiscountShopperView, chosen by the type
 * byte.
 */
package unnamed;

import android.widget.ImageView;

import feature.payment.subs.offer.widget.discount.DiscountShopperView;

import kotlin.jvm.functions.Function0;

public final class DiscountDigitProvider implements Function0 {
   public final byte type;
   public final DiscountShopperView view;

   public DiscountDigitProvider(DiscountShopperView view, byte type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final Object invoke() {
      // Type 0 returns the left digit view and every other value returns the right one.
      // findViewById gives null if the id is not in the view's hierarchy.
      switch(this.type) {
      case 0:
         return (ImageView)this.view.findViewById(com.miretra.books.R.id.iv_layout_discount_shopper_left_digit);
      default:
         return (ImageView)this.view.findViewById(com.miretra.books.R.id.iv_layout_discount_shopper_right_digit);
      }
   }
}
