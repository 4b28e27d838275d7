/*
 * A three-argument suspend lambda that returns the list when it is non-empty, and otherwise the
 * result of CollectionsKt.n0 on the set. invoke builds a fresh instance with the same kind, stores
 * the list and set in it, and runs invokeSuspend at once. Both kinds run the same steps, and
 * nothing here suspends, so the value is returned directly to the caller.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ListSetCoroutine extends SuspendLambda implements TriFunction {
    public List list;
    public Set set;
    public final byte kind;

    /**
     * Arity 3 matches the three arguments of invoke.
     */
    public ListSetCoroutine(int arity, Continuation2 continuation, byte kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.kind;
        List list = (List) first;
        Set set = (Set) second;
        // The third argument must be a Continuation2, otherwise the cast throws before any work is
        // done.
        Continuation2 continuation = (Continuation2) third;
        switch (kind) {
            case 0: {
                ListSetCoroutine coroutine = new ListSetCoroutine(3, continuation, ((byte) 0));
                coroutine.list = list;
                coroutine.set = set;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ListSetCoroutine coroutine = new ListSetCoroutine(3, continuation, ((byte) 1));
                coroutine.list = list;
                coroutine.set = set;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                List list = this.list;
                Set set = this.set;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the result carries a failure. invoke always passes Unit, so that
                // path continues.
                Preconditions.throwOnFailure(result);
                // For example, an empty list with the set {a} yields CollectionsKt.n0 of the set.
                // A non-empty list is returned as it is, and the set is ignored.
                return list.isEmpty() ? CollectionsKt.n0(((Iterable) set)) : list;
            }
            default: {
                List list = this.list;
                Set set = this.set;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Preconditions.throwOnFailure(result);
                return list.isEmpty() ? CollectionsKt.n0(((Iterable) set)) : list;
            }
        }
    }
}
