/*
 * A transition callback whose every event method is empty, so subclasses override only the events
 * they need.
 */
package unnamed;

public abstract class ListenerAdapter implements TransitionCallback {
    @Override
    public void onStarted(hje transition) {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onEnded(hje transition) {
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onCancelled(hje transition) {
    }
}
