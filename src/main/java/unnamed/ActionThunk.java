/*
 * Wraps a call to ActionTarget.perform on the stored receiver as a no-argument Kotlin function,
 * and passes arity, owner, name, signature and flags up to the reference base.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionThunk extends FunctionReferenceBase implements Function0 {
   public final byte kind;

   public ActionThunk(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Unit result;
      // Every kind value, 0 included, makes the same perform call and returns Unit.
      switch(this.kind) {
      case 0:
         ActionTarget.perform((ActionTarget)this.receiver);
         return Unit.INSTANCE;
      default:
         ActionTarget.perform((ActionTarget)this.receiver);
         result = Unit.INSTANCE;
         return result;
      }
   }
}
