package unnamed

import android.os.Bundle
import android.view.View
import com.miretra.books.R

class PaymentFlowFragment : BaseScreenFragment(R.layout.flow_payment) {

    val flowViewModel: Lazy<Any?>
    val paymentViewModel: Lazy<Any?>

    init {
        val owner = OwnerSupplier(this, 23)
        // With LazyThreadSafetyMode.NONE, the first access is not synchronized, so this model must
        // be read from one thread.
        flowViewModel = lazy(LazyThreadSafetyMode.NONE, ScopedViewModelInit(this, owner, 6))
        FragmentHosts.attach(this, this, R.id.fcv)
        val store = viewModelStore()
        paymentViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, StoreViewModelInit(store, 4))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // With no arguments, no config is applied.
        val arguments = args
        if (arguments != null) {
            val config = ArgsParser(arguments, 1).parse()
            // Only start the flow when no child screen has been added yet.
            if (config != null && childManager().store.fragments().isEmpty()) {
                (paymentViewModel.value as PaymentViewModel).applyConfig(config)
            }
        }
    }

    override fun screenViewModel(): CommonUtils5 {
        return paymentViewModel.value as PaymentViewModel
    }

    override fun parentFlowModel(): FlowViewModel {
        return flowViewModel.value as PaymentFlowViewModel
    }
}
