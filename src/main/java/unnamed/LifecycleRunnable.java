/*
 * Runs one of eleven lifecycle calls on a BaseFragment, chosen by the action byte, so a single
 * class serves many posted tasks. Cases 0, 6 and the default send STOP, DESTROY and PAUSE to
 * lifecycleRegistry. Cases 1, 3 and 7 send PAUSE, DESTROY and STOP to lifecycleDispatcher. Cases
 * 2, 4, 5, 8 and 9 call performStart, performResume, performPause, performStop and performDestroy.
 */
package unnamed;

public final class LifecycleRunnable implements Runnable {

    public final BaseFragment target;

    public final byte action;


    @Override
    public final void run() {
        switch(this.action) {
            case 0:
                this.target.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                return;
            case 1:
                this.target.lifecycleDispatcher.dispatchLifecycleEvent(LifecycleEvent.ON_PAUSE);
                return;
            case 2:
                this.target.performStart();
                return;
            case 3:
                this.target.lifecycleDispatcher.dispatchLifecycleEvent(LifecycleEvent.ON_DESTROY);
                return;
            case 4:
                this.target.performResume();
                return;
            case 5:
                this.target.performPause();
                return;
            case 6:
                this.target.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
                return;
            case 7:
                this.target.lifecycleDispatcher.dispatchLifecycleEvent(LifecycleEvent.ON_STOP);
                return;
            case 8:
                this.target.performStop();
                return;
            case 9:
                this.target.performDestroy();
                return;
            // Any action outside 0 to 9 falls through to this PAUSE event.
            default:
                this.target.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                return;
        }
    }

    public LifecycleRunnable(BaseFragment target, byte action) {

        this.action = action;

        this.target = target;

    }

}
