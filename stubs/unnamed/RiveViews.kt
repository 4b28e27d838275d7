/*
 * Stand-in for the app's Rive player (see RiveViews.java): no native Rive renderer runs here, so
 * the player shows its content and reports the animation's start and end at once.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

@Composable
fun RivePlayerStandIn(modifier: Modifier, content: @Composable BoxScope.() -> Unit, onStart: () -> Unit, onFinish: () -> Unit) {
    LaunchedEffect(Unit) {
        onStart()
        onFinish()
    }
    Box(modifier, content = content)
}
