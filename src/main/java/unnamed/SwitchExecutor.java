/*
 * Executor whose behaviour is fixed by a kind byte. Kind 0 posts the task to MainHandler's
 * handler, kinds 5 and 7 start a new thread for each task, and every other kind runs the task on
 * the calling thread. Six shared instances are built when the class loads, with kinds 1, 2, 3, 4,
 * 6 and 7. getInstance lazily creates one kind-0 instance and stores the application context.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SwitchExecutor implements Executor {
   /**
    * Assigned by getInstance when it creates the kind-0 instance.
    */
   public static Context appContext;

   public static final SwitchExecutor directExecutor;

   public static final SwitchExecutor secondaryExecutor;

   public static final SwitchExecutor tertiaryExecutor;

   public static final SwitchExecutor quaternaryExecutor;

   public static final SwitchExecutor senderExecutor;

   public static final SwitchExecutor backgroundExecutor;

   // selects how execute() runs the task
   public final byte kind;
   /**
    * volatile so that the double-checked locking in getInstance sees a fully built instance.
    */
   public static volatile SwitchExecutor instance;

   static {
      directExecutor = new SwitchExecutor((byte) 1);
      secondaryExecutor = new SwitchExecutor((byte) 2);
      tertiaryExecutor = new SwitchExecutor((byte) 3);
      quaternaryExecutor = new SwitchExecutor((byte) 4);
      senderExecutor = new SwitchExecutor((byte) 6);
      backgroundExecutor = new SwitchExecutor((byte) 7);
   }

   public SwitchExecutor(byte kind) {
      this.kind = kind;
   }

   public static SwitchExecutor getInstance(Context context) {
      // The unlocked read avoids the lock once an instance exists. The second read inside the lock
      // stops two threads from both creating one.
      SwitchExecutor current = instance;
      if (current == null) {
         SwitchExecutor created;
         synchronized (SwitchExecutor.class) {
            created = instance;
            if (created == null) {
               // The application context is kept rather than the given context, and the check runs
               // before anything is assigned.
               Context applicationContext = context.getApplicationContext();
               Checks.checkNotNull(applicationContext);
               appContext = applicationContext;
               created = new SwitchExecutor((byte) 0);
               instance = created;
            }
         }
         return created;
      }
      return current;
   }

   @Override
   public final void execute(Runnable runnable) {
      switch (this.kind) {
         case 0:
            MainHandler.handler.post(runnable);
            return;
         case 1:
            runnable.run();
            return;
         case 2:
            runnable.run();
            return;
         case 3:
            runnable.run();
            return;
         case 4:
            runnable.run();
            return;
         case 5:
         case 7:
            // A fresh thread is started on every call, with no limit on how many run at once.
            new Thread(runnable).start();
            return;
         case 6:
            runnable.run();
            return;
         // Kinds outside the listed cases also run the task on the calling thread.
         default:
            runnable.run();
            return;
      }
   }
}
