/*
 * An analytics event named "app_onb_view". Its params are the base params plus a "source" entry
 * when a source is given.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OnboardingViewEvent extends AnalyticsEvent {
    public final String source;

    public OnboardingViewEvent(AnalyticsContext analyticsContext) {
        // The defaults pass 1, the WELCOME screen and no source.
        this(analyticsContext, 1, OnboardingScreen.WELCOME, null);
    }

    @Override
    public final String getName() {
        return "app_onb_view";
    }

    public OnboardingViewEvent(AnalyticsContext analyticsContext, int i, OnboardingScreen screen, String str) {
        super(analyticsContext, i, screen);
        analyticsContext.getClass();
        this.source = str;
    }

    @Override
    public final Map getParams() {
        Map params = super.getParams();
        // The base params are copied so the base map is left unchanged. A new "source" key goes
        // last in insertion order.
        Map result = new LinkedHashMap(params);
        String str = this.source;
        if (str != null) {
            result.put("source", str);
        }
        return result;
    }
}
