/*
 * Keeps the value a suspended RepositoryRef.load was resumed with, plus a label. Resuming
 * re-enters owner.load with this same object so the call continues from its saved step.
 */
package unnamed;

// Continuation state of RepositoryRef.load.
public final class SuspendWrapper extends Continuation2 {
   public Object result;
   public int label;
   public final RepositoryRef owner;

   public SuspendWrapper(RepositoryRef owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, the Kotlin coroutine convention that lets load tell a resumed
      // call from a fresh one.
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(this);
   }
}
