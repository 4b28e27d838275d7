/*
 * Supplies a background color for a paywall fragment each time it is invoked. Variant 0 reads a
 * fixed color resource through the fragment's Y() result. Any other variant resolves the theme's
 * colorBackground attribute against the fragment's content view.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ColorProvider implements Function0 {
   public final byte variant;
   public final PaywallFragment fragment;

   public ColorProvider(PaywallFragment fragment, byte variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int color;
      switch (this.variant) {
         case 0:
            color = this.fragment.Y().getColor(com.miretra.books.R.color.color_split_paywall_reminder_background);
            break;
         default:
            // Calling getValue on contentViewLazy creates the content view if it does not exist
            // yet.
            color = ColorResolver.resolveColor((View)this.fragment.contentViewLazy.getValue(), com.miretra.books.R.attr.colorBackground);
      }

      return color;
   }
}
