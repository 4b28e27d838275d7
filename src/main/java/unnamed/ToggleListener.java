/*
 * Listener with an enabled switch and no-op default hooks for start, stop and FloatRect events.
 */
package unnamed;

public interface ToggleListener {

    boolean isEnabled();

    default void onEvent(FloatRect ev) {}

    default void onStart(ToggleState state) {}

    default void onStop(ToggleState state) {}

    void setEnabled(boolean enabled);
}
