/*
 * Two-argument function that re-renders one item from captured inputs, given a composer object and
 * an int. kind chooses the renderer: 0 calls BuiltinSerializers.render, and any other value calls
 * renderCompact. Both receive the same enabled flag, modifier, icon, style, text and callback,
 * followed by the composer and the adjusted change flags. Each branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeLambda3 extends Lambda implements Function2 {
    public final xo8 $modifier;
    public final String $value;
    public final int $$changed;
    public final boolean $enabled;
    public final byte kind;
    public final ItemStyle style;
    public final ItemIcon icon;
    public final ActionCallback callback;

    /**
     * The parameter order here differs from the order the renderers take. kind is fixed at
     * construction and picks the branch in invoke.
     */
    public ComposeLambda3(boolean z, xo8 modifier, ItemIcon i, ItemStyle mVar, String str, ActionCallback actionCallback, int i2, byte b) {
        super(2);
        this.kind = b;
        this.style = mVar;
        this.$enabled = z;
        this.$modifier = modifier;
        this.icon = i;
        this.$value = str;
        this.callback = actionCallback;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object value) {
        int U;
        switch (this.kind) {
            case 0:
                cr2 it = (cr2) composer;
                ((Number) value).intValue();
                ItemStyle m = this.style;
                boolean z = this.$enabled;
                xo8 modifier = this.$modifier;
                ItemIcon boxingString = this.icon;
                String str = this.$value;
                ActionCallback actionCallback = this.callback;
                // The captured flags are ORed with 1 before updateFlags. For example, $$changed 6
                // becomes 7, and 7 stays 7.
                U = DisplayUtils.updateFlags(this.$$changed | 1);
                BuiltinSerializers.render(z, modifier, boxingString, m, str, actionCallback, it, U);
                return Unit.INSTANCE;
            default:
                cr2 kEnumBase = (cr2) composer;
                ((Number) value).intValue();
                ItemStyle m2 = this.style;
                boolean z2 = this.$enabled;
                xo8 modifier2 = this.$modifier;
                ItemIcon kEnumBase2 = this.icon;
                String str2 = this.$value;
                ActionCallback actionCallback2 = this.callback;
                U = DisplayUtils.updateFlags(this.$$changed | 1);
                // The composer argument goes in second-to-last position, just before the flags, in
                // both branches.
                BuiltinSerializers.renderCompact(z2, modifier2, kEnumBase2, m2, str2, actionCallback2, kEnumBase, U);
                return Unit.INSTANCE;
        }
    }
}
