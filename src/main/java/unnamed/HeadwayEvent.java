/*
 * Analytics event whose kind byte picks both its event name and any extra entries added to the
 * base Action parameters. eventName maps each kind to a fixed string, and unlisted kinds fall back
 * to a paywall payment-intent name. params copies the parent's map and adds at most two
 * kind-specific entries. Several kinds share a name and differ only by a parameter, such as kinds
 * 8 and 9, which both report tab_switched with different tab values. The three constructors take
 * either an AnalyticsContext or a HeadwayContext.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import project.analytics.events.HeadwayContext;

public final class HeadwayEvent extends Action {
    /**
     * Set once at construction and read by both switches below, so a new kind needs matching cases
     * in eventName and params.
     */
    public final byte kind;

    public HeadwayEvent(AnalyticsContext analyticsContext, byte kind) {
        super(analyticsContext);
        this.kind = kind;
    }

    /**
     * Extra entries go into a new LinkedHashMap built from the parent's parameters, so the
     * parent's map is not edited and the base keys come first in iteration order.
     */
    @Override
    public Map params() {
        switch (this.kind) {
            case 0: {
                Map<String, Object> map = super.params();
                LinkedHashMap linkedHashMap = new LinkedHashMap(map);
                linkedHashMap.put("from", "progress_click");

                return linkedHashMap;
            }
            // These kinds add nothing and return the parent's map as it is.
            case 1:
            case 2:
            case 3:
            case 4:
            case 7:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 27:
            case 29:
                return super.params();

            // Kinds 5 and 6 share one event name; the value entry tells a finish choice from a
            // continue choice.
            case 5: {
                LinkedHashMap linkedHashMap = new LinkedHashMap(super.params());
                linkedHashMap.put("value", "finish");

                return linkedHashMap;
            }

            case 6: {
                LinkedHashMap linkedHashMap = new LinkedHashMap(super.params());
                linkedHashMap.put("value", "continue");

                return linkedHashMap;
            }

            case 8: {
                LinkedHashMap linkedHashMap = new LinkedHashMap(super.params());
                linkedHashMap.put("tab", "up_next");

                return linkedHashMap;
            }

            case 9: {
                LinkedHashMap linkedHashMap = new LinkedHashMap(super.params());
                linkedHashMap.put("tab", "recently_played");

                return linkedHashMap;
            }

            case 11: {
                LinkedHashMap linkedHashMap = new LinkedHashMap(super.params());
                linkedHashMap.put("funnel", "career");

                return linkedHashMap;
            }

            // Kind 20 adds two entries, discounted=true and type=BESTSELLERS.
            case 20: {
                LinkedHashMap linkedHashMap = new LinkedHashMap(super.params());
                Boolean discounted = true;
                linkedHashMap.put("discounted", discounted);
                linkedHashMap.put("type", "BESTSELLERS");

                return linkedHashMap;
            }

            case 26: {
                LinkedHashMap linkedHashMap = new LinkedHashMap(super.params());
                linkedHashMap.put("type", "infographics");

                return linkedHashMap;
            }

            case 28: {
                LinkedHashMap linkedHashMap = new LinkedHashMap(super.params());
                linkedHashMap.put("pop_up", "manage");

                return linkedHashMap;
            }
        }
        // Only kinds outside 0 to 29, including negative bytes, reach this line, and they get the
        // parent's parameters unchanged.
        return super.params();
    }

    @Override
    public final String eventName() {
        // Example: kind 11 returns test_results_click, while kind 29 or any other unlisted value
        // falls through to the default name below.
        switch (this.kind) {
            case 0:
                return "activity_tap";
            case 1:
                return "b2b_demo_request_action";
            case 2:
                return "b2b_demo_request_view";
            case 3:
                return "b2b_info_view";
            case 4:
                return "book_content_legal_disclaimer_clicked";
            case 5:
                return "summary_finish_goal_continue_selected";
            case 6:
                return "summary_finish_goal_continue_selected";
            case 7:
                return "autoplay_scroll";
            case 8:
                return "tab_switched";
            case 9:
                return "tab_switched";
            case 10:
                return "payment_cancel_in_play_store_pressed";
            case 11:
                return "test_results_click";
            case 12:
                return "email_verification_offer_confirmed";
            case 13:
                return "content_loaded";
            case 14:
                return "dont_want_to_pay_pressed";
            case 15:
                return "dont_want_to_pay_start_trial_pressed";
            case 16:
                return "explore_view";
            case 17:
                return "infographics_upsell_confirm_email_view";
            case 18:
                return "infographics_upsell_congrat_view";
            case 19:
                return "infographics_upsell_resend_view";
            case 20:
                return "infographics_upsell_offer_view";
            case 21:
                return "journey_intimacy_coach_interacted";
            case 22:
                return "journey_intimacy_coach_trial_intent";
            case 23:
                return "journey_learning_type_view";
            case 24:
                return "all_plans_view";
            case 25:
                return "library_view";
            case 26:
                return "login_opt_in_congrat_view";
            case 27:
                return "login_opt_in_infographics_email_view";
            case 28:
                return "discover_for_you_view";
        }
        // Used for kind 29 and for any value outside 0 to 28.
        return "ls_paywall_app_to_web_payment_intent";
    }

    /**
     * The two boolean arguments are accepted but not stored, so the event behaves as if built with
     * the two-argument constructor.
     */
    public HeadwayEvent(AnalyticsContext analyticsContext, byte kind, boolean flag, boolean otherFlag) {
        super(analyticsContext);
        this.kind = kind;
    }

    public HeadwayEvent(HeadwayContext headwayContext, byte kind) {
        super(headwayContext);
        this.kind = kind;
    }
}
