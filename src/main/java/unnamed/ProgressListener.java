/*
 * Callbacks for a progress source; onProgress by default forwards the event to onUpdate.
 */
package unnamed;

public interface ProgressListener {
   void onCancel();

   void onError(ProgressEvent event);

   default void onProgress(ProgressEvent event) {
      this.onUpdate(event);
   }

   void onStart(ProgressEvent event);

   void onStop();

   void onUpdate(ProgressEvent event);
}
