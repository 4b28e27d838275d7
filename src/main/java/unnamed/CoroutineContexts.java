/*
 * Holds a coroutine context read once, when the class is initialized, from Globals.defaultContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineContexts {

   public static final CoroutineContext dispatcher;
   static {
      dispatcher = (CoroutineContext) Globals.defaultContext.getValue();
   }
}
