/*
 * Holds a string value; the constructor's getClass call throws on null, so value is never null.
 */
package unnamed;

public final class TokenValue implements TokenSource {
    public final String value;

    public TokenValue(String str) {
        str.getClass();
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
