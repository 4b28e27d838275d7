/*
 * A TrackedJob that always reports itself active and never cancelled, returns itself as its own
 * self reference and keeps JobBase's toString.
 */
package unnamed;

public final class CompletedJob extends JobBase implements TrackedJob {

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final CompletedJob getSelf() {
        return this;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
