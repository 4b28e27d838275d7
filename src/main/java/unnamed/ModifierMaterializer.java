/*
 * Gives Java callers two entry points to Compose UI's composed modifiers: one resolves a chain's
 * composed elements with the current composer, and the other attaches a factory that runs during
 * composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;

import kotlin.jvm.functions.Function3;

/** Compose UI's modifier materialisation (composed modifiers resolved in the composition). */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        // This needs the composer of the running composition, and each composed element is
        // replaced by what its factory returns.
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier composedWith(Modifier modifier, Function3<? super Modifier, ? super Composer, ? super Integer, ? extends Modifier> factory) {
        // No inspector info is attached, so tools that inspect modifiers see no parameters for
        // this one.
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), factory);
    }
}
