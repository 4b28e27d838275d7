/*
 * Callback interface with three notifications: shown, hidden and dismissed.
 */
package unnamed;

public interface VisibilityListener {

    void onShow();

    void onHide();

    void onDismiss();
}
