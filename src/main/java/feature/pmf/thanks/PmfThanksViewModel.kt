/*
 * Adds no state or behaviour; it only passes the PMF_SURVEY context to BaseViewModel.
 */
package feature.pmf.thanks

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

class PmfThanksViewModel : BaseViewModel(HeadwayContext.PMF_SURVEY)
