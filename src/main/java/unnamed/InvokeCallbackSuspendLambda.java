package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * All three variants behave the same way. create copies the block and keeps the variant, and
 * invokeSuspend runs the block once and returns Unit.
 */
public final class InvokeCallbackSuspendLambda extends hvd implements Function2 {
   public final byte variant;
   public final Function0 block;

   public InvokeCallbackSuspendLambda(Function0 block, z33 completion, byte variant) {
      super(2, completion);
      this.variant = variant;
      this.block = block;
   }

   @Override
   public final z33 create(Object value, z33 completion) {
      switch (this.variant) {
         case 0:
            return new InvokeCallbackSuspendLambda(this.block, completion, (byte) 0);
         case 1:
            return new InvokeCallbackSuspendLambda(this.block, completion, (byte) 1);
         default:
            return new InvokeCallbackSuspendLambda(this.block, completion, (byte) 2);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      x53 coroutineScope = (x53) scope;
      z33 continuation = (z33) completion;
      // Each call runs a fresh copy made by create, not this instance, so one instance can be
      // invoked more than once.
      switch (this.variant) {
         case 0:
            return ((InvokeCallbackSuspendLambda) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((InvokeCallbackSuspendLambda) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((InvokeCallbackSuspendLambda) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The variant makes no difference here. Every branch invokes the block exactly once and
      // never suspends.
      switch (this.variant) {
         case 0: {
            y53 suspended = y53.COROUTINE_SUSPENDED;
            frg.e0(result);
            this.block.invoke();
            return Unit.INSTANCE;
         }
         case 1: {
            y53 suspended = y53.COROUTINE_SUSPENDED;
            frg.e0(result);
            this.block.invoke();
            return Unit.INSTANCE;
         }
         default: {
            y53 suspended = y53.COROUTINE_SUSPENDED;
            frg.e0(result);
            this.block.invoke();
            return Unit.INSTANCE;
         }
      }
   }
}
