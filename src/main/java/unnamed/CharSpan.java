/*
 * Mutable holder for a char array with start, end and cursor indices. length is end minus start in
 * either mode, and toString returns an empty string in both modes instead of the characters.
 */
package unnamed;

public final class CharSpan {
    public char[] chars;
    public int cursor;
    public int end;
    public final byte mode;
    public int start;

    public CharSpan(byte b) {
        this.mode = b;
    }

    public final int length() {
        switch (this.mode) {
            case 0:
                return this.end - this.start;
            default:
                return this.end - this.start;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "";
            default:
                return "";
        }
    }
}
