package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import feature.inapp_payment.control.PaymentInAppControlViewModel
import org.koin.core.context.GlobalContext

/**
 * A paywall screen's view-model lazy: the view model of the screen's kind, made by the dependency
 * container and kept in the store of the owner that [owner] gives, so it outlives a configuration
 * change. Kind 8: the in-app paywall.
 */
class ViewModelLazyInitializer(private val screen: Any?, private val owner: () -> Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val type: Class<out ViewModel> = when (kind) {
            8 -> PaymentInAppControlViewModel::class.java
            else -> throw IllegalArgumentException("No view model of kind $kind")
        }
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GlobalContext.get().get(modelClass.kotlin)
        }
        return ViewModelProvider(owner() as ViewModelStoreOwner, factory)[type]
    }
}
