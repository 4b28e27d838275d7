/*
 * Value holding an enabled flag and a label, copied from a builder and compared by both fields.
 */
package unnamed;

import java.util.Objects;

public final class PreferenceState implements ValueObject {
    public final boolean enabled;
    public final String label;
    public static final PreferenceState DEFAULT;

    static {
        // DEFAULT is disabled, and its label is left as the builder was constructed.
        PreferenceStateBuilder builder = new PreferenceStateBuilder((byte) 10);
        builder.enabled = false;
        DEFAULT = new PreferenceState(builder);
    }

    public PreferenceState(PreferenceStateBuilder builder) {
        // Unboxing throws NullPointerException if the builder's enabled was never set.
        this.enabled = (Boolean) builder.enabled;
        this.label = (String) builder.label;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PreferenceState)) {
            return false;
        }
        PreferenceState other = (PreferenceState) o;
        return this.enabled == other.enabled && Objects.equals(this.label, other.label);
    }

    @Override
    public final int hashCode() {
        // The leading null only adds a constant term, so objects that are equal still hash
        // equally.
        return Objects.hash(null, this.enabled, this.label);
    }
}
