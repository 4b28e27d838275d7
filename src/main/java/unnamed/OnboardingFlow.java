/*
 * A view model that only passes the onboarding flow context and null to BaseViewModel.
 */
package unnamed;

import project.analytics.events.HeadwayContext;

public final class OnboardingFlow extends BaseViewModel {

    public OnboardingFlow() {
        super(HeadwayContext.ONBOARDING_FLOW, null);
    }

}
