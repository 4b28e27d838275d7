/*
 * Serializable holder of three optional strings, filled according to a presence mask.
 */
package unnamed;

@SerializableModel
public final class OptionalFieldsData {
    public final String first;
    public final String second;
    public final String third;
    public static final OptionalFieldsCompanion Companion = new OptionalFieldsCompanion();

    public OptionalFieldsData(int n, String string, String string2, String string3) {
        // Bits 1, 2 and 4 of n mark first, second and third as present, and a clear bit stores
        // null whatever was passed; for example, n = 5 keeps first and third.
        if ((n & 1) == 0) {
            this.first = null;
        } else {
            this.first = string;
        }
        if ((n & 2) == 0) {
            this.second = null;
        } else {
            this.second = string2;
        }
        if ((n & 4) == 0) {
            this.third = null;
        } else {
            this.third = string3;
        }
    }
}
