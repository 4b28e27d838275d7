package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import com.miretra.books.R
import kotlinx.coroutines.flow.MutableStateFlow

/** How the intro is left: its last page passed, or the log in chosen. */
enum class IntroEvent { FINISHED, LOGIN }

/** The intro's pages (their titles), the page shown, and its two actions. */
class IntroViewModel : ViewModel() {
    val pages: List<Int> = listOf(R.string.intro_page_1, R.string.intro_page_2, R.string.intro_page_3)
    val currentPage = MutableStateFlow(0)
    val actionEnabled = MutableStateFlow(true)
    val events = EventChannel<IntroEvent>()

    fun onNextAction() {
        if (currentPage.value < pages.lastIndex) currentPage.value++ else events.send(IntroEvent.FINISHED)
    }

    fun onLoginAction() = events.send(IntroEvent.LOGIN)
}

/** The intro's page and its buttons: next (while the action is enabled) and log in. */
object ButtonBlocks {
    @JvmStatic
    @Composable
    fun Content(pages: List<Int>, currentPage: Int, actionEnabled: Boolean, onNext: () -> Unit, onLogin: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(pages[currentPage]))
            Text(stringResource(R.string.intro_step, currentPage + 1, pages.size))
            Button(onClick = onNext, enabled = actionEnabled, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.intro_next))
            }
            TextButton(onClick = onLogin, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.intro_login)) }
        }
    }
}
