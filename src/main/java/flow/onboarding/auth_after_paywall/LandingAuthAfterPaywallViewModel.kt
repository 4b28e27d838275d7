/*
 * Adds nothing to BaseViewModel except the ONBOARDING_FLOW context.
 */
package flow.onboarding.auth_after_paywall

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

class LandingAuthAfterPaywallViewModel : BaseViewModel(HeadwayContext.ONBOARDING_FLOW)
