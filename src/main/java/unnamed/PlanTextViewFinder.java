/*
 * Finds one text view inside a payment plan view when invoked, and the which code fixed at
 * construction selects the view. Code 0 gives the info view, 1 the title, 2 the price, 3 the old
 * price and 4 the rate. Every other value gives the old rate. Each call runs findViewById again on
 * the stored view, so the view must already hold these ids.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.miretra.books.R;

import feature.payment.subs.widget.plan.PaymentPlanView;

import kotlin.jvm.functions.Function0;

public final class PlanTextViewFinder implements Function0 {
    public final PaymentPlanView view;
    public final byte which;

    public PlanTextViewFinder(PaymentPlanView paymentPlanView, byte which) {
        this.which = which;
        this.view = paymentPlanView;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte which = this.which;
        View view = this.view;
        // Any value outside 0 to 4, negatives included, falls through to the default case and
        // returns the old rate view.
        switch (which) {
            case 0:
                int styleInfo = PaymentPlanView.DEFAULT_STYLE;
                return (TextView) view.findViewById(R.id.tv_plan_info);
            case 1:
                int styleTitle = PaymentPlanView.DEFAULT_STYLE;
                return (TextView) view.findViewById(R.id.tv_plan_title);
            case 2:
                int stylePrice = PaymentPlanView.DEFAULT_STYLE;
                return (TextView) view.findViewById(R.id.tv_plan_price);
            case 3:
                int styleOldPrice = PaymentPlanView.DEFAULT_STYLE;
                return (TextView) view.findViewById(R.id.tv_plan_old_price);
            case 4:
                int styleRate = PaymentPlanView.DEFAULT_STYLE;
                return (TextView) view.findViewById(R.id.tv_plan_rate);
            default:
                int styleOldRate = PaymentPlanView.DEFAULT_STYLE;
                return (TextView) view.findViewById(R.id.tv_plan_old_rate);
        }
    }
}
