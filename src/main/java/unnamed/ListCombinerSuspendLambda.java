/*
 * Merges five lists into one result as a suspend function of six arguments: five lists plus the
 * continuation, which is why super gets 6. invoke makes a new instance for each call, stores the
 * lists in its fields and runs invokeSuspend with Unit. invokeSuspend passes the lists in order to
 * ListMerger.combine and returns its result without suspending.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class ListCombinerSuspendLambda extends SuspendLambda implements CombineFunction {
    public List first;

    public List second;

    public List third;

    public List fourth;

    public List fifth;

    public final ListMerger owner;

    public ListCombinerSuspendLambda(ListMerger listMerger, Continuation3 continuation3) {
        super(6, continuation3);
        owner = listMerger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = first;
        List list2 = second;
        List list3 = third;
        List list4 = fourth;
        List list5 = fifth;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedHelpers.throwIfFailure(obj);
        return ListMerger.combine(list, list2, list3, list4, list5);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        // A fresh instance per call keeps the five fields of separate calls apart.
        ListCombinerSuspendLambda listCombinerSuspendLambda = new ListCombinerSuspendLambda(owner, (Continuation3) obj6);
        listCombinerSuspendLambda.first = (List) obj;
        listCombinerSuspendLambda.second = (List) obj2;
        listCombinerSuspendLambda.third = (List) obj3;
        listCombinerSuspendLambda.fourth = (List) obj4;
        listCombinerSuspendLambda.fifth = (List) obj5;
        return listCombinerSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }
}
