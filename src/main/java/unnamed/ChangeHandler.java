/*
 * Adapts a two-argument action into a one-argument callback, and the variant chooses how the
 * single value becomes the two arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChangeHandler implements Function1 {
   public final byte variant;
   public final Function2 action;

   public ChangeHandler(Function2 action, byte variant) {
      this.variant = variant;
      this.action = action;
   }

   @Override
   public final Object invoke(Object value) {
      // Variant 0 passes the value as both arguments; any other variant casts it to iv, failing
      // with ClassCastException otherwise.
      switch (this.variant) {
         case 0:
            this.action.invoke(value, value);
            return Unit.INSTANCE;
         default: {
            jme converter = bch.c;
            iv state = (iv) value;
            this.action.invoke(state.e.getValue(), converter.b.invoke(state.f));
            return Unit.INSTANCE;
         }
      }
   }
}
