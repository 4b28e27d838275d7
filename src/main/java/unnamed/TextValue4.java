/*
 * Immutable holder of a single text string, read through getText.
 */
package unnamed;

public final class TextValue4 extends PaintFactory {
    public final String text;

    public TextValue4(String str) {
        this.text = str;
    }

    public final String getText() {
        return this.text;
    }
}
