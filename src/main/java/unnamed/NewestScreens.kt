package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.miretra.books.R
import kotlinx.coroutines.flow.MutableStateFlow
import project.analytics.events.HeadwayContext

/** The close (or back press) that the newest version's Compose screens send their view model. */
object ScreenCloseAction

/** A Compose screen's view model of the newest version: the actions its screen sends; the close leaves the screen. */
open class ScreenViewModel(context: HeadwayContext) : BaseViewModel(context, null) {
    val closed = EventChannel<Unit>()

    open fun dispatch(action: Any) {
        if (action == ScreenCloseAction) closed.send(Unit)
    }

    fun onAction(action: Any) = dispatch(action)

    fun handleEvent(event: Any) = dispatch(event)
}

/** The audio screen's view model (ViewModelFactory kind 5). */
class ComposeScreenViewModel : ScreenViewModel(HeadwayContext.BOOK)

/** The shorts' view model. */
class VideoRepository : ScreenViewModel(HeadwayContext.SHORTS)

/** The infographics' view model (ViewModelFactoryFunction kind 16): the infographics shown. */
class InfographicViewModel : ScreenViewModel(HeadwayContext.INFOGRAPHICS) {
    val state = MutableStateFlow(InfographicsUiState())
}

/** The plainest content of such a screen: its close. */
@Composable
fun ScreenBody(viewModel: ScreenViewModel, content: @Composable () -> Unit = {}) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        content()
        TextButton(onClick = { viewModel.dispatch(ScreenCloseAction) }) { Text(stringResource(R.string.screen_close)) }
    }
}

/** The infographics, one line each, and the close. */
@Composable
fun InfographicsContent(viewModel: InfographicViewModel) = ScreenBody(viewModel) {
    viewModel.state.collectAsState().value.infographics.forEach { Text((it as Infographics).url) }
}
