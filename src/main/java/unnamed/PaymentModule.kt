package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen
import feature.inapp_payment.control.PaymentInAppControlViewModel
import feature.onboarding_paywall.control.OnboardingPaywallControlViewModel
import com.github.terrakok.cicerone.Screen
import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The paywalls' view models and the user's properties, made by the dependency container. */
val paymentModule = module {
    single { UserPropertiesStore(androidContext()) }
    viewModel { PaymentInAppControlViewModel(get(), get(), get(), get(), get()) }
    viewModel { OnboardingPaywallControlViewModel(get(), get(), get(), get(), get(), get()) }
    // The journey's end opens the onboarding paywall (FragmentFactory3's choice when the user has
    // no other paywall state).
    factory<Screen>(named("after_journey")) { PaymentScreens.onboarding() }
}

/** The paywall screens the app routes to. */
object PaymentScreens {
    /** The in-app paywall, over what the user was looking at (a locked book, for one). */
    @JvmStatic
    fun inApp() = FragmentScreen("payment_in_app") { InAppPaywallScreen() }

    /** The paywall after the onboarding journey. */
    @JvmStatic
    fun onboarding() = FragmentScreen("payment_onboarding") { PaywallOnboardingFragment() }
}
