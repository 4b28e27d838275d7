/*
 * Holds the paywall settings (a trial flag, a discount flag and a list of product ids) and turns
 * them into a PaywallProductsState. Both constructors fall back to the same defaults: both flags
 * false and the same three built-in product id strings.
 */
package unnamed;

import java.util.List;

@szc
public final class PaywallProductsConfig implements Configurable {

    public static final PaywallProductsConfigCompanion Companion = new PaywallProductsConfigCompanion();
    /**
     * Serializer slots for the properties; only index 2 is filled, for the list-valued productIds,
     * and the two boolean slots stay null.
     */
    public static final te7[] serializers = {
            null, null, ze7.a(hi7.PUBLICATION, new SerializerFactory((byte) 29))
    };
    public final boolean discountEnabled;
    public final boolean trialEnabled;
    public final List productIds;

    public PaywallProductsConfig() {
        List list = kotlin.collections.b.h(new String[]{
                "annually_69_99_trial7days",
                "headway_annually_89_99_trial7_pro",
                "premium_1y_99_99"});
        list.getClass();
        this.trialEnabled = false;
        this.discountEnabled = false;
        this.productIds = list;
    }

    /**
     * seen1 marks which arguments were really present. Bit 1 is trialEnabled, bit 2 is
     * discountEnabled and bit 4 is productIds, and a clear bit makes the code ignore that argument
     * and use the default. Example: seen1 = 5 takes the trial flag and the list from the
     * arguments, while discountEnabled stays false.
     */
    public PaywallProductsConfig(
            int seen1,
            List productIds,
            boolean trialEnabled,
            boolean discountEnabled) {
        if ((seen1 & 1) == 0) {
            this.trialEnabled = false;
        } else {
            this.trialEnabled = trialEnabled;
        }
        if ((seen1 & 2) == 0) {
            this.discountEnabled = false;
        } else {
            this.discountEnabled = discountEnabled;
        }
        if ((seen1 & 4) == 0) {
            this.productIds =
                    kotlin.collections.b.h(new String[]{
                            "annually_69_99_trial7days",
                            "headway_annually_89_99_trial7_pro",
                            "premium_1y_99_99"});
        } else {
            this.productIds = productIds;
        }
    }

    /**
     * Ignores defaultValue and returns the same state object that toState builds.
     */
    @Override
    public final ConfigState toFlag(boolean defaultValue) {
        return (PaywallProductsState) toState();
    }

    @Override
    public final ConfigState toState() {
        return new PaywallProductsState(this.trialEnabled, this.discountEnabled, this.productIds);
    }
}
