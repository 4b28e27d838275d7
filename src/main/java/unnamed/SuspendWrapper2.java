/*
 * Continuation for resolveEntry. On resume it saves the result, sets the top bit of label and
 * calls resolveEntry again with itself. It returns the suspension marker as is, or wraps any other
 * result in a DispatcherHolder.
 */
package unnamed;

public final class SuspendWrapper2 extends Continuation2 {
   public EntryDiscoverer owner;
   public final EntryDiscoverer source;
   public Object result;
   public int label;

   public SuspendWrapper2(EntryDiscoverer instance, Continuation2 continuation) {
      super(continuation);
      this.source = instance;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      Object owner = this.source.resolveEntry(this, null, null);
      if (owner == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return owner;
      }
      return new DispatcherHolder(owner);
   }
}
