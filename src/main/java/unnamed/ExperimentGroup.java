/*
 * Serializable experiment assignment that defaults to "CONTROL". isValid accepts a group that
 * matches "CONTROL" or "A" under kotlin.text.c.n with true. toConfig passes the "A" match to
 * ExperimentFeatureConfig as its flag.
 */
package unnamed;

@SerializableType
public final class ExperimentGroup implements ConfigSource {

    public static final ExperimentGroupCompanion Companion = new ExperimentGroupCompanion();
    public final String group;

    public ExperimentGroup() {
        this.group = "CONTROL";
    }

    @Override
    public final FeatureConfig toConfig() {
        return new ExperimentFeatureConfig(kotlin.text.c.n(getGroup(), "A", true));
    }

    public final String getGroup() {
        return this.group;
    }

    @Override
    public final boolean isValid() {
        return kotlin.text.c.n(getGroup(), "CONTROL", true) || kotlin.text.c.n(getGroup(), "A", true);
    }

    public ExperimentGroup(int i, String str) {
        String value;
        // Bit 0 of i tells whether str was supplied: i = 0 yields "CONTROL" whatever str holds,
        // while i = 1 keeps str.
        if ((i & 1) == 0) {
            value = "CONTROL";
        } else {
            value = str;
        }
        this.group = value;
    }
}
