/*
 * Adapts one-argument callbacks for an infographic card. The incoming value is wrapped with the
 * card in a binding object, which is passed to the wrapped callback. kind picks both the binding
 * type and the expected argument type.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShortsEventMapper implements Function1 {
   public final byte kind;
   public final Function1 callback;
   public final InfographicState card;

   public ShortsEventMapper(Function1 callback, InfographicState card, byte kind) {
      this.kind = kind;
      this.callback = callback;
      this.card = card;
   }

   @Override
   public final Object invoke(Object o) {
      byte kind = this.kind;
      InfographicState card = this.card;
      Function1 callback = this.callback;
      switch (kind) {
         case 0:
            Dispatcher item = (Dispatcher)o;
            callback.invoke(new ScopedBinding(card, item));
            return Unit.INSTANCE;
         case 1:
            List bookIds = (List)o;
            callback.invoke(new ListBinding(card, bookIds));
            return Unit.INSTANCE;
         default:
            // An Integer is expected here; null fails when unboxed.
            int index = (Integer)o;
            callback.invoke(new IndexBinding(card, index));
            return Unit.INSTANCE;
      }
   }
}
