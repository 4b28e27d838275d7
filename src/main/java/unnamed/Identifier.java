/*
 * Holds a non-null string value; getClass() throws NullPointerException for null.
 */
package unnamed;

public final class Identifier implements Identified {

    public final String value;

    public Identifier(String str) {
        str.getClass();
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
