/*
 * Describes an analytics event whose name and property map depend on the variant byte: 0 is the
 * cancel-flow reason confirmation, and any other value is a journey statement selection. Both read
 * the context, reason and answer fields, which the constructor's two branches assign identically.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

public final class JourneyEventPayload implements EventProperties {
   public final byte variant;
   public final AnalyticsContext context;
   public final String reason;
   public final String answer;

   public JourneyEventPayload(AnalyticsContext context, String reason, String answer, byte variant) {
      this.variant = variant;
      switch (variant) {
         case 1:
            this.context = context;
            this.reason = reason;
            this.answer = answer;
            break;
         default:
            this.context = context;
            this.reason = reason;
            this.answer = answer;
      }
   }

   @Override
   public final Map asMap() {
      String answer = this.answer;
      String reason = this.reason;
      AnalyticsContext context = this.context;
      switch (this.variant) {
         case 0: {
            Pair[] param = new Pair[2];
            String contextValue = context.getValue();
            param[0] = new Pair<>("context", contextValue);
            // Locale.ROOT keeps the lower-casing independent of the device locale; reason must be
            // non-null here. Example: "SOME_REASON" becomes "some_reason".
            String lowerReason = reason.toLowerCase(Locale.ROOT);
            param[1] = new Pair<>("reason", lowerReason);
            Map properties = MapConverter.mutableMapOf(param);
            // other_reason_text is added only when an answer exists, which is why this branch
            // starts from a mutable map.
            if (answer != null) {
               properties.put("other_reason_text", answer);
            }

            return properties;
         }
         default: {
            Pair[] param = new Pair[3];
            String contextValue = context.getValue();
            param[0] = new Pair<>("context", contextValue);
            param[1] = new Pair<>("statement", reason);
            param[2] = new Pair<>("answer", answer);
            // Here answer is stored as given, even when null.
            return MapConverter.mapOf(param);
         }
      }
   }

   @Override
   public final String getEventName() {
      switch (this.variant) {
         case 0:
            return "cancel_flow_confirm_reason";
         default:
            return "journey_statement_selected";
      }
   }
}
