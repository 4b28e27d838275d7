/*
 * Exposes ConfigHolder.DEFAULT as a shared static default value.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final ConfigHolder DEFAULT_VALUE = ConfigHolder.DEFAULT;

    static {
        int constant = AppConstants.VALUE;
    }
}
