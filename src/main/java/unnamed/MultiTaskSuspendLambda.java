/*
 * Holds five coroutine bodies in one class, chosen by type: store a goal level, start a timed
 * repository task, fill a stream buffer, publish an index, and move a pager. invoke calls create
 * to get a fresh instance bound to the given continuation and then runs invokeSuspend with Unit.
 * create copies target and, for every type except 2, takes its integer argument as count; type 2
 * keeps its own count and ignores the argument. Any throwable raised in the body leaves through
 * sneakyThrow with its type unchanged.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiTaskSuspendLambda extends hvd implements Function2 {
   public final byte type;
   public final Object target;
   /**
    * Holds the integer argument for types 0, 1, 3 and 4, and the size the buffer must reach for
    * type 2.
    */
   public int count;

   public MultiTaskSuspendLambda(StreamSession session, int count, z33 completion) {
      super(2, completion);
      this.type = 2;
      this.target = session;
      this.count = count;
   }

   /**
    * Types 0, 1, 3 and 4 use this constructor, and create sets count afterwards.
    */
   public MultiTaskSuspendLambda(Object target, z33 completion, byte type) {
      super(2, completion);
      this.type = type;
      this.target = target;
   }

   @Override
   public final z33 create(Object value, z33 completion) {
      switch (this.type) {
         case 0: {
            MultiTaskSuspendLambda task = new MultiTaskSuspendLambda((JourneyBenefitViewModel) this.target, completion, (byte) 0);
            task.count = ((Number) value).intValue();
            return task;
         }
         case 1: {
            MultiTaskSuspendLambda task = new MultiTaskSuspendLambda((JourneyViewModel2) this.target, completion, (byte) 1);
            task.count = ((Number) value).intValue();
            return task;
         }
         case 2:
            return new MultiTaskSuspendLambda((StreamSession) this.target, this.count, completion);
         case 3: {
            MultiTaskSuspendLambda task = new MultiTaskSuspendLambda((IndexViewModel) this.target, completion, (byte) 3);
            task.count = ((Number) value).intValue();
            return task;
         }
         default: {
            MultiTaskSuspendLambda task = new MultiTaskSuspendLambda((PagerViewModel) this.target, completion, (byte) 4);
            task.count = ((Number) value).intValue();
            return task;
         }
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      switch (this.type) {
         case 0: {
            int intValue = ((Number) value).intValue();
            z33 continuation = (z33) completion;
            return ((MultiTaskSuspendLambda) this.create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
         }
         case 1: {
            int intValue = ((Number) value).intValue();
            z33 continuation = (z33) completion;
            return ((MultiTaskSuspendLambda) this.create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
         }
         case 2:
            // Type 2 casts its argument to x53, but create ignores it.
            return ((MultiTaskSuspendLambda) this.create((x53) value, (z33) completion)).invokeSuspend(Unit.INSTANCE);
         case 3: {
            int intValue = ((Number) value).intValue();
            z33 continuation = (z33) completion;
            return ((MultiTaskSuspendLambda) this.create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
         }
         default: {
            int intValue = ((Number) value).intValue();
            z33 continuation = (z33) completion;
            return ((MultiTaskSuspendLambda) this.create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         switch (this.type) {
            case 0: {
               int count = this.count;
               y53 suspended = y53.COROUTINE_SUSPENDED;
               frg.e0(result);
               i9d dailyGoal = ((JourneyBenefitViewModel) this.target).dailyGoal;
               Object prevValue;
               // Repeats, rereading the value, until k returns true for the value just read and
               // the new level. The new level comes only from levelFromCode(count), not from the
               // old value.
               do {
                  prevValue = dailyGoal.getValue();
                  UiBookGoalLevel bookGoalLevel = (UiBookGoalLevel) prevValue;
               } while (!dailyGoal.k(prevValue, UiHelpers.levelFromCode(count)));
               return Unit.INSTANCE;
            }
            case 1: {
               int minutes = this.count;
               y53 suspended = y53.COROUTINE_SUSPENDED;
               frg.e0(result);
               Handler2 handler = ((JourneyViewModel2) this.target).eyeTracker;
               // Minutes become seconds before the task starts: for example, 5 gives 300. The
               // handler must be an AccessRepository2 or the cast fails.
               int seconds = (int) TimeUnit.MINUTES.toSeconds(minutes);
               AccessRepository2 repository = (AccessRepository2) handler;
               xze.Z(((ScopeHolder) repository.scopeHolder).scope, null, null, new AccessRepositoryTask(repository, seconds, null, (byte) 1), 3);
               return Unit.INSTANCE;
            }
            case 2: {
               StreamSession session = (StreamSession) this.target;
               ti6 source = session.source;
               Buffer2 buffer = session.buffer;
               y53 suspended = y53.COROUTINE_SUSPENDED;
               frg.e0(result);

               long read = 0L;
               // Reads until buffer.size reaches count or a read reports -1. read starts at 0, so
               // the loop runs when the buffer is short. It is reset to -1 before each attempt, so
               // an EOFException ends the loop as end of input.
               while (buffer.size < this.count && read >= 0L) {
                  read = -1L;
                  try {
                     // lets the checked exception handlers below compile
                     if (false) {
                        throw (EOFException) null;
                     }
                     read = source.z(buffer, Long.MAX_VALUE);
                  } catch (EOFException e) {
                  } catch (IOException e) {
                     // An I/O error is replaced by the session's stored failure when one exists.
                     Throwable failure = session.getFailure();
                     if (failure == null) {
                        throw e;
                     }

                     throw failure;
                  }
               }

               // Only end of input closes the source and settles the session. If the buffer
               // already holds count bytes on entry, for example 10 with count 8, the loop body
               // never runs, read stays 0 and this branch is skipped.
               if (read == -1L) {
                  source.close();
                  session.readChannel.d0();
                  // A stored failure is rethrown instead of setting the final state.
                  Throwable failure = session.getFailure();
                  if (failure != null) {
                     throw failure;
                  }

                  session.state = CommonUtils5.Companion;
               }

               return Unit.INSTANCE;
            }
            case 3: {
               int count = this.count;
               y53 suspended = y53.COROUTINE_SUSPENDED;
               frg.e0(result);
               ((IndexViewModel) this.target).index.l(new Integer(count));
               return Unit.INSTANCE;
            }
            default: {
               int page = this.count;
               y53 suspended = y53.COROUTINE_SUSPENDED;
               frg.e0(result);
               PagerViewModel viewModel = (PagerViewModel) this.target;
               i9d currentPage = viewModel.currentPage;
               Object prevValue;
               do {
                  prevValue = currentPage.getValue();
                  ((Number) prevValue).intValue();
               } while (!currentPage.k(prevValue, new Integer(page)));

               // The page event is sent only while pageChangeReported is false, after the new page
               // is stored. Once the flag is set, later page changes send nothing unless the flag
               // is cleared.
               if (!viewModel.pageChangeReported) {
                  ((Dispatcher2) viewModel.dispatcher.getValue()).dispatch(new PageEvent(viewModel.eventSource(), page, (byte) 2));
                  viewModel.pageChangeReported = true;
               }

               return Unit.INSTANCE;
            }
         }
      } catch (Throwable t) {
         // Lets checked exceptions, such as the IOException from the stream case, leave a method
         // that does not declare them.
         throw sneakyThrow(t);
      }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
