/*
 * Wraps one JourneyTopic as a journey item with a fixed progress weight of 1. Its key, equality
 * and hash all come from the wrapped topic.
 */
package unnamed;

public final class ConfigStep implements JourneyItem {
    public final JourneyTopic config;

    public ConfigStep(JourneyTopic journeyTopic) {
        this.config = journeyTopic;
    }

    @Override
    public final JourneyTopic getConfig() {
        return this.config;
    }

    @Override
    public final int getProgressWeight() {
        return 1;
    }

    @Override
    public final String getConfigKey() {
        return this.config.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Two steps are equal when their topics are equal. The weight needs no comparison
            // because it is always 1.
            return other instanceof ConfigStep && this.config.equals(((ConfigStep) other).config);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(1) is 1, so a topic whose hash is 2 gives 1 + 62 = 63.
        return Integer.hashCode(1) + (this.config.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ConfigStep(config=" + this.config + ", progressWeight=1)";
    }
}
