package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen
import feature.inapp_payment.control.PaymentInAppControlViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The paywalls' view models and the user's properties, made by the dependency container. */
val paymentModule = module {
    single { UserPropertiesStore(androidContext()) }
    viewModel { PaymentInAppControlViewModel(get(), get(), get(), get(), get()) }
}

/** The paywall screens the app routes to. */
object PaymentScreens {
    /** The in-app paywall, over what the user was looking at (a locked book, for one). */
    @JvmStatic
    fun inApp() = FragmentScreen("payment_in_app") { InAppPaywallScreen() }
}
