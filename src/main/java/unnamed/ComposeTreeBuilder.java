/*
 * Helpers around the composition tree: materializing composed modifiers for a node, building a
 * composed modifier, finding an activity's root view, and the safe-parcel header of a parcelable
 * that the tree hands on.
 */
package unnamed;

import android.app.Activity;
import android.os.Parcel;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import kotlin.jvm.functions.Function3;

public final class ComposeTreeBuilder {
    /** The chain a node starts from before anything is added. */
    public static final Modifier emptyModifier = ModifierCompanion.INSTANCE;

    private ComposeTreeBuilder() {
    }

    /** Expands every composed element of the modifier in the current composition. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Appends a modifier that the factory builds during composition, with no inspector info. */
    public static Modifier composed(Modifier modifier, Function3 factory) {
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), factory);
    }

    /** The root of the activity's window, or null without an activity or window. */
    public static View findRootView(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        return window == null ? null : window.getDecorView().getRootView();
    }

    /** Opens the object header; the magic is the one SafeParcelWriter writes itself. */
    public static int beginObject(Parcel parcel, int magic) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void writeList(Parcel parcel, int id, java.util.List list) {
        SafeParcelWriter.writeList(parcel, id, list, false);
    }

    public static void finishObject(Parcel parcel, int header) {
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
