/*
 * Callback receiving one boolean on each toggle, named expanded.
 */
package unnamed;

public interface OnToggleListener {
    void onToggle(boolean expanded);
}
