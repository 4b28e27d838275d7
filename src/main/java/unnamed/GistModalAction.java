/*
 * Runnable that calls one of two static GistModalActivity methods on the captured activity: q for
 * kind 0 and r for any other kind.
 */
package unnamed;

import io.customer.messaginginapp.gist.presentation.GistModalActivity;

public final class GistModalAction implements Runnable {
   public final byte kind;
   public final GistModalActivity activity;

   public GistModalAction(GistModalActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      GistModalActivity activity = this.activity;
      switch(kind) {
      case 0:
         GistModalActivity.q(activity);
         break;
      default:
         GistModalActivity.r(activity);
      }

   }
}
