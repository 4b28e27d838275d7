/*
 * A one-argument function reference described as logError on PluginExceptions, taking a Throwable
 * and returning void. Invoking it casts its argument to Throwable, logs it through
 * StateFlowFactory.logError with BookStore.Companion, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LogErrorFunction extends ReflectiveFunctionReference implements Function1 {

   public static final LogErrorFunction INSTANCE = new LogErrorFunction(1, PluginExceptions.class, "logError", "logError(Ljava/lang/Throwable;)V", 1);

   public LogErrorFunction(int arity, Class<?> owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object argument) {
      Throwable error = (Throwable) argument;
      StateFlowFactory.logError(BookStore.Companion, error);
      return Unit.INSTANCE;
   }
}
