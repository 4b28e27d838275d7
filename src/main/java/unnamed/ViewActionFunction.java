/*
 * No-argument action chosen by actionId and bound to an owner. Action 0 clicks the owner's lazily
 * obtained view. Any other value sends ViewModelEvent.INSTANCE on the view model's eventFlow. Both
 * paths return Unit.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewActionFunction implements Function0 {
    public final byte actionId;
    public final SuspendViewOwner owner;

    public ViewActionFunction(SuspendViewOwner suspendViewOwner, byte actionId) {
        this.actionId = actionId;
        this.owner = suspendViewOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte actionId = this.actionId;
        SuspendViewOwner owner = this.owner;
        switch (actionId) {
            // Reading viewLazy forces the view to be created if it was not yet. callOnClick
            // invokes only the attached click listener, without the extra actions performClick
            // adds.
            case 0:
                ((View) owner.viewLazy.getValue()).callOnClick();
                return Unit.INSTANCE;
            default:
                BaseViewModel viewModel = owner.getViewModel();
                viewModel.getClass();
                ViewModelEvent event = ViewModelEvent.INSTANCE;
                viewModel.sendEvent(viewModel.eventFlow, event);
                return Unit.INSTANCE;
        }
    }
}
