/*
 * Runnable whose behaviour is fixed by the constructor that built it. Kind 0 pushes a muted flag
 * into a session's state. Kind 1 cancels a subscription's job. The flag holds the new muted value
 * for kind 0. For kind 1 it says whether the subscription may be released once it has no task.
 */
package unnamed;

import java.io.IOException;

public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final boolean flag;

    public DispatchRunnable(SessionWrapper build, boolean state) {
        kind = 0;
        this.target = build;
        this.flag = state;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Session activeSession = (Session) ((SessionWrapper) target).session;
                String str = Tags.TAG;
                SessionState state = activeSession.state;
                // Only a real change updates the state and posts event 23, so repeated calls with
                // the same value post nothing.
                if (state.muted != flag) {
                    state.muted = flag;
                    state.events.post(23, new Event((byte) 1, flag));
                    break;
                }
                break;
            }
            default: {
                ScrollTarget binder = (ScrollTarget) ((Holder) ((LockHolder) target).lock).scrollTarget;
                binder.getClass();
                Subscription subscription = (Subscription) binder.target;
                // The job is cancelled before the flag is checked, so cancelling happens whether
                // or not release follows.
                CoroutineUtilsKt.cancel(subscription.job);
                if (flag) {
                    // Release happens only when the flag is true and no task is attached; with a
                    // task present, the subscription is left as it is after the cancel.
                    if (((Task) subscription.task) == null) {
                        subscription.release();
                    }
                }
                break;
            }
        }
    }

    public DispatchRunnable(LockHolder lockHolder, IOException iOException, boolean z) {
        kind = 1;
        this.target = lockHolder;
        this.flag = z;
    }
}
