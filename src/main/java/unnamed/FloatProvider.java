/*
 * An int held in snapshot state, so a composition that reads it recomposes when it is set (a
 * discount percentage, a page index, a flip counter).
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class FloatProvider {
    private final MutableIntState state;

    public FloatProvider(int initial) {
        this.state = SnapshotIntStateKt.mutableIntStateOf(initial);
    }

    public int getValue() {
        return state.getIntValue();
    }

    public void setValue(int value) {
        state.setIntValue(value);
    }

    public int get() {
        return getValue();
    }

    public void set(int value) {
        setValue(value);
    }
}
