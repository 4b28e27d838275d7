package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A click listener that hands the click on: kinds 0 and 1 to a list's item callback with the item,
 * the others (a button's action: 3 listen, 4 and 5 read, 9 a section title's button) to the action.
 */
public final class FunctionClickListener implements View.OnClickListener {
    public final byte variant;
    public final Function1 onItemClick;
    public final Object item;
    public final Function0 action;

    public FunctionClickListener(Function1 onItemClick, Object item, byte variant) {
        this.variant = variant;
        this.onItemClick = onItemClick;
        this.item = item;
        this.action = null;
    }

    public FunctionClickListener(Function0 action, byte variant) {
        this.variant = variant;
        this.onItemClick = null;
        this.item = null;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Object item = this.item;
        switch (this.variant) {
            case 0:
                onItemClick.invoke(item);
                return;
            case 1:
                onItemClick.invoke(item);
                return;
            default:
                action.invoke();
                return;
        }
    }
}
