/*
 * One-argument function that updates a Compose MutableState and forwards its argument to another
 * function, with the kind byte choosing the order and condition of the two steps.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class StateUpdateFunction2 implements Function1 {
    public final byte kind;
    public final Function1 callback;
    public final MutableState state;

    public StateUpdateFunction2(Function1 callback, MutableState state, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 callback = this.callback;
        MutableState state = this.state;
        switch (this.kind) {
            case 0:
                SelectedItem item = (SelectedItem) obj;
                state.setValue(item);
                // The state takes the item even when it is null. The callback only hears about
                // non-null selections, wrapped in an ItemSelectedEvent.
                if (item != null) {
                    ItemContent content = item.getContent();
                    callback.invoke(new ItemSelectedEvent(content));
                }
                return Unit.INSTANCE;
            case 1:
                ScreenAction action = (ScreenAction) obj;
                action.getClass();
                // Only a ProgressAction sets the state to true, and it does so before the action
                // is forwarded. Every action is forwarded, whatever its type.
                if (action instanceof ProgressAction) {
                    state.setValue(Boolean.TRUE);
                }
                callback.invoke(action);
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                list.getClass();
                // The callback runs before the state is reset to false, so during the call it
                // still sees the earlier value.
                callback.invoke(list);
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shorthand for kind 0, taking the same two values in the opposite order.
     */
    public StateUpdateFunction2(MutableState state, Function1 callback) {
        this.kind = 0;
        this.state = state;
        this.callback = callback;
    }
}
