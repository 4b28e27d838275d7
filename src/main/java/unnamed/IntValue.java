/*
 * Holds an int narrowed to a byte and returns it widened back to int.
 */
package unnamed;

public final class IntValue implements ValueSource {
    public final byte value;

    public IntValue(int value) {
        // Keeps only the low 8 bits, so 200 is stored and later returned as -56.
        this.value = (byte) value;
    }

    public final int getValue() {
        return this.value;
    }
}
