/*
 * Event handler that copies a ReloadEvent's attachment into a SelectionState's selected value and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
    public final byte kind;
    public final SelectionState stateHolder;

    public StateUpdater(SelectionState state, byte b) {
        this.kind = b;
        this.stateHolder = state;
    }

    @Override
    public final Object invoke(Object field1) {
        byte b = this.kind;
        SelectionState state = this.stateHolder;
        ReloadEvent reloadEvent = (ReloadEvent) field1;
        // A null event, state or attachment throws NullPointerException before any value is set.
        reloadEvent.getClass();
        switch (b) {
            // Every kind value, zero or not, takes the same steps.
            case 0:
                Attachment attachment = reloadEvent.attachment;
                state.getClass();
                attachment.getClass();
                state.selected.setValue(attachment);
                return Unit.INSTANCE;
            default:
                Attachment attachment2 = reloadEvent.attachment;
                state.getClass();
                attachment2.getClass();
                state.selected.setValue(attachment2);
                return Unit.INSTANCE;
        }
    }
}
