/*
 * Listens to an Android Transition. When the transition starts, the listener passes the stored
 * transition object and view list to owner.v, with null as the third argument. When it ends, the
 * listener removes itself from that transition. Cancel, pause and resume are ignored.
 */
package unnamed;

import android.transition.Transition;

import java.util.ArrayList;

public final class TransitionStartListener implements Transition.TransitionListener {
   public final u85 owner;
   public final Object transitionObject;
   public final ArrayList sharedViews;

   public TransitionStartListener(u85 owner, Object transitionObject, ArrayList sharedViews) {
      this.owner = owner;
      this.transitionObject = transitionObject;
      this.sharedViews = sharedViews;
   }

   @Override
   public final void onTransitionCancel(Transition transition) {
   }

   @Override
   public final void onTransitionEnd(Transition transition) {
      // After removal, later runs of the same transition no longer reach this listener.
      transition.removeListener(this);
   }

   @Override
   public final void onTransitionPause(Transition transition) {
   }

   @Override
   public final void onTransitionResume(Transition transition) {
   }

   @Override
   public final void onTransitionStart(Transition transition) {
      Object transitionObject = this.transitionObject;
      ArrayList sharedViews = this.sharedViews;
      this.owner.v(transitionObject, sharedViews, null);
   }
}
