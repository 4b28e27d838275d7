/*
 * Provider2 implementation holding one string, fixed at construction and returned unchanged.
 */
package unnamed;

public final class ValueHolder3 implements Provider2 {
    public final String value;

    public ValueHolder3(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
