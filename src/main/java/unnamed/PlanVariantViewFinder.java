/*
 * Lazy lookup of one TextView inside a PaymentPlanVariantView, selected by `kind`: 0 info, 1
 * title, 2 price, 3 price period, any other value rate. Each invoke repeats the findViewById call,
 * so a caller that wants a cached view must keep the result.
 */
package unnamed;

import android.widget.TextView;

import com.miretra.books.R;

import feature.payment.subs.widget.plan.PaymentPlanVariantView;

import kotlin.jvm.functions.Function0;

public final class PlanVariantViewFinder implements Function0 {

    public final byte kind;

    public final PaymentPlanVariantView view;

    public PlanVariantViewFinder(PaymentPlanVariantView paymentPlanVariantView, byte kind) {
        this.kind = kind;
        this.view = paymentPlanVariantView;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (TextView) this.view.findViewById(R.id.tv_plan_variant_info);
            case 1:
                return (TextView) this.view.findViewById(R.id.tv_plan_variant_title);
            case 2:
                return (TextView) this.view.findViewById(R.id.tv_plan_variant_price);
            case 3:
                return (TextView) this.view.findViewById(R.id.tv_plan_variant_price_period);
            default:
                // A missing id makes findViewById return null, and the cast passes it through
                // unchanged.
                return (TextView) this.view.findViewById(R.id.tv_plan_variant_rate);
        }
    }
}
