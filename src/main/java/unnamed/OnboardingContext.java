/*
 * Analytics context fixed to the onboarding flow.
 */
package unnamed;

import project.analytics.events.HeadwayContext;

public final class OnboardingContext extends AnalyticsContextBase {
    public OnboardingContext() {
        super(HeadwayContext.ONBOARDING_FLOW, null);
    }
}
