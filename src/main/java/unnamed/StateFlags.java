/*
 * Mutable holder for a count and two boolean flags, all starting at zero or false.
 */
package unnamed;

public final class StateFlags {
    public int count;
    public boolean enabled;
    public boolean visible;

    public StateFlags() {
        this.count = 0;
        this.enabled = false;
        this.visible = false;
    }
}
