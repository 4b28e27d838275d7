/*
 * Holds resume state for UiStateCollector.emit. When resumed, it keeps the result, marks the
 * resumption in label and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation16 extends Continuation2 {
   public Object result;
   public int label;
   public final UiStateCollector collector;

   public EmitContinuation16(UiStateCollector collector, Continuation3 completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit in label is what tells emit this is a resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
