/*
 * Collects three kinds of value for the renew-subscription screen, chosen by the kind byte given
 * at construction: a plan, a loading flag or a renewal state. The plan case fills the plan card's
 * title, prices and discount badge, binds the action label's click and hides the divider. The
 * loading case toggles the loading view, and the state case sets a coloured title text. Each emit
 * updates views on the screen and returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miretra.books.R;

import feature.payment.subs.offer.renew_subscription.HorizontalPlanWithMessage;

import java.util.Objects;

import kotlin.Unit;

public final class RenewSubscriptionCollector implements FlowCollector {
    public final byte kind;
    public final RenewSubscriptionScreen screen;

    public RenewSubscriptionCollector(RenewSubscriptionScreen screen, byte kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        byte kind = this.kind;
        // GONE serves as the hidden state for both the divider and the loading view.
        int visible = View.GONE;
        RenewSubscriptionScreen screen = this.screen;
        switch (kind) {
            case 0: {
                SubscriptionOfferDetails plan = (SubscriptionOfferDetails) value;
                ((TextView) screen.actionLabel.getValue()).setOnClickListener(new PlanClickListener(screen, plan, (byte) 1));
                LazyViewHolder planHolder = screen.planHolder;
                HorizontalPlanWithMessage offerPlan = (HorizontalPlanWithMessage) planHolder.getValue();
                PlanTitleFormatter titleFormatter = new PlanTitleFormatter(Objects.requireNonNull(offerPlan.getContext()), plan);
                offerPlan.setTitle(titleFormatter.format());
                offerPlan.setOldPrice(PriceFormatter.formatOldPrice(titleFormatter));
                PricingStep easy = plan.getCheapestStep();
                // With no cheapest step the new price becomes an empty string rather than null.
                offerPlan.setNewPrice(easy != null ? easy.formatPrice() : "");
                HorizontalPlanWithMessage badgePlan = (HorizontalPlanWithMessage) planHolder.getValue();
                // The badge is the resource string formatted with the discount percent, which is
                // computed from the plan's trial phase and its cheapest step.
                badgePlan.setBadge(offerPlan.getContext().getString(R.string.renew_subscription_plan_offer_discount_badge, new Integer(DiscountCalculator.discountPercent(plan.getTrialPhase(), plan.getCheapestStep()))));
                offerPlan.setActivated(true);
                ((View) screen.dividerView.getValue()).setVisibility(visible);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean loading = (Boolean) value;
                ((View) screen.loadingView.getValue()).setVisibility(loading ? View.VISIBLE : visible);
                return Unit.INSTANCE;
            }
            default: {
                RenewalState state = (RenewalState) value;
                TextView textView = (TextView) screen.titleLabel.getValue();
                Context context = screen.requireContext();
                String description;
                boolean isTrial = state.isTrial;
                boolean isExpired = state.isExpired;
                // Only an expired trial gets the trial string; in every other case isExpired alone
                // picks between the two non-trial strings.
                if (isExpired && isTrial) {
                    description = context.getString(R.string.renew_subscription_title_trial_expires);
                } else {
                    description = isExpired ? context.getString(R.string.renew_subscription_title_non_trial_expires) : context.getString(R.string.renew_subscription_title_non_trial_expired);
                }
                description.getClass();
                // The chosen text is coloured with the theme's orange accent attribute, and the
                // quoted message goes to resolveColor together with that attribute and the
                // context.
                textView.setText(SpannableUtils.colorText(ThemeUtils.resolveColor(R.attr.colorAccentOrange, context, "getPaintedText Error on getting color"), description));
                return Unit.INSTANCE;
            }
        }
    }
}
