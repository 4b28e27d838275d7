/*
 * A Kotlin no-argument function whose result depends on a kind byte. Kind 0 builds a Color2 from a
 * fixed value and kind 1 yields null. Higher kinds look up a service class from the Koin root
 * scope of the held component.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

public final class KindSupplier implements Function0 {
    public static final KindSupplier DEFAULT_COLOR = new KindSupplier((byte) 0);
    public static final KindSupplier EMPTY = new KindSupplier((byte) 1);
    public final byte kind;
    public final ServiceComponent component;

    /**
     * Leaves component null, so only kinds 0 and 1 can be invoked on instances from this
     * constructor; DEFAULT_COLOR and EMPTY use it.
     */
    public KindSupplier(byte kind) {
        this.kind = kind;
        this.component = null;
    }

    // Kinds 2 and up resolve a dependency from the root scope. Kinds 2 to 5 are the app functions'
    // own: the book catalog, the library, analytics and access.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new Color2(ColorKt.Color(1308617531));
            case 1:
                return null;
            case 2:
                return component.getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(ContentManager.class), null, null);
            case 3:
                return component.getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(LibraryManager.class), null, null);
            case 4:
                return component.getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(Analytics.class), null, null);
            case 5:
                return component.getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(AccessManager.class), null, null);
            // Kind 6 resolves Analytics exactly as kind 4 does.
            case 6:
                return component.getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(Analytics.class), null, null);
            // Every other value, including bytes above 6 and negative bytes, resolves
            // GoalsTracker.
            default:
                return component.getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(GoalsTracker.class), null, null);
        }
    }

    /**
     * Required for kinds 2 and up, which dereference component.
     */
    public KindSupplier(ServiceComponent component, byte kind) {
        this.kind = kind;
        this.component = component;
    }
}
