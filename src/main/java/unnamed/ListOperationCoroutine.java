/*
 * Two list transformations, run as three-argument suspend lambdas and selected by kind. Kind 0
 * filters out of list any string that appears in others. Kind 1 applies each ListInsertion in
 * others to list, one after another. invoke builds a fresh instance holding both lists and runs
 * invokeSuspend at once with Unit, so neither branch suspends.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListOperationCoroutine
extends CoroutineLambda
implements ComposableContentFunction {
    /**
     * 0 selects the filter branch; any other value selects the insertion branch.
     */
    public final byte kind;
    public List list;
    public List others;

    public ListOperationCoroutine(int arity, Continuation3 continuation3, byte b) {
        super(arity, continuation3);
        this.kind = b;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.kind) {
            // Walks the iterable returned by CollectionsKt.H(list, 1) and keeps each element not
            // found in others, returning a new ArrayList. Each element is cast to String, so a
            // non-string element throws ClassCastException.
            case 0: {
                ListOperationCoroutine listOperationCoroutine = this;
                SharedHelpers.extractCompletedFailure(object);
                List list = listOperationCoroutine.list;
                List list2 = listOperationCoroutine.others;
                Iterable list3 = CollectionsKt.H(list, 1);
                ArrayList arrayList = new ArrayList();
                Iterator iterator = list3.iterator();
                while (iterator.hasNext()) {
                    Object one;
                    String string = (String)(one = iterator.next());
                    if (list2.contains(string)) continue;
                    arrayList.add(one);
                }
                return arrayList;
            }
            default: {
                ListOperationCoroutine listOperationCoroutine = this;
                SharedHelpers.extractCompletedFailure(object);
                List<Object> list = listOperationCoroutine.list;
                Iterable iterable = listOperationCoroutine.others;
                // A null list is returned as it is, and the insertions are never read.
                if (list != null) {
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        ListInsertion insertion = (ListInsertion)iterator.next();
                        InsertionRule rule = insertion.rule;
                        // An empty list is never grown: every insertion is skipped, so the result
                        // stays empty.
                        if (list.isEmpty()) continue;
                        // Each step works on a copy and then replaces list with it. Later
                        // insertions therefore see earlier ones, and the caller's list is left
                        // unchanged.
                        ArrayList<Object> arrayList = new ArrayList<Object>(list);
                        Function1 function1 = rule.positionOf;
                        // Without positionOf the index is Integer.MAX_VALUE, which coerceIn bounds
                        // to 0 and the copy's size. For a copy of size 3 that gives index 3, so
                        // the item is appended.
                        int n = function1 != null ? ((Number)function1.invoke(list)).intValue() : Integer.MAX_VALUE;
                        Function2 function2 = rule.removeFilter;
                        // Removal runs before the insert, so the index bound uses the size after
                        // filtering. The removal lambda is built from removeFilter and the list as
                        // it stood before this step.
                        if (function2 != null) {
                            arrayList.removeIf(new SwitchLambda(function2, list, (byte)10)::invoke);
                        }
                        arrayList.add(RangeFactory.coerceIn(n, 0, arrayList.size()), insertion.item);
                        list = arrayList;
                    }
                }
                return list;
            }
        }
    }

    /**
     * The new instance keeps this kind; the third argument is the continuation.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                ListOperationCoroutine listOperationCoroutine = new ListOperationCoroutine(3, (Continuation3)object3, (byte)0);
                listOperationCoroutine.list = (List)object;
                listOperationCoroutine.others = (List)object2;
                return listOperationCoroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ListOperationCoroutine listOperationCoroutine = new ListOperationCoroutine(3, (Continuation3)object3, (byte)1);
                listOperationCoroutine.list = (List)object;
                listOperationCoroutine.others = (List)object2;
                return listOperationCoroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
    }
}
