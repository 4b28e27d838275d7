/*
 * Analytics event named "inapp_benefits_scroll" that adds the scroll position and screen kind to
 * the base properties.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InAppBenefitsScrollEvent extends AnalyticsEvent3 {

    public final int scrolledToPosition;
    public final boolean isTrial;

    public InAppBenefitsScrollEvent(AnalyticsContext context, int scrolledToPosition, boolean isTrial) {
        super(context);
        context.getClass();
        this.scrolledToPosition = scrolledToPosition;
        this.isTrial = isTrial;
    }

    @Override
    public final Map properties() {
        Map p = super.properties();
        // The base properties are copied into a new insertion-ordered map, so the two puts do not
        // touch the map the parent returned; screen is "trial" or "nontrial".
        Map result = new LinkedHashMap(p);
        result.put("scrolled_to_position", scrolledToPosition);
        result.put("screen", isTrial ? "trial" : "nontrial");
        return result;
    }

    @Override
    public final String getEventName() {
        return "inapp_benefits_scroll";
    }
}
