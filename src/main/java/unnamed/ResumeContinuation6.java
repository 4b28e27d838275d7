/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label, and calls
 * CoroutineStateMachine.resume again, passing itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation6 extends a43 {
   public Object result;
   public int label;
   public Object arg;
   public final CoroutineStateMachine stateMachine;

   public ResumeContinuation6(CoroutineStateMachine stateMachine, a43 completion) {
      super(completion);
      this.stateMachine = stateMachine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.stateMachine.resume(null, this);
   }
}
