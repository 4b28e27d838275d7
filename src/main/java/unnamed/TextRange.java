/*
 * Immutable text with two int bounds; a null text is rejected.
 */
package unnamed;

public final class TextRange {
    public final String text;
    public final int start;
    public final int end;

    public TextRange(String str, int i, int i2) {
        str.getClass();
        this.text = str;
        this.start = i;
        this.end = i2;
    }
}
