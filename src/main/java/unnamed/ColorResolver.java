/*
 * Theme colours for a view and their blending, the nullable form of a serializer, a bounded
 * numeric system property, and two Compose calls merged with them: an async image and a spring.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.google.android.material.color.MaterialColors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ColorResolver {
    private ColorResolver() {
    }

    /** Coil's async image of the model (Images.asyncImage). */
    public static void draw(Object model, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, Composer composer, int changed, int defaults) {
        Images.asyncImage(model, contentDescription, modifier, alignment, contentScale, composer, changed, defaults);
    }

    /**
     * Compose's spring: bit 0 of mask leaves the damping ratio at no bounce (1), bit 1 the
     * stiffness at medium (1500), bit 2 the visibility threshold unset.
     */
    public static <T> SpringSpec<T> spring(float dampingRatio, float stiffness, T visibilityThreshold, int mask) {
        return AnimationSpecKt.spring((mask & 1) != 0 ? 1.0f : dampingRatio, (mask & 2) != 0 ? 1500.0f : stiffness,
                (mask & 4) != 0 ? null : visibilityThreshold);
    }

    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static int resolveColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /** The colour the context's theme gives the attribute, or the fallback when it has none. */
    public static int resolveColor(Context context, int attr, int fallback) {
        return MaterialColors.getColor(context, attr, fallback);
    }

    /** The overlay colour laid over the background at the given alpha (1 covers it). */
    public static int blendColors(float overlayAlpha, int background, int overlay) {
        return MaterialColors.layer(background, overlay, overlayAlpha);
    }

    /**
     * The system property as a long, or the default when it is unset. A value that is not a number,
     * or lies outside [min, max], is an error in the setup and throws.
     */
    public static long readBoundedProperty(long defaultValue, long min, long max, String name) {
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }
}
