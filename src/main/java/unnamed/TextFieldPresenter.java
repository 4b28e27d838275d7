/*
 * Sets text on its view after ensureInitialized; the view must be a TextFieldView or the cast
 * throws.
 */
package unnamed;

public final class TextFieldPresenter extends BasePresenter {
   public TextFieldPresenter(PresenterHost host) {
      super(host);
   }

   public final void updateText(String text) {
      ensureInitialized();
      ((TextFieldView)view).setText(text);
   }
}
