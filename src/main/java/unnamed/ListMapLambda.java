/*
 * Suspend lambda with two modes that forwards a value into an ItemsStore: mode 0 takes a List and
 * posts it to listState wrapped in an ItemsEvent, and any other mode takes a Map and posts it to
 * mapState as is. invoke builds a fresh copy through create, stores the argument in its value
 * field and runs invokeSuspend on it at once.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListMapLambda extends v8e implements Function2 {
    public Object value;
    public final byte mode;
    public final ItemsStore owner;

    public ListMapLambda(ItemsStore owner, i63 completion, byte mode) {
        super(2, completion);
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Never reuses this instance, so each call gets its own value field; mode 0 stays 0, and any
     * other mode becomes 1.
     */
    @Override
    public final i63 create(Object obj, i63 completion) {
        byte b = this.mode;
        ItemsStore store = this.owner;
        switch (b) {
            case 0:
                ListMapLambda lambda = new ListMapLambda(store, completion, (byte) 0);
                lambda.value = obj;
                return lambda;
            default:
                ListMapLambda lambda2 = new ListMapLambda(store, completion, (byte) 1);
                lambda2.value = obj;
                return lambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast by mode, List for 0 and Map otherwise, so an argument of the
        // other kind throws ClassCastException.
        switch (this.mode) {
            case 0:
                return ((ListMapLambda) create((List) obj, (i63) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ListMapLambda) create((Map) obj, (i63) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.mode;
        ItemsStore store = this.owner;
        Object v = this.value;
        switch (b) {
            case 0:
                List items = (List) v;
                h83 suspended = h83.COROUTINE_SUSPENDED;
                vhe.T(obj);
                store.listState.post(new ItemsEvent(items));
                return Unit.INSTANCE;
            default:
                Map newItems = (Map) v;
                h83 suspended2 = h83.COROUTINE_SUSPENDED;
                vhe.T(obj);
                store.mapState.post(newItems);
                return Unit.INSTANCE;
        }
    }
}
