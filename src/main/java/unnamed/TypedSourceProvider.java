/*
 * Supplies a fragment as the result of a Function0. The kind byte selects a switch branch, but
 * each of the 29 numbered cases and the default returns the same stored source, so invoke returns
 * that fragment whatever kind is set.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TypedSourceProvider implements Function0 {
   /**
    * Only selects a branch; it never changes the value invoke returns.
    */
   public final byte kind;
   public final BaseFragment source;

   public TypedSourceProvider(BaseFragment source, byte kind) {
      super();
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      BaseFragment source = this.source;
      // A kind outside 0 to 28 falls to the default, which also returns source, so no value of
      // kind can make invoke fail or return anything else.
      switch(this.kind) {
         case 0:
            return source;
         case 1:
            return source;
         case 2:
            return source;
         case 3:
            return source;
         case 4:
            return source;
         case 5:
            return source;
         case 6:
            return source;
         case 7:
            return source;
         case 8:
            return source;
         case 9:
            return source;
         case 10:
            return source;
         case 11:
            return source;
         case 12:
            return source;
         case 13:
            return source;
         case 14:
            return source;
         case 15:
            return source;
         case 16:
            return source;
         case 17:
            return source;
         case 18:
            return source;
         case 19:
            return source;
         case 20:
            return source;
         case 21:
            return source;
         case 22:
            return source;
         case 23:
            return source;
         case 24:
            return source;
         case 25:
            return source;
         case 26:
            return source;
         case 27:
            return source;
         case 28:
            return source;
         default:
            return source;
      }
   }
}
