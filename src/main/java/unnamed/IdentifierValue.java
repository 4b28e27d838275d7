/*
 * Holds one string as a ValueToken, fixed at construction.
 */
package unnamed;

public final class IdentifierValue implements ValueToken {
    public final String value;

    public IdentifierValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
