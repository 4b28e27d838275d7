/*
 * Runnable with two modes. Kind 0 posts a new kind 1 runnable to the same host, and any other kind
 * calls the host's process. A kind 0 run therefore puts processing back by one post.
 */
package unnamed;

public final class ScheduledActionRunnable implements Runnable {
    public final byte kind;
    public final TaskHost target;

    public ScheduledActionRunnable(TaskHost host, byte kind) {
        this.kind = kind;
        this.target = host;

    }

    @Override
    public final void run() {
        byte kind = this.kind;
        TaskHost target = this.target;
        switch (kind) {
            case 0:
                target.post(new ScheduledActionRunnable(target, (byte) 1));
                return;

            default:
                target.process();
                return;
        }
    }
}
