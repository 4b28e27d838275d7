/*
 * Suspension frame for outer's resume. The int, HttpCall and CollectionSource fields keep state
 * across suspension. invokeSuspend stores the result, sets label's sign bit and hands this same
 * frame back to outer.resume.
 */
package unnamed;

public final class ResumeContinuation4 extends Continuation2 {
   public int savedInt0;
   public int savedInt1;
   public HttpCall iterator;
   public CollectionSource collection;
   public Object result;
   public int label;
   public final ContinuationSuspender outer;

   public ResumeContinuation4(ContinuationSuspender outer, Continuation3 completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.resume((ResumeContinuation4)this);
   }
}
