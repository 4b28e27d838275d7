/*
 * Derives one view of a ProgressState per mode, reading current values on every call.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class StatePairSupplier implements Function0 {

    public final byte mode;
    public final ProgressState state;

    public StatePairSupplier(ProgressState state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Mode 0 pairs current with total, and mode 1 returns the status.
                Integer current = this.state.current.value();
                Integer total = this.state.total.value();
                return new Pair<>(current, total);
            }
            case 1: {
                return this.state.status.value();
            }
            case 2: {
                // Mode 2 asks whether work remains, e.g. current 3 and total 5 give true; a null
                // value makes the unboxing throw NullPointerException.
                return this.state.current.value() < this.state.total.value() ? true : false;
            }
            default: {
                // Every other mode is true once current is above 0.
                return this.state.current.value() > 0 ? true : false;
            }
        }
    }
}
