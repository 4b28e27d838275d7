/*
 * A view model tied to the web screen context that holds only an analytics logger.
 */
package feature.compliance

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics

class WebViewModel(val interactor: Analytics) : BaseViewModel(HeadwayContext.WEB)
