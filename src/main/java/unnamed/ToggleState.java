/*
 * Boolean state fixed at construction; toggle returns another state instead of changing enabled.
 */
package unnamed;

public abstract class ToggleState implements StateModel {
    public final boolean enabled;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public abstract ToggleState toggle();

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}
