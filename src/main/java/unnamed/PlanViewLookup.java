/*
 * Resolves one text view inside a horizontal plan card, chosen by the index fixed at construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.miretra.books.R;

import feature.payment.subs.offer.renew_subscription.HorizontalPlanWithMessage;

import kotlin.jvm.functions.Function0;

public final class PlanViewLookup implements Function0 {
   public final byte viewIndex;
   public final HorizontalPlanWithMessage planView;

   public PlanViewLookup(HorizontalPlanWithMessage planView, byte viewIndex) {
      this.viewIndex = viewIndex;
      this.planView = planView;
   }

   @Override
   public final Object invoke() {
      byte viewIndex = this.viewIndex;
      View view = this.planView;
      // Indexes 0 to 3 pick tv_budge, tv_title, tv_new_price and tv_old_price; any other value,
      // including negatives, falls back to tv_price_rate.
      switch(viewIndex) {
      case 0:
         // Each call searches the view tree again and yields null if the id is absent.
         return (TextView)view.findViewById(R.id.tv_budge);
      case 1:
         return (TextView)view.findViewById(R.id.tv_title);
      case 2:
         return (TextView)view.findViewById(R.id.tv_new_price);
      case 3:
         return (TextView)view.findViewById(R.id.tv_old_price);
      default:
         return (TextView)view.findViewById(R.id.tv_price_rate);
      }
   }
}
