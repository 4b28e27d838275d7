/*
 * Holds two one-way flags: markStarted and markFinished set them to true, and nothing here resets
 * them.
 */
package unnamed;

public final class ResultFlags implements QueryOptions {
    public boolean started;
    public boolean finished;

    @Override
    public final void markFinished() {
        this.finished = true;
    }

    @Override
    public final void markStarted() {
        this.started = true;
    }
}
