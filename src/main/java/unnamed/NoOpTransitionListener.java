/*
 * Transition listener that reports itself as not seekable and ignores every start, pause, resume
 * and end notification, usable wherever a listener is required but nothing should happen.
 */
package unnamed;

public final class NoOpTransitionListener implements TransitionListener {
   @Override
   public boolean isSeekable() {
      return false;
   }

   @Override
   public void onTransitionEnd(TransitionHandle transition, TransitionState transitionState) {
   }

   @Override
   public void onTransitionPause(TransitionHandle transition, TransitionState startState, TransitionState endState) {
   }

   @Override
   public void onTransitionResume(TransitionState endState) {
   }

   @Override
   public void onTransitionStart(TransitionHandle transition, long duration) {
   }
}
