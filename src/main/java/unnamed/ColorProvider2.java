/*
 * Lazily supplies a color int for an InstallmentTrialChoiceFragment, with the type byte choosing
 * where the color comes from.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ColorProvider2 implements Function0 {
   public final byte type;
   public final InstallmentTrialChoiceFragment fragment;

   public ColorProvider2(InstallmentTrialChoiceFragment fragment, byte type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Type 0 reads the split-paywall reminder background color through Y(). Any other type
      // resolves the colorBackground theme attribute against the content wrapper view.
      switch(this.type) {
      case 0:
         return this.fragment.Y().getColor(com.miretra.books.R.color.color_split_paywall_reminder_background);
      default:
         return ImageFormats.getThemeColor((View)this.fragment.contentWrapper.getValue(), com.miretra.books.R.attr.colorBackground);
      }
   }
}
