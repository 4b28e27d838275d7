/*
 * Wraps one delegate as an Emitter, with the type byte choosing how it is used: 0 means a
 * Function1 that is invoked with each value, and any other value means a ChannelSender whose
 * channel receives it. Equality and hashCode ignore the wrapper's own fields and use the function
 * reference object that getFunctionDelegate builds anew on each call, so they follow that object's
 * own comparison.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.FunctionAdapter;

public final class CollectorWrapper implements Emitter, FunctionAdapter {
   public final byte type;
   public final Object delegate;

   public CollectorWrapper(Object delegate, byte type) {
      this.type = type;
      this.delegate = delegate;
   }

   @Override
   public final Object emit(Object obj, Continuation3 continuation) {
      switch (this.type) {
         case 0:
            ((Function1) this.delegate).invoke(obj);
            return Unit.INSTANCE;
         default:
            // Only this path can suspend. The value must be a QueryResult, the suspension marker
            // is passed back unchanged so the caller suspends, and any other send result becomes
            // Unit.
            Object i = ((ChannelSender) this.delegate).channel.send(continuation, (QueryResult) obj);
            return i == CoroutineSingletons.COROUTINE_SUSPENDED ? i : Unit.INSTANCE;
      }
   }

   @Override
   public final boolean equals(Object obj) {
      switch (this.type) {
         case 0:
            return (obj instanceof Emitter) && (obj instanceof FunctionAdapter) && getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
         default:
            return (obj instanceof Emitter) && (obj instanceof FunctionAdapter) && getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
      }
   }

   @Override
   public final Lambda getFunctionDelegate() {
      switch (this.type) {
         case 0:
            return new ReflectiveFunctionReference(2, (Function1) this.delegate, CommonUtils5.class, "suspendConversion0", "suspendConversion0(Lkotlin/jvm/functions/Function1;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
         default:
            return new ReflectiveFunctionReference(2, (ChannelSender) this.delegate, ChannelSender.class, "send", "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
      }
   }

   @Override
   public final int hashCode() {
      switch (this.type) {
         case 0:
            return getFunctionDelegate().hashCode();
         default:
            return getFunctionDelegate().hashCode();
      }
   }
}
