/*
 * Analytics event named review_view that adds a with_feedback flag to the properties built by
 * AnalyticsEvent5.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReviewViewEvent extends AnalyticsEvent5 {
   public final boolean withFeedback;

   public ReviewViewEvent(AnalyticsContext context, ReviewConfig config, boolean withFeedback) {
      super(context, "review_view", config);
      this.withFeedback = withFeedback;
   }

   @Override
   public final Map buildEventProperties() {
      Map properties = super.buildEventProperties();
      // The flag is put into a copy, so the parent's map is not changed, and insertion order keeps
      // the inherited keys first.
      Map result = new LinkedHashMap(properties);
      result.put("with_feedback", Boolean.valueOf(this.withFeedback));
      return result;
   }
}
