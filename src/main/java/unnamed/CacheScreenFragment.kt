/*
 * Hosts a Compose screen inside a fragment, backed by a CacheViewModel read through viewModelLazy.
 * The model receives the screen's navigator on each start and CacheCloseAction on close.
 */
package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewCompositionStrategy

public class CacheScreenFragment : BaseComposeFragment() {

    public val viewModelLazy: LazyValue =
        Lazies.create(LazyMode.NONE, ViewModelLambda(this, OwnerLambda(this, 13), 26))

    public val resultLauncher: ActivityResultLauncher<Intent> =
        registerResultLauncher(ActivityResultContracts.StartActivityForResult(), ResultLambda(this, 28))

    override fun onCreateContentView(inflater: LayoutInflater, group: ViewGroup?): View {
        val host = ComposeHost(requireHostContext())
        host.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        val content = CacheContentLambda(this, 0)
        host.setContent(composableLambdaInstance(-1190263337, true, content))
        return host
    }

    override fun onContentReady() {}

    override fun onScreenStart() {
        super.onScreenStart()
        // Set on every start, after the base class has run its own start handling.
        viewModel().navigator = Navigators.of(this)
    }

    override fun onCloseClick() {
        viewModel().handle(CacheCloseAction)
    }

    /**
     * Tracing mask 37 (bits 1, 4 and 32) through SystemBarsConfig.copy keeps the base context and
     * the light status bar override. It sets both bar colors to 0 and both contrast flags to
     * false.
     */
    override fun systemBarsConfig(): SystemBarsConfig =
        SystemBarsConfig.copy(super.systemBarsConfig(), null, 37)

    override fun screenViewModel(): BaseViewModel = viewModel()

    override fun viewModel(): CacheViewModel =
        viewModelLazy.value as CacheViewModel
}
