/*
 * Each constructor fixes kind from its payload type: 0 streak stats, 1 insights type, 2
 * learning-type list, 3 paywall personalization, 4 offer type, 5 shorts subtab. eventName and
 * buildParams switch on kind and cast payload to the matching type, so the two must stay paired.
 * buildParams copies the parent's parameters into a new LinkedHashMap, adds the kind's own entries
 * and returns the copy. The parent map is never changed.
 */
package unnamed;

import feature.payment.subs.offer.analytics.OfferType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

import project.analytics.events.HeadwayContext;
import project.analytics.events.common.InsightsType;

/// Analytics event whose name and parameters depend on the kind of payload it carries.
public final class TrackingEvent extends Action {
    public final Object payload;
    public final byte kind;

    @Override
    public final String eventName() {
        switch (kind) {
            case 0: {
                return "summary_finish_goal_continue";
            }
            case 1: {
                return "insights_view";
            }
            case 2: {
                return "journey_learning_type_selected";
            }
            case 3: {
                return "paywall_personalization_applied";
            }
            case 4: {
                // A ONE_TIME offer gets its own event name, and buildParams gives it no type
                // parameter.
                if ((OfferType) payload == OfferType.ONE_TIME) {
                    return "payment_one_time_offer_view";
                }
                return "payment_offer_view";
            }
            // Kind 5 and any other value land here.
            default: {
                return "shorts_subtab_switched";
            }
        }
    }

    public TrackingEvent(HeadwayContext headwayContext, StreakDayStats streakDayStats) {
        super(headwayContext);
        this.kind = 0;
        // A null context or stats fails here with a NullPointerException.
        headwayContext.getClass();
        streakDayStats.getClass();
        this.payload = streakDayStats;
    }

    @Override
    public final Map buildParams() {
        switch (kind) {
            case 0: {
                Map params = super.buildParams();
                Map mutableMap = new LinkedHashMap(params);
                // Reports the part of the goal still missing; for example, a progress percent of
                // 35.0 gives a goal_left of 65.0.
                mutableMap.put("goal_left", 100.0f - ((StreakDayStats) payload).getProgressPercent());
                return mutableMap;
            }
            case 1: {
                Map params = super.buildParams();
                Map params2 = new LinkedHashMap(params);
                params2.put("type", ((InsightsType) payload).getValue());
                return params2;
            }
            case 2: {
                Map params = super.buildParams();
                Map params3 = new LinkedHashMap(params);
                ArrayList list = (ArrayList) this.payload;
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                for (Object obj : list) {
                    String str = (String) obj;
                    // Every element must be a non-null String; a null element throws here.
                    str.getClass();
                    // Locale.ROOT keeps the lowercasing independent of the device language.
                    arrayList.add(str.toLowerCase(Locale.ROOT));
                }
                // The values are stored as a String array rather than as a list.
                params3.put("learning_type", arrayList.toArray(new String[0]));
                return params3;
            }
            case 3: {
                Map params4 = super.buildParams();
                Map params5 = new LinkedHashMap(params4);
                String str2 = ((PaywallPersonalization) payload).theme;
                // When StringsKt.N accepts the value, or the value is null, "none" is stored
                // instead; source and covers_source follow the same rule.
                if (StringsKt.N(str2)) {
                    str2 = null;
                }
                if (str2 == null) {
                    str2 = "none";
                }
                params5.put("theme", str2);
                String str3 = ((PaywallPersonalization) payload).source;
                if (StringsKt.N(str3)) {
                    str3 = null;
                }
                if (str3 == null) {
                    str3 = "none";
                }
                params5.put("source", str3);
                String str4 = ((PaywallPersonalization) payload).coversSource;
                if (StringsKt.N(str4)) {
                    str4 = null;
                }
                if (str4 == null) {
                    str4 = "none";
                }
                params5.put("covers_source", str4);
                return params5;
            }
            case 4: {
                Map params5 = super.buildParams();
                Map params2 = new LinkedHashMap(params5);
                OfferType offerType = (OfferType) payload;
                if (offerType != OfferType.ONE_TIME) {
                    // Every other offer type is sent as its enum constant name in lower case.
                    String offerName = offerType.name().toLowerCase(Locale.ROOT);
                    offerName.getClass();
                    params2.put("type", offerName);
                }
                return params2;
            }
            default: {
                Map params4 = super.buildParams();
                Map mutableMap = new LinkedHashMap(params4);
                ShortsSubtab event = (ShortsSubtab) payload;
                // Any value other than Saved, including null, is reported as forYou.
                mutableMap.put("shorts_subtab", event == ShortsSubtab.Saved ? "saved" : "forYou");
                return mutableMap;
            }
        }
    }

    public TrackingEvent(AnalyticsContext analyticsContext, OfferType offerType) {
        super(analyticsContext);
        this.kind = 4;
        analyticsContext.getClass();
        offerType.getClass();
        this.payload = offerType;
    }

    public TrackingEvent(AnalyticsContext analyticsContext, InsightsType insightsType) {
        super(analyticsContext);
        this.kind = 1;
        analyticsContext.getClass();
        insightsType.getClass();
        this.payload = insightsType;
    }

    /**
     * The list is kept by reference and read only when buildParams runs, so later changes to it
     * show up in the parameters.
     */
    public TrackingEvent(AnalyticsContext analyticsContext, ArrayList arrayList) {
        super(analyticsContext);
        this.kind = 2;
        this.payload = arrayList;
    }

    public TrackingEvent(AnalyticsContext analyticsContext, PaywallPersonalization paywallPersonalization) {
        super(analyticsContext);
        this.kind = 3;
        this.payload = paywallPersonalization;
    }

    public TrackingEvent(AnalyticsContext analyticsContext, ShortsSubtab subtab) {
        super(analyticsContext);
        this.kind = 5;
        this.payload = subtab;
    }
}
