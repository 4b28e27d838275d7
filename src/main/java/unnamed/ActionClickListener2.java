/*
 * Forwards each click to target.action with the stored argument; both switch branches make the
 * same call.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final byte actionType;
    public final ActionArgument argument;
    public final ActionTarget target;

    public ActionClickListener2(ActionTarget target, ActionArgument argument, byte actionType) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Any actionType value, 0 or otherwise, reaches the same invoke, and the clicked view is
        // never read.
        switch (this.actionType) {
            case 0:
                this.target.action.invoke(this.argument);
                return;
            default:
                this.target.action.invoke(this.argument);
                return;
        }
    }
}
