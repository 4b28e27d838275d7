/*
 * A three-argument suspend lambda that decides whether a failure should be retried, taking the
 * throwable, a number and the continuation. Each invoke call creates a fresh instance bound to the
 * continuation, stores the throwable in it and runs invokeSuspend at once. invokeSuspend returns
 * the verdict as a Boolean without suspending. Both variant values follow the same logic.
 */
package unnamed;

import kotlin.Unit;

public final class SuspendRetryPredicate extends SuspendLambdaBase implements ComposableLambda3 {
   public final byte variant;
   public Throwable error;

   public SuspendRetryPredicate(int arity, Continuation2 continuation, byte variant) {
      super(arity, continuation);
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch (this.variant) {
         case 0:
            {
               Throwable cause = (Throwable) first;
               ((Number) second).intValue();
               Continuation2 continuation = (Continuation2) third;
               // A new instance per call keeps each stored error separate when the same lambda is
               // invoked repeatedly or concurrently.
               SuspendRetryPredicate predicate = new SuspendRetryPredicate(3, continuation, (byte) 0);
               predicate.error = cause;
               return predicate.invokeSuspend(Unit.INSTANCE);
            }
         default:
            {
               Throwable cause = (Throwable) first;
               ((Number) second).intValue();
               Continuation2 continuation = (Continuation2) third;
               SuspendRetryPredicate predicate = new SuspendRetryPredicate(3, continuation, (byte) 1);
               predicate.error = cause;
               return predicate.invokeSuspend(Unit.INSTANCE);
            }
      }
   }

   /** True when the error is a {@link RetryableError} whose code is in {@link RetryableCodes#values}. */
   @Override
   public final Object invokeSuspend(Object obj) {
      boolean retryable = false;
      switch (this.variant) {
         case 0:
            {
               CoroutineSuspendMarker suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
               // A failed result passed in is rethrown here before the error is examined.
               Check.throwOnFailure(obj);
               Throwable cause = this.error;
               // A null error fails instanceof and yields false.
               boolean isRetryableError = cause instanceof RetryableError;
               if (isRetryableError) {
                  int code = ((RetryableError) cause).code;
                  if (RetryableCodes.values.contains(code)) {
                     retryable = true;
                  }
               }
               return retryable;
            }
         default:
            {
               CoroutineSuspendMarker suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
               Check.throwOnFailure(obj);
               Throwable cause = this.error;
               boolean isRetryableError = cause instanceof RetryableError;
               if (isRetryableError) {
                  int code = ((RetryableError) cause).code;
                  if (RetryableCodes.values.contains(code)) {
                     retryable = true;
                  }
               }
               return retryable;
            }
      }
   }
}
