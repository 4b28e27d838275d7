/*
 * Two-argument callback bound to a DiscountVariantView, whose behavior is chosen by the
 * constructor used. The one-argument constructor sets mode 0, which delegates to
 * DiscountVariantView.invokeContent with the composer and integer. The two-argument constructor
 * sets mode 1, which calls the view's a with changed flags computed from 1 and returns Unit.
 */
package unnamed;

import feature.payment.subs.offer.widget.discount.DiscountVariantView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiscountVariantHandler implements Function2 {
    public final byte mode;
    public final DiscountVariantView view;

    /**
     * The int argument is not stored; it only selects this constructor and mode 1.
     */
    public DiscountVariantHandler(DiscountVariantView discountVariantView, int i) {
        this.mode = 1;
        this.view = discountVariantView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        DiscountVariantView discountVariantView = this.view;
        cr2 composer = (cr2) obj;
        Integer num = (Integer) obj2;
        switch (mode) {
            case 0:
                return DiscountVariantView.invokeContent(discountVariantView, composer, num);
            default:
                // The integer is checked for null, but its value is not passed on.
                num.getClass();
                int stability = DiscountVariantView.STABILITY;
                discountVariantView.a(composer, DisplayUtils.changedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public DiscountVariantHandler(DiscountVariantView discountVariantView) {
        this.mode = 0;
        this.view = discountVariantView;
    }
}
