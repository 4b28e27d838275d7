/*
 * Text item that wraps a non-null string.
 */
package unnamed;

public final class TextValue3 implements TextItem {
    public final String text;

    public TextValue3(String text) {
        // A null text fails here with a NullPointerException.
        text.getClass();
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}
