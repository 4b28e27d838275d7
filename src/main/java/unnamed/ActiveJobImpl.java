/*
 * A linked-list head node that also serves as an incomplete state, always reporting itself active
 * and never cancelling, and returning itself as its own self.
 */
package unnamed;

public final class ActiveJobImpl extends LinkedNodeHead implements IncompleteState {
    @Override
    public final ActiveJobImpl getSelf() {
        return this;
    }

    @Override
    public final boolean isCancelling() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
