/*
 * Provider2 holding one string; the constructor's getClass call throws on null before the field is
 * set.
 */
package unnamed;

public final class StringHolder implements Provider2 {
    public final String value;

    public StringHolder(String value) {
        value.getClass();
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
