/*
 * Plain mutable holder for a counter and two flags, all starting cleared by the constructor.
 */
package unnamed;

public final class FlagHolder {
    public int count;
    public boolean enabled;
    public boolean isRunning;

    public FlagHolder() {
        this.count = 0;
        this.enabled = false;
        this.isRunning = false;
    }
}
