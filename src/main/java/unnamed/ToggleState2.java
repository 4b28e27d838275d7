/*
 * Keeps a checked flag in a state object that starts as false; isChecked reads it as a boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ToggleState2 implements hcf {
    public Function0 onToggle;
    public yp9 stateHolder;
    public final yp9 state = qw2.J(Boolean.FALSE);

    public final boolean isChecked() {
        return (Boolean) state.getValue();
    }
}
