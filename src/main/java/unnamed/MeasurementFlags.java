/*
 * Declares one boolean flag, default false, registered once through the shared flag builder when
 * the class loads.
 */
package unnamed;

public final class MeasurementFlags
{
    public static final FlagValue lastDeepLinkReferrerCampaign;
    
    static {
        lastDeepLinkReferrerCampaign = FlagRegistry.builder.createBoolean("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
    }
}
