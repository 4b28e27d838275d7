package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.SingletonAsyncImageKt;

import java.lang.invoke.MethodHandle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Images as lowered code draws them: Compose's Image of a painter, Material 3's Icon, and Coil's
 * AsyncImage of a URL or request. Each lowered call leaves out the parameters the app never sets
 * (an image's description, an async image's callbacks and filters); the changed and default bits
 * are the composable's own and are handed on, with the left-out parameters defaulted.
 */
public final class Images {
    private static final MethodHandle ICON = LoweredCalls.staticVoid(IconKt.class, "Icon-ww6aTOc",
            Painter.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class);
    private static final MethodHandle ASYNC_IMAGE = LoweredCalls.staticVoid(SingletonAsyncImageKt.class,
            "AsyncImage-10Xjiaw", Object.class, String.class, Modifier.class, Function1.class, Function1.class,
            Alignment.class, ContentScale.class, float.class, ColorFilter.class, int.class, boolean.class,
            Composer.class, int.class, int.class, int.class);
    /** AsyncImage's defaults for transform, onState, alpha, colorFilter, filterQuality and clipToBounds. */
    private static final int ASYNC_IMAGE_DEFAULTS = (1 << 3) | (1 << 4) | (1 << 7) | (1 << 8) | (1 << 9) | (1 << 10);

    private Images() {
    }

    public static void image(Painter painter, Modifier modifier, Alignment alignment, ContentScale contentScale,
            float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, null, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    public static void show(Painter painter, Modifier modifier, Alignment alignment, ContentScale contentScale,
            float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        image(painter, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    /** An image of the painter in the modifier's bounds, everything else at its default. */
    public static void image(Painter painter, Modifier modifier, Composer composer, int changed) {
        ImageKt.Image(painter, null, modifier, null, null, 0.0f, null, composer, changed, 0x78);
    }

    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        try {
            ICON.invoke(painter, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (Throwable t) {
            throw LoweredCalls.rethrow(t);
        }
    }

    public static void asyncImage(Object model, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, Composer composer, int changed, int defaults) {
        try {
            ASYNC_IMAGE.invoke(model, contentDescription, modifier, (Function1) null, (Function1) null, alignment,
                    contentScale, 0.0f, (ColorFilter) null, 0, false, composer, changed, 0,
                    defaults | ASYNC_IMAGE_DEFAULTS);
        } catch (Throwable t) {
            throw LoweredCalls.rethrow(t);
        }
    }

    /** A value kept across recreation (rememberSaveable), made by init the first time. */
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }
}
