/*
 * Invokes one of three optional callbacks on a CallbackSlots owner, chosen by kind, and always
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalCallbackInvoker implements Function0 {
    public final CallbackSlots owner;
    public final byte kind;

    public OptionalCallbackInvoker(CallbackSlots owner, byte kind) {
       this.kind = kind;
       this.owner = owner;
    }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      CallbackSlots owner = this.owner;
      // Kind 0 picks firstCallback, kind 1 secondCallback, and any other value thirdCallback.
      // Slots are read at call time, so callbacks assigned later are seen, and a null slot is
      // simply skipped.
      switch(kind) {
      case 0: {
         SlotCallback cb = owner.firstCallback;
         if(cb != null) {
            cb.invoke();
         }
         break;
      }
      case 1: {
         SlotCallback cb = owner.secondCallback;
         if(cb != null) {
            cb.invoke();
         }
         break;
      }
      default: {
         SlotCallback cb = owner.thirdCallback;
         if(cb != null) {
            cb.invoke();
         }
      }
      }

      return Unit.INSTANCE;
   }
}
