/*
 * Concrete BaseTextEntry that passes its kind and text straight to the parent.
 */
package unnamed;

public final class TextEntry extends BaseTextEntry {
   public TextEntry(String kind, String text) {
      super(kind, text);
   }
}
