package unnamed;

/**
 * Handle for a task: attach a listener, cancel it or remove it.
 */
public interface TaskHandle {

   void attach(TaskListener listener);

   void cancel();

   void remove();
}
