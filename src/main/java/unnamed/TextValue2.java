/*
 * Wraps one String; the constructor's getClass() call throws NullPointerException on null.
 */
package unnamed;

public final class TextValue2 implements ModuleProvider {

    public final String value;

    public TextValue2(String value) {
        value.getClass();
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
