/*
 * Defines three cached string properties. Each is keyed by its own numeric id, shares one ad
 * category taken from AdsConfig's registry, and has an empty string as its third argument.
 */
package unnamed;

public final class PlacementConstants {
    public static final CachedStringProperty bannerPlacement;
    public static final CachedStringProperty interstitialPlacement;
    public static final CachedStringProperty rewardedPlacement;

    static {
        // The registry's category is cast once and reused by all three properties.
        AdCategory adCategory = (AdCategory) AdsConfig.registry.category;
        bannerPlacement = new CachedStringProperty("45761323", adCategory, "");
        interstitialPlacement = new CachedStringProperty("45762029", adCategory, "");
        rewardedPlacement = new CachedStringProperty("45762030", adCategory, "");
    }
}
