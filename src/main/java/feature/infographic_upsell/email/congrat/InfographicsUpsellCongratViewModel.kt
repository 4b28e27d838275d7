/*
 * Congratulations screen model for the infographics flow whose only behaviour is logging
 * ScreenEvent 17 under its context on reset.
 */
package feature.infographic_upsell.email.congrat

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ScreenEvent

class InfographicsUpsellCongratViewModel(
    val analytics: Analytics
) : BaseViewModel(
    HeadwayContext.INFOGRAPHICS
) {

    override fun onReset() {
        analytics.log(
            ScreenEvent(context, 17)
        )
    }
}
