/*
 * Declares a transformer over a TaskDispatcher: an on/off flag, a match test, cancel, and apply
 * returning a TransformResult.
 */
package unnamed;

public interface DispatcherTransformer {
   boolean isEnabled();

   boolean matches(TaskDispatcher dispatcher);

   void cancel();

   TransformResult apply();
}
