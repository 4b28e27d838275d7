/*
 * Pushes subscription offer data into a discounted paywall fragment's views. The mode chosen at
 * construction decides how emit reads its value: mode 0 expects a SubsPair of discounted and
 * original subscriptions and fills the discount, old price, new price, special offer and note
 * texts before hiding the loading view, while any other mode expects an OtherPlansOffer and
 * reveals the other-plans button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miretra.books.R;

import kotlin.Unit;

public final class PaymentOfferBinder implements Emitter {
   public final byte mode;
   public final PaywallOnboardingDiscountedFragment fragment;

   public PaymentOfferBinder(PaywallOnboardingDiscountedFragment fragment, byte mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final Object emit(Object value, z33 continuation) {
      byte mode = this.mode;
      PaywallOnboardingDiscountedFragment fragment = this.fragment;
      switch(mode) {
      case 0: {
         // A value of another type throws ClassCastException here.
         SubsPair pair = (SubsPair)value;
         TextView discountView = (TextView)fragment.discountTitleView.getValue();
         SubscriptionDetails discounted = pair.discounted;
         SubscriptionDetails original = pair.original;
         int discountPercent = ProgressIndicator.discountPercent(discounted, original);
         discountView.setText(fragment.getString(R.string.payments_discrimination_discount, new Object[]{discountPercent}));
         Context context = fragment.requireContext();
         ViewProperty oldPriceProperty = fragment.oldPriceView;
         TextViewUtils.strikeThrough((TextView)oldPriceProperty.getValue());
         TextView oldPriceView = (TextView)oldPriceProperty.getValue();
         Price originalPrice = original.price();
         String oldPriceText;
         // With no original price the old-price line is left blank rather than failing.
         if (originalPrice == null) {
            oldPriceText = "";
         } else {
            BillingPeriod period = originalPrice.period;
            // Builds amount, slash, period name; for example amount 9.99 and period name month
            // give 9.99/month.
            oldPriceText = new StringBuilder(originalPrice.amountFor(period)).append("/").append(context.getString(PeriodResources.nameRes(period))).toString();
         }
         oldPriceView.setText(oldPriceText);
         SubscriptionDetails offer = pair.discounted;
         PriceFormatter formatter = new PriceFormatter(fragment.requireContext(), offer);
         ((TextView)fragment.newPriceView.getValue()).setText(PriceTexts.primaryPrice(formatter));
         ((TextView)fragment.specialOfferView.getValue()).setText(fragment.getString(R.string.payments_special_offer_only) + " " + formatter.format(offer.price(), null));
         ((TextView)fragment.priceNoteView.getValue()).setText(PriceTexts.secondaryPrice(formatter));
         ((View)fragment.loadingView.getValue()).setVisibility(View.GONE);
         // Unit.INSTANCE is the result in both branches; neither branch suspends.
         return Unit.INSTANCE;
      }
      default: {
         OtherPlansOffer otherPlans = (OtherPlansOffer)value;
         // The offer is kept as the button's tag before the button is made visible.
         ViewProperty buttonProperty = fragment.otherPlansButton;
         ((View)buttonProperty.getValue()).setTag(otherPlans);
         ((View)buttonProperty.getValue()).setVisibility(View.VISIBLE);
         return Unit.INSTANCE;
      }
      }
   }
}
