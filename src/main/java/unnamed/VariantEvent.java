/*
 * Builds an analytics Action whose event name and parameter map both depend on the variant byte,
 * with one string value per event. Parameters copy the base map from super into a LinkedHashMap,
 * so the base entries come first, followed by one or two keys for the variant. The HeadwayContext
 * constructor always produces variant 4, the translate event.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import project.analytics.events.HeadwayContext;

public final class VariantEvent extends Action {
    public final byte variant;
    public final String value;

    public VariantEvent(AnalyticsContext analyticsContext, String value, byte variant) {
        super(analyticsContext);
        this.variant = variant;
        // For variant 2, getClass throws NullPointerException on a null value, so a null book_id
        // never gets past construction. The other variants accept null here.
        if (this.variant == (byte) 2) {
            value.getClass();
        }
        this.value = value;
    }

    public VariantEvent(HeadwayContext headwayContext, String value) {
        super(headwayContext);
        // Fixed to variant 4, whose parameters call value.length(), so a null value fails later in
        // getParams rather than here.
        this.variant = (byte) 4;
        this.value = value;
    }

    @Override
    public final Map getParams() {
        LinkedHashMap linkedHashMap;
        String type;
        switch (this.variant) {
            case (byte) 0:
                linkedHashMap = new LinkedHashMap(super.getParams());
                // Variant 0 substitutes "general" when value is null, so its type key is never
                // null.
                if (this.value == null) {
                    type = "general";
                } else {
                    type = this.value;
                }
                linkedHashMap.put("type", type);
                return linkedHashMap;
            case (byte) 1:
                linkedHashMap = new LinkedHashMap(super.getParams());
                // Variants 1, 2, 5 to 8 and 10 to 14 put value unconditionally, so their key is
                // present even when value is null.
                linkedHashMap.put("screen", this.value);
                return linkedHashMap;
            case (byte) 2:
                linkedHashMap = new LinkedHashMap(super.getParams());
                linkedHashMap.put("book_id", this.value);
                return linkedHashMap;
            case (byte) 3:
                linkedHashMap = new LinkedHashMap(super.getParams());
                // Variant 3 adds book_id only when a value exists, and variant 9 and the default
                // branch follow the same optional pattern.
                if (this.value != null) {
                    linkedHashMap.put("book_id", this.value);
                }
                return linkedHashMap;
            case (byte) 4:
                linkedHashMap = new LinkedHashMap(super.getParams());
                linkedHashMap.put("text", this.value);
                // Adds the character count alongside the text: "hello" gives text "hello" and
                // length 5.
                linkedHashMap.put("length", Integer.valueOf(this.value.length()));
                return linkedHashMap;
            case (byte) 5:
                linkedHashMap = new LinkedHashMap(super.getParams());
                linkedHashMap.put("source", this.value);
                return linkedHashMap;
            case (byte) 6:
                linkedHashMap = new LinkedHashMap(super.getParams());
                linkedHashMap.put("email", this.value);
                return linkedHashMap;
            case (byte) 7:
                linkedHashMap = new LinkedHashMap(super.getParams());
                linkedHashMap.put("product_id", this.value);
                return linkedHashMap;
            case (byte) 8:
                linkedHashMap = new LinkedHashMap(super.getParams());
                linkedHashMap.put("email", this.value);
                return linkedHashMap;
            case (byte) 9:
                linkedHashMap = new LinkedHashMap(super.getParams());
                if (this.value != null) {
                    linkedHashMap.put("for_subreason", this.value);
                }
                return linkedHashMap;
            case (byte) 10:
                linkedHashMap = new LinkedHashMap(super.getParams());
                linkedHashMap.put("step", this.value);
                return linkedHashMap;
            case (byte) 11:
                linkedHashMap = new LinkedHashMap(super.getParams());
                linkedHashMap.put("step", this.value);
                return linkedHashMap;
            case (byte) 12:
                linkedHashMap = new LinkedHashMap(super.getParams());
                linkedHashMap.put("url", this.value);
                // Variants 12 and 13 share one event name and are told apart only by this fixed
                // source value, "banner" versus "library".
                linkedHashMap.put("source", "banner");
                return linkedHashMap;
            case (byte) 13:
                linkedHashMap = new LinkedHashMap(super.getParams());
                linkedHashMap.put("url", this.value);
                linkedHashMap.put("source", "library");
                return linkedHashMap;
            case (byte) 14:
                linkedHashMap = new LinkedHashMap(super.getParams());
                linkedHashMap.put("url", this.value);
                return linkedHashMap;
            default:
                // Every variant from 15 up lands here and in the matching default of getEventName.
                linkedHashMap = new LinkedHashMap(super.getParams());
                if (this.value != null) {
                    linkedHashMap.put("feedback", this.value);
                }
                return linkedHashMap;
        }
    }

    @Override
    public final String getEventName() {
        // Each case matches the variant of the same number in getParams, so a new variant needs a
        // case in both switches to avoid falling into the review-feedback default.
        switch (this.variant) {
            case (byte) 0:
                return "ai_tutor_widget_loaded";
            case (byte) 1:
                return "journey_benefits_view";
            case (byte) 2:
                return "highlights_view";
            case (byte) 3:
                return "content_view";
            case (byte) 4:
                return "translate";
            case (byte) 5:
                return "contact_support";
            case (byte) 6:
                return "payment_gift_submit";
            case (byte) 7:
                return "inapp_purchase_intent";
            case (byte) 8:
                return "login_opt_in_infographics_email_submit";
            case (byte) 9:
                return "cancel_subscription_stories_feedback";
            case (byte) 10:
                return "ls_paywall_app_to_web_step_view";
            case (byte) 11:
                return "landing_split_paywall_step_view";
            case (byte) 12:
                return "physical_good_subupsell_click";
            case (byte) 13:
                return "physical_good_subupsell_click";
            case (byte) 14:
                return "physical_good_subupsell";
            default:
                return "review_feedback_confirm";
        }
    }
}
