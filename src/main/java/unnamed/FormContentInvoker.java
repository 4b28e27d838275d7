/*
 * Callback that captures every argument of a DialogUtils.render call and replays them when invoked
 * with a composer, so the same content can be rendered again with the same inputs.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormContentInvoker implements Function2 {
    public final boolean checked;
    public final gbe colors;
    public final boolean enabled;
    public final Function1 height;
    public final List onSelect;
    public final List options;
    public final CoroutineContext2 style;
    public final String subtitle;
    public final String title;
    public final boolean typography;
    public final ChatColors width;
    public final float items;
    public final float selected;
    public final Function1 onChange;

    /**
     * Fields follow argument position, not name: the first list goes to onSelect, the second to
     * options, f and f2 to selected and items, textStyle to colors, chatColors to width, and the
     * two functions to height and onChange; the final int is not kept.
     */
    public FormContentInvoker(CoroutineContext2 coroutineContext2, List list, boolean z, boolean z2, String str, String str2, List list2, boolean z3, float f, float f2, gbe textStyle, ChatColors chatColors, Function1 function1, Function1 function12, int i3) {
        this.style = coroutineContext2;
        this.onSelect = list;
        this.checked = z;
        this.typography = z2;
        this.subtitle = str;
        this.title = str2;
        this.options = list2;
        this.enabled = z3;
        this.selected = f;
        this.items = f2;
        this.colors = textStyle;
        this.width = chatColors;
        this.height = function1;
        this.onChange = function12;
    }

    public final Object invoke(Object obj, Object obj2) {
        cr2 composer = (cr2) obj;
        ((Integer) obj2).intValue();
        // The incoming change flags are unboxed but not used; render always receives flags
        // computed from 7.
        int changed = DisplayUtils.changedFlags(7);
        // Argument order must match render's parameter list, so the fields are passed in the order
        // the constructor received them.
        DialogUtils.render(this.style, this.onSelect, this.checked, this.typography, this.subtitle, this.title, this.options, this.enabled, this.selected, this.items, this.colors, this.width, this.height, this.onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
