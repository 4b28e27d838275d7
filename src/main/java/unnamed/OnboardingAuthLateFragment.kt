/*
 * Hosts the late sign-in screen in its own child container. When the view is created, it hands a
 * provider read from the fragment arguments to the activity-scoped sign-in view model.
 */
package unnamed

import android.os.Bundle
import android.view.View

import com.miretra.books.R
import feature.authorization.late.AuthorizationLateViewModel
import flow.onboarding.late_auth.LandingLateAuthViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The late sign-in after the paywall: its flow's host, the late sign-in screen inside. */
class OnboardingAuthLateFragment : BaseFragment(R.layout.flow_onboarding_auth_late) {

    override val viewModel: LandingLateAuthViewModel by viewModel()

    init {
        // Runs in init, so the container is attached at construction, before any lifecycle
        // callback; the lambda builds the AuthLateFragment placed in that container.
        FragmentContainers.attach(this, this, R.id.fcv_flow_onboarding_auth_late) { AuthLateFragment() }
    }

    /**
     * Scoped to the activity, so other fragments of the same activity that ask for it get this
     * same instance.
     */
    private val authViewModel: AuthorizationLateViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the provider stays null and nothing is applied.
        val provider = arguments?.let {
            BundleReader(it).read()
        }

        // Only applied while no child fragment has been added yet
        if (provider != null && childFragmentManager.fragments.isEmpty()) {
            authViewModel.applyProvider(provider)
        }
    }

    fun flowViewModel(): LandingLateAuthViewModel = viewModel
    fun screenViewModel(): AuthorizationLateViewModel = authViewModel

}
