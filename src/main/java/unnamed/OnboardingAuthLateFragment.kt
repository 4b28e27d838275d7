package unnamed

import android.os.Bundle
import android.view.View

import com.miretra.books.R

class OnboardingAuthLateFragment : BaseFragment(R.layout.flow_onboarding_auth_late) {

    /**
     * This lazy is not synchronized, so it must be read from one thread only.
     */
    private val viewModel: OnboardingViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        OnboardingViewModelProducer(this, FragmentOwnerProducer(this, 18.toByte()), 2.toByte())
    )

    init {
        FragmentContainers.attach(this, this, R.id.fcv_flow_onboarding_auth_late)
    }

    private val authViewModel: AuthViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        AuthViewModelProducer(dependencyScope(), 1.toByte())
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or the bundle yields no provider, nothing is applied.
        val provider = arguments?.let {
            BundleReader(it).read()
        }

        // Only applied while no child fragment has been added yet
        if (provider != null && childFragmentManager.fragments.isEmpty()) {
            authViewModel.applyProvider(provider)
        }
    }

    override fun flowViewModel(): LifecycleAwareComponent = viewModel
    override fun screenViewModel(): ScreenViewModel = authViewModel

}
