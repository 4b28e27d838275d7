package feature.authorization.create_account

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AppBuildFlags
import unnamed.Analytics
import unnamed.ConfigProvider
import unnamed.EventChannel
import unnamed.LiveDataHolder
import unnamed.RemoteConfig
import unnamed.RemoteFlagConfig
import unnamed.ScreenEvent
import unnamed.SignUpByEmailProviderUseCase
import unnamed.UpdateDisplayNameUseCase

class CreateAccountViewModel(
    private val signUpByEmailUseCase: SignUpByEmailProviderUseCase,
    private val updateDisplayNameUseCase: UpdateDisplayNameUseCase,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig
) : BaseViewModel(HeadwayContext.AUTH_CREATE) {
    /**
     * True only when the remote auth-onboarding flag is on and the build flag is set. It is read
     * once at construction, so later config changes don't reach this instance.
     */
    val remoteFlagEnabled: Boolean =
            ((remoteConfig as ConfigProvider).get(RemoteFlagConfig::class) as RemoteFlagConfig).authOnboardingEnabled &&
                    AppBuildFlags.isFakeDebug

    val disposables = LiveDataHolder()

    val eventChannel = EventChannel(1)

    override fun onReset() {
        // Reported under this screen's context each time the view model resets.
        analytics.reportEvent(ScreenEvent(headwayContext, 6))
    }
}
