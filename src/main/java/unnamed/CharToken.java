/*
 * Immutable token record holding text, a character code, a kind and a position; the three-argument
 * constructor sets position to -1 because it takes no position.
 */
package unnamed;

public final class CharToken {

    public final String text;
    public final char code;
    public final byte kind;
    public final int position;

    public CharToken(String text, int code, int kind) {
        this.text = text;
        // Narrowing casts: code keeps its low 16 bits and kind its low 8, so a kind of 300 is
        // stored as 44.
        this.code = (char) code;
        this.kind = (byte) kind;
        this.position = -1;
    }

    public CharToken(int code, int kind, int position, String text) {
        this.text = text;
        this.code = (char) code;
        this.kind = (byte) kind;
        this.position = position;
    }
}
