package flow.onboarding.late_auth

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

/**
 * Adds no behaviour; it only passes the ONBOARDING_FLOW ("landing") context to the base class.
 */
class LandingLateAuthViewModel : BaseViewModel(HeadwayContext.ONBOARDING_FLOW)
