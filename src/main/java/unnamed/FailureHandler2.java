/*
 * A Runnable that, when run, starts the host's task source and attaches a failure listener that
 * runs on the host's executor.
 */
package unnamed;

public final class FailureHandler2 implements Runnable {
    public final byte kind;
    public final TaskHost host;

    public FailureHandler2(TaskHost host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        TaskHost taskHost = this.host;
        // Both branches make the same call, so every kind value gives the same result: the
        // listener is a TaskCallback built from the host with kind 16.
        switch (b) {
            case 0:
                taskHost.taskSource.start().addOnFailureListener(taskHost.executor, new TaskCallback(taskHost, (byte) 16));
                break;
            default:
                taskHost.taskSource.start().addOnFailureListener(taskHost.executor, new TaskCallback(taskHost, (byte) 16));
                break;
        }
    }
}
