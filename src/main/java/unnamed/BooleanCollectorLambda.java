/*
 * Suspend lambda of two arguments that hands back the Boolean it is called with. invoke builds a
 * fresh copy through create, which unboxes the argument into value, and then runs invokeSuspend on
 * that copy.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanCollectorLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean value;

    public BooleanCollectorLambda(int i, Continuation continuation3) {
        super(i, continuation3);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation3) {
        BooleanCollectorLambda lambda = new BooleanCollectorLambda(2, continuation3);
        lambda.value = ((Boolean) obj).booleanValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).getClass();
        return ((BooleanCollectorLambda) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean result = this.value;
        // Rethrows when the resumed result is a failure; otherwise the stored boolean is returned
        // boxed.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(result);
    }
}
