/*
 * Serializable paywall settings: a primary and a secondary SKU, a SKU list and an enabled flag,
 * each falling back to a fixed default when absent. toPaywallConfig copies the four values into an
 * InfographicsPaywall, and isValid requires both single SKUs to be non-empty.
 */
package unnamed;

import java.util.List;

@SerializeWith
public final class InfographicsPaywallConfig implements ConfigSource {
    public static final InfographicsPaywallConfigCompanion Companion = new InfographicsPaywallConfigCompanion();
    /**
     * Per-field serializer slots in field order; only the fourth, for skus, is filled, and it is
     * created lazily in publication mode.
     */
    public static final Lazy[] childSerializers = {null, null, null, LazyFactory.lazyWithMode(LazyMode.PUBLICATION, new NodeFactoryKey((byte) 12))};
    public final String primarySku;
    public final String secondarySku;
    public final List skus;
    public final boolean enabled;

    /**
     * Bits of mask say which arguments were supplied: 1 enabled, 2 primarySku, 4 secondarySku, 8
     * skus; a clear bit means the default is used. For example, mask 3 keeps the given enabled and
     * primarySku but takes the default secondary SKU and list.
     */
    public InfographicsPaywallConfig(int mask, String primarySku, String secondarySku, List skus, boolean enabled) {
        this.enabled = (mask & 1) == 0 ? true : enabled;
        if ((mask & 2) == 0) {
            this.primarySku = "infographics_29_99";
        } else {
            this.primarySku = primarySku;
        }
        if ((mask & 4) == 0) {
            this.secondarySku = "infographics_offer_14_99";
        } else {
            this.secondarySku = secondarySku;
        }
        if ((mask & 8) == 0) {
            this.skus = kotlin.collections.b.h(new String[]{"infographics_29_99", "infographics_bs_9_99", "infographics_bs_19_99", "infographics_offer_14_99"});
        } else {
            this.skus = skus;
        }
    }

    @Override
    public final PaywallConfig toPaywallConfig() {
        return new InfographicsPaywall(this.primarySku, this.secondarySku, this.skus, this.enabled);
    }

    @Override
    public final boolean isValid() {
        // Only the two single SKUs are checked: an empty string in either fails, while the list
        // and the flag are not checked.
        return this.primarySku.length() > 0 && this.secondarySku.length() > 0;
    }

    /**
     * Gives the same values as mask 0 in the other constructor.
     */
    public InfographicsPaywallConfig() {
        this.enabled = true;
        this.primarySku = "infographics_29_99";
        this.secondarySku = "infographics_offer_14_99";
        this.skus = kotlin.collections.b.h(new String[]{"infographics_29_99", "infographics_bs_9_99", "infographics_bs_19_99", "infographics_offer_14_99"});
    }
}
