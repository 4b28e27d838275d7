/*
 * Immutable value holding an on/off flag and a period object, with equality, hashing and text form
 * all built from both fields.
 */
package unnamed;

public final class AudioQueueSavedForLaterConfig implements xs2 {
    public final boolean isActive;
    public final by7 userCreationPeriod;

    public AudioQueueSavedForLaterConfig(boolean isActive, by7 userCreationPeriod) {
        this.isActive = isActive;
        this.userCreationPeriod = userCreationPeriod;
    }

    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof AudioQueueSavedForLaterConfig)) {
            return false;
        }
        // The flag is compared by value and the period through its own equals; a null period on
        // this side throws NullPointerException here.
        return this.isActive == ((AudioQueueSavedForLaterConfig)object0).isActive && this.userCreationPeriod.equals(((AudioQueueSavedForLaterConfig)object0).userCreationPeriod);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as the period's hash plus the flag's hash times 31, so configs that
        // differ only in the flag get different hashes.
        return this.userCreationPeriod.hashCode() + (Boolean.hashCode(this.isActive) * 0x1F);
    }

    @Override
    public final String toString() {
        return "AudioQueueSavedForLaterConfig(isActive=" + this.isActive + ", userCreationPeriod=" + this.userCreationPeriod + ")";
    }
}
