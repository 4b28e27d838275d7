package unnamed

import android.view.View
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import kotlinx.coroutines.launch

class InfographicsEmailCongratScreen : BaseScreenFragment<BodyViewModel>(R.layout.screen_infographics_email_congrat, 6) {
    /**
     * Built on first access without synchronisation, so that access must stay on one thread.
     */
    val _mainViewModelFactory: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelInitLambda(this, FragmentOwnerLambda(this, 3), 14))

    val scrollView: ViewRef = UiBindings.bindView(R.id.scroll_screen_infographics_email_congrat, this)

    val closeButton: ViewRef = UiBindings.bindView(R.id.btn_screen_infographics_email_congrat_close, this)

    val subtitleView: ViewRef = UiBindings.bindView(R.id.tv_screen_infographics_email_congrat_subtitle, this)

    val ctaButton: ViewRef = UiBindings.bindView(R.id.btn_screen_infographics_email_congrat_cta, this)

    override fun bindListeners() {
        (closeButton.value as View).setOnClickListener(CongratClickListener(this, 0))
        val uiState = (_mainViewModelFactory.value as BodyViewModel).uiState
        val owner = viewLifecycleOwner
        // Scoped to the view lifecycle, so collection stops when the view is destroyed, even if
        // the fragment lives on.
        owner.lifecycle.coroutineScope.launch(block = ScreenStateCollector(owner, uiState, null, this))
        (ctaButton.value as View).setOnClickListener(CongratClickListener(this, 1))
    }

    override fun setupViews() {
        // Base setup runs first, then the inset listeners are attached.
        super.setupViews()
        (closeButton.value as View).setWindowInsetsListenerOnContent(LambdaSwitchDispatcher(22))
        (scrollView.value as View).setWindowInsetsListenerOnContent(LambdaSwitchDispatcher(23))
    }

    /**
     * Same lazy instance that onPrepare and bindListeners use.
     */
    override fun provideViewModel(): BodyViewModel = _mainViewModelFactory.value as BodyViewModel

    override fun onPrepare() {
        val value: BaseViewModel = _mainViewModelFactory.value as BodyViewModel
        // Posts to this view model's events before the screen is shown.
        value.emit(value.events, FabricNioBufferAllocator)
    }
}
