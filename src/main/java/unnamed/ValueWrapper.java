/*
 * An event that carries one EventValue.
 */
package unnamed;

public final class ValueWrapper implements EventEvent {

    public final EventValue value;

    public ValueWrapper(EventValue value) {
        this.value = value;
    }

    public final EventValue getValue() {
        return this.value;
    }
}
