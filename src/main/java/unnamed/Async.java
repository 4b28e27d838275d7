package unnamed;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Blocking coroutine runs and a few Compose and AndroidX helpers, as the code here calls them. */
public final class Async {
    private Async() {
    }

    /** Runs the suspending block on this thread until it completes and returns its result. */
    public static Object runBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    public static Object blockingRun(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    /** The bounds of coordinates in the root's space, clipped to the parents when clipBounds. */
    public static Rect boundsInRoot(LayoutCoordinates coordinates, boolean clipBounds) {
        return LayoutCoordinatesKt.findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, clipBounds);
    }

    public static Rect bounds(LayoutCoordinates coordinates, boolean clipBounds) {
        return boundsInRoot(coordinates, clipBounds);
    }

    public static Drawable wrap(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
