/*
 * Declares one boolean activity query and a shared DEFAULT instance that is created once.
 */
package unnamed;

public interface ActiveCheck {
    public static final ActiveCheckDefaults DEFAULT = new ActiveCheckDefaults();

    boolean isActive();
}
