package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.koin.androidx.viewmodel.ext.android.viewModel

class ComposeScreenFragment5 : BaseSnackbarSheet() {

    private val viewModel: JourneyViewModel4 by viewModel()

    /**
     * Registered as a property initializer, so registration happens before the fragment starts.
     * The callback re-reads the actual permission instead of using the result it receives.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(wd()) {
            viewModel.retryEnabled =
                AppUtils.hasNotificationPermission(this)
        }

    override fun createViewModel(): JourneyViewModel4 {
        return viewModel
    }

    override fun baseViewModel() = createViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View = ComposeView(requireContext()).apply {
        this.setViewCompositionStrategy(kj3.v)

        setContent {
            NotifyMeTheme(theme = NotifyMeTheme.Theme.EclipseDark) {
                JourneyNotifyMeScreen2(
                    viewModel,
                    notificationPermissionLauncher = ({
                        notificationPermissionLauncher
                    }),
                )
            }
        }
    }

    override fun bindViews() {}

    override fun onPrepare() {
        createViewModel().onIntent(UiEvents)
    }

    override fun onStart() {
        // Re-checked on every start, so a permission granted or revoked in system settings while
        // away is picked up.
        super.onStart()
        createViewModel().retryEnabled = AppUtils.hasNotificationPermission(this)
    }

    override fun createSystemBarStyle(): SystemBarsConfig {
        // Keeps the inherited bar style but turns off its animation.
        return super.createSystemBarStyle().copy(animation = null)
    }
}
