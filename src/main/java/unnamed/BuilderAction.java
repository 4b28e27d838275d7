/*
 * Kotlin one-argument lambda whose behaviour is picked by a kind byte, so one class stands in for
 * many small configuration callbacks. Kinds that take an OptionsBuilder call
 * OptionsBuilder.configure with two flags, a nested action and a fixed int. Kinds that take an
 * OptionsScope only clear one scope flag. The nested action is usually another BuilderAction whose
 * kind points at a scope case, so a builder kind hands configure a callback that clears the
 * primary or the secondary flag. Every case returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BuilderAction implements Function1 {
   /**
    * Fixed at construction and selects the case in invoke. Kinds 0 to 28 each have their own case,
    * and every other value, including 29 and negative bytes, falls to the default.
    */
   public final byte kind;

   public BuilderAction(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      // The argument is cast to the type the chosen case expects, so passing an OptionsScope to a
      // builder kind, or the reverse, throws ClassCastException.
      switch (this.kind) {
         case 0: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            // Kinds 0 and 2 nest ConfigAction kinds 29 and 28 instead of another BuilderAction.
            OptionsBuilder.configure(builder, false, true, new ConfigAction((byte) 29), 251);
            return Unit.INSTANCE;
         }
         case 1: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            // Builder cases come in two shapes: first flag false with 251, or first flag true with
            // 249. Each false/251 case that nests a BuilderAction nests one that clears the
            // primary flag (for example kind 1 nests kind 3). Each true/249 case nests one that
            // clears the secondary flag (kind 5 nests kind 6).
            OptionsBuilder.configure(builder, false, true, new BuilderAction((byte) 3), 251);
            return Unit.INSTANCE;
         }
         case 2: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            OptionsBuilder.configure(builder, true, true, new ConfigAction((byte) 28), 249);
            return Unit.INSTANCE;
         }
         case 3: {
            OptionsScope scope = (OptionsScope) arg;
            // Scope cases clear exactly one flag. Kinds 3, 7, 11, 14, 19, 23 and 26 clear the
            // primary flag, and kinds 6, 10, 13, 17, 21 and 27 clear the secondary one.
            scope.setPrimaryFlag(false);
            return Unit.INSTANCE;
         }
         case 4: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            OptionsBuilder.configure(builder, false, true, new BuilderAction((byte) 7), 251);
            return Unit.INSTANCE;
         }
         case 5: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            OptionsBuilder.configure(builder, true, true, new BuilderAction((byte) 6), 249);
            return Unit.INSTANCE;
         }
         case 6: {
            OptionsScope scope = (OptionsScope) arg;
            scope.setSecondaryFlag(false);
            return Unit.INSTANCE;
         }
         case 7: {
            OptionsScope scope = (OptionsScope) arg;
            scope.setPrimaryFlag(false);
            return Unit.INSTANCE;
         }
         case 8: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            OptionsBuilder.configure(builder, false, true, new BuilderAction((byte) 11), 251);
            return Unit.INSTANCE;
         }
         case 9: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            OptionsBuilder.configure(builder, true, true, new BuilderAction((byte) 10), 249);
            return Unit.INSTANCE;
         }
         case 10: {
            OptionsScope scope = (OptionsScope) arg;
            scope.setSecondaryFlag(false);
            return Unit.INSTANCE;
         }
         case 11: {
            OptionsScope scope = (OptionsScope) arg;
            scope.setPrimaryFlag(false);
            return Unit.INSTANCE;
         }
         case 12: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            OptionsBuilder.configure(builder, false, true, new BuilderAction((byte) 14), 251);
            return Unit.INSTANCE;
         }
         case 13: {
            OptionsScope scope = (OptionsScope) arg;
            scope.setSecondaryFlag(false);
            return Unit.INSTANCE;
         }
         case 14: {
            OptionsScope scope = (OptionsScope) arg;
            scope.setPrimaryFlag(false);
            return Unit.INSTANCE;
         }
         case 15: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            OptionsBuilder.configure(builder, true, true, new BuilderAction((byte) 13), 249);
            return Unit.INSTANCE;
         }
         case 16: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            OptionsBuilder.configure(builder, false, true, new BuilderAction((byte) 19), 251);
            return Unit.INSTANCE;
         }
         case 17: {
            OptionsScope scope = (OptionsScope) arg;
            scope.setSecondaryFlag(false);
            return Unit.INSTANCE;
         }
         case 18: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            OptionsBuilder.configure(builder, true, true, new BuilderAction((byte) 17), 249);
            return Unit.INSTANCE;
         }
         case 19: {
            OptionsScope scope = (OptionsScope) arg;
            scope.setPrimaryFlag(false);
            return Unit.INSTANCE;
         }
         case 20: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            OptionsBuilder.configure(builder, false, true, new BuilderAction((byte) 23), 251);
            return Unit.INSTANCE;
         }
         case 21: {
            OptionsScope scope = (OptionsScope) arg;
            scope.setSecondaryFlag(false);
            return Unit.INSTANCE;
         }
         case 22: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            OptionsBuilder.configure(builder, true, true, new BuilderAction((byte) 21), 249);
            return Unit.INSTANCE;
         }
         case 23: {
            OptionsScope scope = (OptionsScope) arg;
            scope.setPrimaryFlag(false);
            return Unit.INSTANCE;
         }
         case 24: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            OptionsBuilder.configure(builder, false, true, new BuilderAction((byte) 26), 251);
            return Unit.INSTANCE;
         }
         case 25: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            OptionsBuilder.configure(builder, true, true, new BuilderAction((byte) 27), 249);
            return Unit.INSTANCE;
         }
         case 26: {
            OptionsScope scope = (OptionsScope) arg;
            scope.setPrimaryFlag(false);
            return Unit.INSTANCE;
         }
         case 27: {
            OptionsScope scope = (OptionsScope) arg;
            scope.setSecondaryFlag(false);
            return Unit.INSTANCE;
         }
         case 28: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            // Kind 28 and the default nest OptionAction kinds 1 and 0, following the same
            // false/251 and true/249 pairing as the other builder cases.
            OptionsBuilder.configure(builder, false, true, new OptionAction((byte) 1), 251);
            return Unit.INSTANCE;
         }
         // Reached for kind 29 and for any byte outside 0 to 28, and it still casts to
         // OptionsBuilder, so such kinds must be invoked with a builder.
         default: {
            OptionsBuilder builder = (OptionsBuilder) arg;
            OptionsBuilder.configure(builder, true, true, new OptionAction((byte) 0), 249);
            return Unit.INSTANCE;
         }
      }
   }
}
