/*
 * Immutable wrapper around a WaiterState whose string form is WaiterEB(state).
 */
package unnamed;

public final class WaiterEvent {
    public final WaiterState state;

    public WaiterEvent(WaiterState state) {
        this.state = state;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.state + ')';
    }
}
