/*
 * Payload carrying one string, returned unchanged by getText.
 */
package unnamed;

public final class TextValue implements Payload {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}
