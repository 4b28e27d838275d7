package unnamed

import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import kotlinx.coroutines.launch

internal class RenewSubscriptionScreen : BaseScreen(
    layoutId = R.layout.screen_renew_subscription,
    version = 6,
) {

    /**
     * No synchronization, so the view model must first be accessed from a single thread.
     */
    private val viewModel: AnalyticsTracker2 by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLookup(this, OwnerProducer(this, 24.toByte()), 11.toByte()),
    )

    override val getViewModel: AnalyticsTracker2 get() = viewModel

    private val _scroll by ViewProperty(
        id = R.id.scroll,
        clazz = this,
    )
    private val _title by ViewProperty(
        id = R.id.tv_title,
        clazz = this,
    )
    private val _wrapperControls by ViewProperty(
        id = R.id.wrapper_controls,
        clazz = this,
    )
    private val _plan by ViewProperty(
        id = R.id.plan_discounted,
        clazz = this,
    )
    private val _btnContinue by ViewProperty(
        id = R.id.btn_continue,
        clazz = this,
    )
    private val _btnOtherPlans by ViewProperty(
        id = R.id.btn_other_plans,
        clazz = this,
    )
    private val _wrapperLoading by ViewProperty(
        id = R.id.wrapper_loading,
        clazz = this,
    )
    private val _btnClose by ViewProperty(
        id = R.id.btn_close,
        clazz = this,
    )

    override fun setupListeners() = Unit.also {

        // Insets are applied separately to the scroll area, close button and controls wrapper.
        ViewInsets.applyInsets(_scroll, InsetsPadding(4.toByte()))

        ViewInsets.applyInsets(_btnClose, InsetsPadding(5.toByte()))

        ViewInsets.applyInsets(_wrapperControls, InsetsPadding(6.toByte()))

        _btnClose.setOnClickListener(RenewClickListener(this, 0.toByte()))

        val screenFlow = viewModel.screenState
        val screenOwner = viewLifecycleOwner
        // Collection runs in the view lifecycle's scope, so it is cancelled when that lifecycle is
        // destroyed rather than outliving the view.
        screenOwner.lifecycle.coroutineScope.launch(
            block = ViewLifecycleCollector(screenOwner, screenFlow, null, this, 0.toByte()),
        )

        val errorFlow = viewModel.errorState
        val errorOwner = viewLifecycleOwner
        // Each flow gets its own coroutine, so a slow collector does not hold up the others.
        errorOwner.lifecycle.coroutineScope.launch(
            block = ViewLifecycleCollector(errorOwner, errorFlow, null, this, 1.toByte()),
        )

        val loadingFlow = viewModel.loadingState
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycle.coroutineScope.launch(
            block = ViewLifecycleCollector(loadingOwner, loadingFlow, null, this, 2.toByte()),
        )

        _btnOtherPlans.setOnClickListener(RenewClickListener(this, 1.toByte()))
    }

    override fun onPrepare() = Unit.also {

        viewModel.apply {

            val btnContinue = screenContext

            // Tracking comes before dispatch, so the event is recorded even if dispatch fails.
            analytics().track(
                RequestState2(
                    btnContinue,
                    origin,
                    4,
                ),
            )

            dispatch(
                btnContinue,
                RenewSubscriptionEvent,
            )
        }
    }
}
