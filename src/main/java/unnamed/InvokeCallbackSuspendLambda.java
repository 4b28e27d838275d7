/*
 * Wraps a Function0 as a two-argument Kotlin suspend lambda that runs the block once and finishes
 * with Unit. invoke uses create to build a fresh instance bound to the given continuation and
 * starts it with invokeSuspend, so each call gets its own coroutine state. The variant byte is
 * copied through create, but every variant runs the same steps.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InvokeCallbackSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final byte variant;
   public final Function0 block;

   public InvokeCallbackSuspendLambda(Function0 block, Continuation completion, byte variant) {
      // The 2 is the lambda's arity, matching the two invoke parameters.
      super(2, completion);
      this.variant = variant;
      this.block = block;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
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
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation continuation = (Continuation) completion;
      switch (this.variant) {
         case 0:
            // The scope is handed to create, which ignores it, so the body never uses it.
            return ((InvokeCallbackSuspendLambda) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((InvokeCallbackSuspendLambda) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((InvokeCallbackSuspendLambda) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.variant) {
         case 0: {
            // throwOnFailure rethrows the exception when the resumed result is a failure, so the
            // block does not run after a failed resume.
            ResultKt.throwOnFailure(result);
            this.block.invoke();
            return Unit.INSTANCE;
         }
         case 1: {
            ResultKt.throwOnFailure(result);
            this.block.invoke();
            return Unit.INSTANCE;
         }
         default: {
            ResultKt.throwOnFailure(result);
            this.block.invoke();
            return Unit.INSTANCE;
         }
      }
   }
}
