/*
 * Holds the suspended state of ApplyOwner.applyTo in its L$ fields. On resume it stores the
 * incoming result, sets the sign bit of suspendFlags and calls applyTo again with null for the
 * first two arguments, so this object alone carries the saved state back in.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ApplyContinuation extends Continuation2 {
    public ApplyScope L$0;
    public Function1 L$1;
    public Set L$2;
    public Object result;
    public int suspendFlags;
    public final ApplyOwner this$0;

    public ApplyContinuation (ApplyOwner owner, Continuation2 continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.this$0.applyTo(null, null, this);
    }
}
