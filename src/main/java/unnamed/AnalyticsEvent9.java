/*
 * Describes one analytics event picked by a byte id. getEventName maps the id to a fixed event
 * name, and getParameters builds the parameter map, which is almost always a single "context"
 * entry holding the AnalyticsContext's getValue. Both constructors store the id and the context.
 * Only the two-argument constructor null-checks the context. Ids 14, 15, 23 and 24 build their
 * maps in their own way, and every other id follows the single-entry pattern.
 */
package unnamed;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AnalyticsEvent9 implements EventSpec {
    /**
     * Supplies the value of the "context" parameter. It can be null only when the four-argument
     * constructor built the event, and then getEventName and ids 15, 23 and 24 of getParameters
     * are the only paths that do not throw.
     */
    public final AnalyticsContext source;
    /**
     * Chooses both the event name and the parameter shape. Values 0 to 24 have their own names,
     * and any other byte, including a negative one, gets "vocabulary_view" and the plain
     * single-entry map.
     */
    public final byte eventType;

    /**
     * Stores the context as given, with none of the null check the two-argument constructor
     * performs, and the two boolean arguments play no part in the result.
     */
    public AnalyticsEvent9(AnalyticsContext value, byte id, boolean flag, boolean otherFlag) {
        this.eventType = id;
        this.source = value;
    }

    /**
     * Every branch, default included, calls getClass on the context before storing it, so a null
     * context throws NullPointerException whatever the id. The branches differ only in the id they
     * match, and ids 15, 23 and 24 reach the default branch, which does the same thing.
     */
    public AnalyticsEvent9(AnalyticsContext jourrnayValue, byte id) {
        this.eventType = id;
        switch (id) {
            case 0:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 1:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 2:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 3:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 4:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 5:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 6:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 7:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 8:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 9:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 10:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 11:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 12:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 13:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 14:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 16:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 17:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 18:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 19:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 20:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 21:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 22:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            case 25:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
            default:
                jourrnayValue.getClass();
                this.source = jourrnayValue;
                return;
        }
    }

    /**
     * Returns an immutable map from Collections.singletonMap for every id except 14. For example,
     * id 3 with a context whose getValue is "x" gives the one-entry map {context=x}.
     */
    @Override
    public final Map getParameters() {
        String value;

        switch (this.eventType) {
            // Ids 0 to 13, 16 to 22 and the default share this shape. They read the context
            // directly, so a null context throws here and a null value becomes a null map value.
            case 0:
                return Collections.singletonMap("context", this.source.getValue());
            case 1:
                return Collections.singletonMap("context", this.source.getValue());
            case 2:
                return Collections.singletonMap("context", this.source.getValue());
            case 3:
                return Collections.singletonMap("context", this.source.getValue());
            case 4:
                return Collections.singletonMap("context", this.source.getValue());
            case 5:
                return Collections.singletonMap("context", this.source.getValue());
            case 6:
                return Collections.singletonMap("context", this.source.getValue());
            case 7:
                return Collections.singletonMap("context", this.source.getValue());
            case 8:
                return Collections.singletonMap("context", this.source.getValue());
            case 9:
                return Collections.singletonMap("context", this.source.getValue());
            case 10:
                return Collections.singletonMap("context", this.source.getValue());
            case 11:
                return Collections.singletonMap("context", this.source.getValue());
            case 12:
                return Collections.singletonMap("context", this.source.getValue());
            case 13:
                return Collections.singletonMap("context", this.source.getValue());
            case 14:
                // Id 14 is the only case with a second entry, "provider", holding the constant
                // lower-cased under Locale.ROOT, so the result does not depend on the device's
                // default locale. The map from mapOf therefore has two entries.
                String contextValue = this.source.getValue();
                String provider = "ANONYMOUS".toLowerCase(Locale.ROOT);
                provider.getClass();
                return MapsKt.mapOf(new Pair("context", contextValue), new Pair("provider", provider));
            case 15:
                // Ids 15, 23 and 24 accept a missing context and a null value alike and substitute
                // an empty string, so their map never holds null.
                if(this.source != null) {
                    value = this.source.getValue();
                    if (value == null) {
                        value = "";
                    }
                } else {
                    value = "";
                }
                return Collections.singletonMap("context", value);
            case 16:
                return Collections.singletonMap("context", this.source.getValue());
            case 17:
                return Collections.singletonMap("context", source.getValue());
            case 18:
                return Collections.singletonMap("context", source.getValue());
            case 19:
                return Collections.singletonMap("context", source.getValue());
            case 20:
                return Collections.singletonMap("context", source.getValue());
            case 21:
                return Collections.singletonMap("context", source.getValue());
            case 22:
                return Collections.singletonMap("context", source.getValue());
            case 23:
                if(this.source != null) {
                    value = this.source.getValue();
                    if (value == null) {
                        value = "";
                    }
                } else {
                    value = "";
                }
                return Collections.singletonMap("context", value);
            case 24:
                if(this.source != null) {
                    value = this.source.getValue();
                    if (value == null) {
                        value = "";
                    }
                } else {
                    value = "";
                }
                return Collections.singletonMap("context", value);
            // Ids 25 and above and negative ids arrive here and behave like the plain cases,
            // throwing if the context is null.
            default:
                return Collections.singletonMap("context", this.source.getValue());
        }
    }

    /**
     * A pure lookup that never touches source, so it works even when the context is null. For
     * example, id 11 yields "manage_subscription_App_to_web_view" and id 30 yields
     * "vocabulary_view".
     */
    @Override
    public final String getEventName() {
        switch (this.eventType) {
            case 0:
                return "journey_double_press_exit_trigger";
            case 1:
                return "journey_exit";
            case 2:
                return "journey_explain_summary_view";
            case 3:
                return "journey_gender_view";
            case 4:
                return "journey_life_goal_view";
            case 5:
                return "journey_mixed_format_benefit_view";
            case 6:
                return "journey_request_notifications_view";
            case 7:
                return "journey_social_proof_view";
            case 8:
                return "journey_statement_view";
            case 9:
                return "journey_summaries_amount_view";
            case 10:
                return "journey_time_period_view";
            case 11:
                return "manage_subscription_App_to_web_view";
            case 12:
                return "manage_subscription_view";
            case 13:
                return "other_plans_view";
            case 14:
                return "pre_auth_intent";
            case 15:
                return "privacy_policy_clicked";
            case 16:
                return "repetition_view";
            case 17:
                return "reset_pass_intent";
            case 18:
                return "reset_pass_success";
            case 19:
                return "auth_reset_view";
            case 20:
                return "settings_notifications_view";
            case 21:
                return "settings_view";
            case 22:
                return "splash_view";
            case 23:
                return "subscr_terms_clicked";
            case 24:
                return "terms_clicked";
            default:
                return "vocabulary_view";
        }
    }
}
