package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.miretra.books.R
import project.analytics.events.HeadwayContext

/** The cache screen's view model: closing leaves the screen through its navigator. */
class CacheViewModel : BaseViewModel(HeadwayContext.COMMON, null) {
    var navigator: ScreenNavigator? = null

    fun handle(action: Any) {
        if (action == CacheCloseAction) navigator?.close()
    }
}

object CacheCloseAction

/** What comes back to the cache screen from the activity it started (kind 28): nothing it keeps. */
class ResultLambda(private val fragment: CacheScreenFragment, private val kind: Byte) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}

/** The cache screen's content: its title and a close button. */
@Composable
fun CacheScreenContent(fragment: CacheScreenFragment) {
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.cache_screen_title))
        TextButton(onClick = { fragment.onCloseClick() }) { Text(stringResource(R.string.cache_screen_close)) }
    }
}
