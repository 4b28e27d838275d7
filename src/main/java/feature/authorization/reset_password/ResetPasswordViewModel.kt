package feature.authorization.reset_password

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AppBuildFlags
import unnamed.ConfigProvider
import unnamed.EventChannel
import unnamed.LiveDataHolder
import unnamed.RemoteConfig
import unnamed.RemoteFlagConfig
import unnamed.RestoreEmailUseCase
import unnamed.ScreenEvent

class ResetPasswordViewModel(
    private val restoreEmailUseCase: RestoreEmailUseCase,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig
) : BaseViewModel(HeadwayContext.AUTH_RESET_PASS) {
    /**
     * True only if both flags hold. It is captured at construction and not refreshed.
     */
    val remoteFlagEnabled: Boolean =
            ((remoteConfig as ConfigProvider).get(RemoteFlagConfig::class) as RemoteFlagConfig).authOnboardingEnabled &&
                    AppBuildFlags.isFakeDebug

    val disposables = LiveDataHolder()

    val eventChannel = EventChannel(1)
    /**
     * Separate from eventChannel, as on the social email screen.
     */
    val errorChannel = EventChannel(1)

    override fun onReset() {
        // Reported under the AUTH_RESET_PASS context on every reset.
        analytics.reportEvent(ScreenEvent(eventContext, 11))
    }
}
