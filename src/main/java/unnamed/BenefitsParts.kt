package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.SavedStateHandle
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A flag the screen was opened with; kind 3: the benefits for a premium user ("premium"). */
class ConcatConfig(private val args: SavedStateHandle, private val kind: Byte) {
    fun isEnabled(): Boolean = kind == 3.toByte() && args.get<Boolean>("premium") == true
}

/** A benefits page was shown: `<context>_page_view` with its number (from 1). */
class PageViewEvent(context: AnalyticsContext, val page: Int, kind: Byte) : Action(context) {
    override fun buildKey() = context.value + "_page_view"

    override fun getParams(): Map<String, Any> = super.getParams() + ("page" to page)
}

/** The onboarding benefits: a page at a time; Continue shows the following one, Log in opens the sign-in. */
class BenefitsFragment : BaseFragment() {
    override val viewModel: BenefitsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val page by viewModel.currentPageFlow.collectAsState()
                AppTheme {
                    BenefitsScreen.renderContent(viewModel.pages, page, false, { viewModel.selectPage(page + 1) },
                        { AuthNavigation.open(this@BenefitsFragment, AuthNavigation.loginEmail()) }, currentComposer, 0)
                }
            }
        }
}
