/*
 * Wraps a task whose run behaviour depends on the mode. Mode 0 catches any Exception and passes
 * "Executor" to CoroutineLauncher.logFailure. Mode 1 runs the task plainly and reports the task's
 * own toString. Any other mode resets the thread priority before running.
 */
package unnamed;

public final class PriorityRunnable implements Runnable {
   public final byte mode;
   public final Runnable task;

   public PriorityRunnable(Runnable runnable, byte mode) {
      this.mode = mode;
      this.task = runnable;
   }

   @Override
   public final void run() {
      Runnable task = this.task;
      switch(this.mode) {
         case 0:
            try {
               task.run();
            } catch (Exception e) {
               CoroutineLauncher.logFailure("Executor");
            }
            break;
         case 1:
            task.run();
            break;
         default:
            // Priority 0 is Android's default thread priority.
            android.os.Process.setThreadPriority(0);
            task.run();
      }
   }

   @Override
   public String toString() {
      switch(this.mode) {
         case 1:
            return this.task.toString();
         default:
            return super.toString();
      }
   }
}
