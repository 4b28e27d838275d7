/*
 * A Runnable that, when run, applies the enabled value captured at construction to the target's
 * inner target.
 */
package unnamed;

public final class DeferredNotifier implements Runnable {
   public final DeferredTarget target;
   public final boolean enabled;

   public DeferredNotifier(DeferredTarget target, boolean enabled) {
      this.target = target;
      this.enabled = enabled;
   }

   @Override
   public final void run() {
      this.target.target.setEnabled(this.enabled);
   }
}
