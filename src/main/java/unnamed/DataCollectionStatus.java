/*
 * Value object for performance and crash-reporting collection states plus a session sampling rate.
 * Equality, hashing and text output all use these three fields.
 */
package unnamed;

public final class DataCollectionStatus {
    public final CollectionState performance;
    public final CollectionState crashlytics;
    public final double sessionSamplingRate;

    public DataCollectionStatus(CollectionState performance, CollectionState crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    @Override
    public final boolean equals(Object other) {
        Object obj = other;
        if (this != obj) {
            if (obj instanceof DataCollectionStatus) {
                DataCollectionStatus that = (DataCollectionStatus) obj;
                // The states are compared with ==, so equal instances must share the same state
                // objects. Double.compare treats NaN as equal to NaN and 0.0 as different from
                // -0.0, which keeps equals consistent with Double.hashCode.
                if (this.performance == that.performance && this.crashlytics == that.crashlytics && Double.compare(this.sessionSamplingRate, that.sessionSamplingRate) == 0) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes with the usual multiplier of 31; a null state throws
        // NullPointerException here.
        return (((this.performance.hashCode() * 31) + this.crashlytics.hashCode()) * 31) + Double.hashCode(this.sessionSamplingRate);
    }

    @Override
    public final String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ')';
    }
}
