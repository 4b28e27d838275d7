package feature.authorization.login_email

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AppBuildFlags
import unnamed.ConfigProvider
import unnamed.EventChannel
import unnamed.LiveDataHolder
import unnamed.RemoteConfig
import unnamed.RemoteFlagConfig
import unnamed.ScreenEvent
import unnamed.SignInByEmailProviderUseCase

class LoginEmailViewModel(
    private val signInByEmailUseCase: SignInByEmailProviderUseCase,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig
) : BaseViewModel(HeadwayContext.AUTH_EMAIL) {
    /**
     * Requires both the remote onboarding flag and the build flag. It is computed only once, at
     * construction.
     */
    val remoteFlagEnabled: Boolean =
            ((remoteConfig as ConfigProvider).get(RemoteFlagConfig::class) as RemoteFlagConfig).authOnboardingEnabled &&
                    AppBuildFlags.isFakeDebug

    val disposables = LiveDataHolder()
    val eventChannel = EventChannel(1)

    override fun onReset() {
        // Uses the AUTH_EMAIL context, with the same event number as the social email screen.
        analytics.reportEvent(ScreenEvent(headwayContext, 5))
    }
}
