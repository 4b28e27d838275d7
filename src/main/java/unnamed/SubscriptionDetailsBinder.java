/*
 * Updates the manage-subscription screen from values emitted by a flow. The kind byte decides
 * which value type arrives and which views it drives. Kind 0 takes a Boolean that switches between
 * active and inactive content, and kind 1 takes the plan text. Any other kind takes a
 * SubscriptionState that fills the status, billing date, divider and active-only views. Views are
 * reached through the screen's lazy holders, and every emission returns Unit.
 */
package unnamed;

import android.view.View;

import com.miretra.books.R;

import feature.payment.subs.cancel_flow.manage_subscription.view.ManageSubscriptionInfoView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class SubscriptionDetailsBinder implements z15 {
    public final byte kind;
    public final ManageSubscriptionScreen screen;

    public SubscriptionDetailsBinder(ManageSubscriptionScreen screen, byte kind) {
        this.kind = kind;
        this.screen = screen;
    }

   @Override
   public final Object emit(Object value, i63 continuation) {
      byte kind = this.kind;
      ManageSubscriptionScreen screen = this.screen;
      // The empty string is the shared fallback text for both a null plan and a missing end date.
      String s = "";
      switch(kind) {
      case 0: {
         // Exactly one of the active and inactive content views is visible. True shows the active
         // content.
         boolean shown = (Boolean)value;
         LazyViewHolder activeView = screen.activeContent;
         short activeVisibility = View.GONE;
         if(shown) {
            activeVisibility = View.VISIBLE;
         }

         ((View)activeView.getValue()).setVisibility(activeVisibility);

         LazyViewHolder inactiveView = screen.inactiveContent;
         int inactiveVisibility = View.VISIBLE;
         if(shown) {
            inactiveVisibility = View.GONE;
         }

         ((View)inactiveView.getValue()).setVisibility(inactiveVisibility);
         break;
      }
      case 1: {
         // A null text is shown as empty and hides the plan row. Blank text also hides it: three
         // spaces are set as the value, but the row is GONE.
         String text = (String)value;
         LazyViewHolder planView = screen.planInfo;
         if(text != null) {
            s = text;
         }

         ((ManageSubscriptionInfoView)planView.getValue()).setValue(s);
         ManageSubscriptionInfoView planInfo = (ManageSubscriptionInfoView)planView.getValue();
         int visibility = View.GONE;
         if(text != null && !StringsKt.isBlank(text)) {
            visibility = View.VISIBLE;
         }

         planInfo.setVisibility(visibility);
         break;
      }
      default: {
         SubscriptionState state = (SubscriptionState)value;
         LazyViewHolder billingView = screen.billingDateInfo;
         LazyViewHolder statusView = screen.statusInfo;
         ManageSubscriptionInfoView status = (ManageSubscriptionInfoView)statusView.getValue();
         String label;
         // Active uses value color 1 with the active label; otherwise value color 2 with the
         // canceled label.
         if(state.active) {
            status.setValueColor(1);
            label = screen.resolveString(R.string.active);
            status.setValue(label);
         } else {
            status.setValueColor(2);
            label = screen.resolveString(R.string.canceled);
            status.setValue(label);
         }

         // The title reads next billing when the subscription renews and active till otherwise,
         // whether or not an end date exists.
         LocalDate endDate = state.endDate;
         ((ManageSubscriptionInfoView)billingView.getValue()).setTitle(screen.resolveString(state.renewing?R.string.cancel_subscription_manage_subscription_info_next_billing:R.string.cancel_subscription_manage_subscription_info_active_till));
         boolean dividerHidden = false;
         ((ManageSubscriptionInfoView)billingView.getValue()).setVisibility(endDate != null ? View.VISIBLE : View.GONE);
         ManageSubscriptionInfoView billing = (ManageSubscriptionInfoView)billingView.getValue();
         // The date shows the full month name, the day and a four-digit year in the default
         // locale. With no end date the row is hidden and its value is cleared to empty.
         if(endDate != null) {
            s = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.getDefault()).format(endDate);
         }

         billing.setValue(s);
         ManageSubscriptionInfoView statusInfo = (ManageSubscriptionInfoView)statusView.getValue();
         boolean dividerVisible = dividerHidden;
         // The status divider follows the billing row's visibility, which was set just above, so
         // it shows only when an end date exists.
         if(((ManageSubscriptionInfoView)billingView.getValue()).getVisibility() == View.VISIBLE) {
            dividerVisible = true;
         }

         statusInfo.setDividerVisible(dividerVisible);
         ((View)screen.activeOnlyView.getValue()).setVisibility(state.active ? View.VISIBLE : View.GONE);
      }
      }

      return Unit.INSTANCE;
   }
}
