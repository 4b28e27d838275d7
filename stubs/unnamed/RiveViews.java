/*
 * Stand-in for the app's Rive player (RiveViews.player over app.rive's Compose Rive): the served
 * app.rive:rive-android draws through its native renderer (librive-android, its command queue
 * worker), which no JVM host here can load, so Robolectric can't run it. This stand-in plays no
 * animation and reads no .riv file: it shows the player's content and reports the animation's
 * start and end at once (RivePlayerStandIn in RiveViews.kt).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.rive.Fit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class RiveViews {
    private RiveViews() {
    }

    /** The player: modifier, .riv resource, autoplay, state machine, fit, font asset, content, start and end. */
    public static void player(Modifier modifier, int resource, boolean autoplay, String stateMachine, Fit fit, String fontAsset,
            Function3 content, Function0 onStart, Function0 onFinish, Composer composer, int changed, int changed1, int defaults) {
        RiveViewsKt.RivePlayerStandIn(modifier, content, onStart, onFinish, composer, 0);
    }
}
