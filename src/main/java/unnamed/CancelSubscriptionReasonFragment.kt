package unnamed

import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import kotlinx.coroutines.launch

class CancelSubscriptionReasonFragment : BaseScreenFragment3(R.layout.screen_cancel_subscription_reason, 6) {

    /**
     * Lazy without locking, so the first access must come from a single thread, as fragment
     * lifecycle callbacks do.
     */
    private val viewModel: StoryViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, FragmentOwnerProducer(this, 5), 29))
    private val btnClose: View by lazyView(R.id.btn_close, this)
    private val rvReason: RecyclerView by lazyView(R.id.rv_reason, this)
    private val btnKeepSubscription: View by lazyView(R.id.btn_keep_subscription, this)
    private val btnContinueCanceling: View by lazyView(R.id.btn_continue_canceling, this)
    override val createViewModel: StoryViewModel
        get() = viewModel

    override fun onPrepare() {
        viewModel.postEvent(viewModel.baseContext, NavigateBack)
    }

    /**
     * Created with the fragment, so this one adapter instance is reattached to each new
     * RecyclerView when the view is recreated.
     */
    private val reasonAdapter: ReasonAdapter = ReasonAdapter(ReasonClickListener(this, 0), ReasonClickListener(this, 1))

    override fun initViews() {
        val root = view
        if (root != null) {
            root.doOnApplyInsets(InsetsPaddingHandler(20))
        }
        btnContinueCanceling.doOnApplyInsets(InsetsPaddingHandler(21))
        btnClose.setOnClickListener(CancelReasonClickListener(this, 0))
        rvReason.adapter = reasonAdapter

        val reasons = viewModel.reasons
        val owner = viewLifecycleOwner
        // Collectors run in the view lifecycle's scope, so they stop when the view is destroyed.
        // The trailing index differs for each stream.
        owner.lifecycle.coroutineScope.launch {
            CancelReasonStateCollector(owner, reasons, this@CancelSubscriptionReasonFragment, 0).run()
        }

        val selection = viewModel.selection
        val owner2 = viewLifecycleOwner
        owner2.lifecycle.coroutineScope.launch {
            CancelReasonStateCollector(owner2, selection, this@CancelSubscriptionReasonFragment, 1).run()
        }

        val progress = viewModel.progress
        val owner3 = viewLifecycleOwner
        owner3.lifecycle.coroutineScope.launch {
            CancelReasonStateCollector(owner3, progress, this@CancelSubscriptionReasonFragment, 2).run()
        }

        btnKeepSubscription.setOnClickListener(CancelReasonClickListener(this, 1))

        val events = viewModel.events
        val owner4 = viewLifecycleOwner
        owner4.lifecycle.coroutineScope.launch {
            CancelReasonStateCollector(owner4, events, this@CancelSubscriptionReasonFragment, 3).run()
        }

        val messages = viewModel.messages
        val owner5 = viewLifecycleOwner
        owner5.lifecycle.coroutineScope.launch {
            CancelReasonStateCollector(owner5, messages, this@CancelSubscriptionReasonFragment, 4).run()
        }

        btnContinueCanceling.setOnClickListener(CancelReasonClickListener(this, 2))
    }

    /**
     * Requires accessRepository to be an AccessRepositoryImpl, or the cast throws. With APP_TO_WEB
     * access the view model cancels the subscription; otherwise MiscUtils2 opens subscriptions.
     */
    fun onCancelConfirmed() {
        if ((viewModel.accessRepository as AccessRepositoryImpl).getAccessList().contains(AccessType.APP_TO_WEB)) {
            viewModel.cancelWebSubscription()
        } else {
            val activity = getActivity()
            // With no attached activity nothing opens, yet the event is still logged and the
            // screen still navigates back.
            if (activity != null) {
                MiscUtils2.openSubscriptions(activity)
            }
        }
        val model = viewModel
        logEvent(AppEvent(model.baseContext, 10), model.analytics)
        model.postEvent(model.baseContext, NavigateBack)
    }
}
