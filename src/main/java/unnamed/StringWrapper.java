/*
 * An event that carries one string value.
 */
package unnamed;

public final class StringWrapper implements EventEvent {

    public final String value;

    public StringWrapper(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
