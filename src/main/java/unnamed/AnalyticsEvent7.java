/*
 * Builds one of four analytics events from a context, a string and a kind byte. The constructor
 * null-checks its arguments and stores them, and getEventName and properties switch on the same
 * kind, so one instance yields a matching name and property map. Each map holds the context's
 * value under "context", and the stored string appears as "message" or "source" depending on the
 * kind.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * One class serves four events. kind selects the event name in getEventName and the property keys
 * in properties.
 */
public final class AnalyticsEvent7 implements EventSpec {
    /**
     * Values 0, 1 and 2 select their own branches below; every other value shares the default
     * branches.
     */
    public final byte kind;
    public final AnalyticsContext context;
    public final String message;

    public AnalyticsEvent7(AnalyticsContext context, String errorType, byte type) {
        this.kind = type;
        // All branches store the same values; they differ only in which arguments getClass()
        // checks, and that call throws NullPointerException on null.
        switch (type) {
            case 1: {
                context.getClass();
                errorType.getClass();

                this.context = context;
                this.message = errorType;
                break;
            }
            case 2: {
                context.getClass();

                this.context = context;
                this.message = errorType;
                break;
            }
            case 3: {
                context.getClass();

                this.context = context;
                this.message = errorType;
                break;
            }

            // Kind 0 and every value outside 1 to 3 land here, so for kind 0 a null errorType is
            // accepted.
            default: {
                context.getClass();

                this.context = context;
                this.message = errorType;
            }
        }
    }

    @Override
    public Map<String, Object> properties() {
        String errorType = this.message;
        AnalyticsContext context = this.context;
        switch (this.kind) {
            case 0: {
                String string3 = context.getValue();
                // Only kind 0 turns a null message into an empty string.
                String string4 = errorType != null ? errorType : "";
                return MapsKt.mapOf(new Pair[]{new Pair("context", string3), new Pair("message", string4)});
            }
            case 1: {
                String string = context.getValue();
                return (Map) MapsKt.linkedMapOf(new Pair[]{new Pair<String, String>("context", string), new Pair<String, String>("source", errorType)});
            }
            case 2: {
                String string11 = context.getValue();
                String string12 = "ANONYMOUS";
                // Locale.ROOT keeps the lowercasing independent of the default locale, so
                // "ANONYMOUS" always becomes "anonymous".
                String string13 = string12.toLowerCase(Locale.ROOT);
                string13.getClass();
                return MapsKt.mapOf(new Pair[]{new Pair<String, String>("context", string11), new Pair<String, String>("provider", string13), new Pair<String, String>("message", errorType)});
            }
            default: {
                String string5 = context.getValue();
                return MapsKt.mapOf(new Pair[]{new Pair<String, String>("context", string5), new Pair<String, String>("message", errorType)});
            }
        }
    }

    @Override
    public String getEventName() {
        switch (this.kind) {
            case 0:
                return "delete_account_error";
            case 1:
                return "headway_shop_banner_intent";
            case 2:
                return "pre_auth_error";
            default:
                return "reset_pass_error";
        }
    }
}
