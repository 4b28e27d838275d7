package flow.onboarding

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

/**
 * No behaviour of its own beyond fixing the ONBOARDING_FLOW ("landing") analytics context.
 */
class LandingViewModel : BaseViewModel(HeadwayContext.ONBOARDING_FLOW)
