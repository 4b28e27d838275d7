/*
 * Continuation state for a suspending transform call on TransformHandler, holding the resume
 * label, a transform function and the last result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransformContinuation extends ContinuationImpl {
   public int label;
   public final TransformHandler owner;
   public Function1 transform;
   public Object result;

   public TransformContinuation(TransformHandler owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this continuation as resumed, so the re-entered
      // transform call can tell a resumption from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.transform(null, 0.0F, null, this);
   }
}
