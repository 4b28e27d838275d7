/*
 * Holds the epic meaning screen's state under the EPIC_MEANING context: a mutable shown flag, and
 * the epic type read once from remote config at construction.
 */
package feature.epic_meaning.screen

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.EpicMeaningConfig
import unnamed.EpicType
import unnamed.RemoteConfig

internal class EpicMeaningViewModel(
    remoteConfig: RemoteConfig,
    private val analytics: Analytics,
) : BaseViewModel(HeadwayContext.EPIC_MEANING) {

    var shown = false

    val epicType: EpicType = remoteConfig.getConfig(EpicMeaningConfig::class).type
}
