/*
 * Holds no logic; it only assigns the onboarding-flow analytics context.
 */
package flow.onboarding.paywall_after_benefits

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

class LandingPaywallAfterBenefitsViewModel : BaseViewModel(HeadwayContext.ONBOARDING_FLOW)
