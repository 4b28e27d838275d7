/*
 * Adds no behaviour: hands the Function2 block to ComposeFunction's constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FunctionWrapper extends ComposeFunction {
   public FunctionWrapper(Function2 block) {
      super(block);
   }
}
