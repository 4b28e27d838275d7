/*
 * Holds the arguments of one ComposableFunctions.render call so the runtime can run it again with
 * a Composer. invoke ignores its integer argument and passes the saved changed value, with bit 0
 * set and run through updateChangedFlags, together with the defaults mask.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker3 implements Function2 {
    public final ListState state;
    public final boolean enabled;
    public final ShapeSpec shape;
    public final String label;
    public final StyleSpec style;
    public final ContentSpec content;
    public final Function0 onAction;
    public final int changed;
    /**
     * The constructor narrows the defaults mask to a short, keeping only the low 16 bits of the
     * int it receives.
     */
    public final short defaults;

    public ComposableInvoker3(ListState listState, boolean z, ShapeSpec shapeSpec, String str, StyleSpec styleSpec, ContentSpec contentSpec, Function0 function0, int i, int i2) {
        this.state = listState;
        this.enabled = z;
        this.shape = shapeSpec;
        this.label = str;
        this.style = styleSpec;
        this.content = contentSpec;
        this.onAction = function0;
        this.changed = i;
        this.defaults = (short) i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR with 1 sets the lowest bit before conversion; for example, a changed value of 6
        // becomes 7.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        ComposableFunctions.render(this.state, this.enabled, this.shape, this.label, this.style, this.content, this.onAction, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
