/*
 * Provider2 that wraps a string, rejecting null with NullPointerException at construction, and
 * returns it from getText.
 */
package unnamed;

public final class TextValue5 implements Provider2 {
    public final String text;

    public TextValue5(String text) {
        text.getClass();
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}
