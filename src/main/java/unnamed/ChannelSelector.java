/*
 * Experiment config holding a type and an optional value. group() builds a test group from the
 * value only when the type passes its check against "A" and the value is non-null and passes a
 * further check; every other case gives the shared control group.
 */
package unnamed;

import kotlin.text.StringsKt;

@SerializedModel
public final class ChannelSelector implements ExperimentConfig {
    public static final ChannelSelectorCompanion Companion = new ChannelSelectorCompanion();
    public final String type;
    public final String value;

    /**
     * Defaults to type "CONTROL" with a null value, the same result as the masked constructor with
     * seenMask 0.
     */
    public ChannelSelector() {
        this.type = "CONTROL";
        this.value = null;
    }

    @Override
    public final ExperimentGroup group() {
        if (kotlin.text.c.n(this.getType(), "A", true)) {
            String value;
            value = this.value;
            if (!(value == null || StringsKt.N(value))) {
                return new TestGroup(this.value);
            }
        }
        return ControlGroup.INSTANCE;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean isValid() {
        // Valid only when the type passes the check against "CONTROL" or against "A"; any other
        // type is invalid.
        if (!kotlin.text.c.n(this.getType(), "CONTROL", true)) {
            if (kotlin.text.c.n(this.getType(), "A", true)) {
                return true;
            }
            return false;
        }
        return true;
    }

    // Bits of seenMask tell which of the arguments were present.
    public ChannelSelector(String type, int seenMask, String value) {
        // Example: seenMask 1 keeps type and nulls value, 2 keeps value with type "CONTROL", and 3
        // keeps both.
        this.type = (seenMask & 1) == 0 ? "CONTROL" : type;
        if ((seenMask & 2) == 0) {
            this.value = null;
            return;
        }
        this.value = value;
    }
}
