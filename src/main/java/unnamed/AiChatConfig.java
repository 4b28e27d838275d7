/*
 * Immutable feature config holding an on/off flag and a by7 period, with value-based equals,
 * hashCode and toString.
 */
package unnamed;

public final class AiChatConfig implements FeatureConfig {
    public final boolean isActive;
    public final by7 userCreationPeriod;

    public AiChatConfig(boolean isActive, by7 userCreationPeriod) {
        this.isActive = isActive;
        this.userCreationPeriod = userCreationPeriod;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiChatConfig)) {
            return false;
        }
        AiChatConfig aiChatConfig = (AiChatConfig) obj;
        // Equal only when both the flag and the period match; hashCode below uses the same two
        // fields, so equal configs hash alike.
        return this.isActive == aiChatConfig.isActive && this.userCreationPeriod.equals(aiChatConfig.userCreationPeriod);
    }

    public final int hashCode() {
        // Example: isActive=true gives Boolean.hashCode(true)=1231, times 31 is 38161, plus the
        // period's hash.
        return this.userCreationPeriod.hashCode() + (Boolean.hashCode(this.isActive) * 31);
    }

    public final String toString() {
        return "AIChatConfig(isActive=" + this.isActive + ", userCreationPeriod=" + this.userCreationPeriod + ")";
    }
}
