/*
 * Callback contract with two outcomes, confirm or cancel, for a book action.
 */
package unnamed;

public interface BookActionListener {

  void onConfirm();

  void onCancel();
}
