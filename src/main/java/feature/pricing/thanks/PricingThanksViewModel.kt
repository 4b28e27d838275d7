/*
 * Adds no state or behaviour; it only passes the PRICING_SURVEY context to BaseViewModel.
 */
package feature.pricing.thanks

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

class PricingThanksViewModel : BaseViewModel(HeadwayContext.PRICING_SURVEY)
