/*
 * Serializable value of four notification flags, with field-by-field equals, a hash folded from
 * the flags in declaration order, and a readable toString. The five-argument constructor first
 * checks the seen presence mask: unless its low four bits are all set, it reports the missing
 * fields for this class's serializer descriptor and never completes.
 */
package unnamed;

@SerializeWith
public final class RestNotificationPreferences {
    public static final RestNotificationPreferencesCompanion Companion = new RestNotificationPreferencesCompanion();
    public final boolean morningLearning;
    public final boolean keepItUp;
    public final boolean stayOnTrack;
    public final boolean diveDeeper;

    public RestNotificationPreferences(final boolean morningLearning, final boolean keepItUp, final boolean stayOnTrack, final boolean diveDeeper) {
        this.morningLearning = morningLearning;
        this.keepItUp = keepItUp;
        this.stayOnTrack = stayOnTrack;
        this.diveDeeper = diveDeeper;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RestNotificationPreferences)) {
            return false;
        }
        RestNotificationPreferences that = (RestNotificationPreferences) other;
        if (morningLearning != that.morningLearning) {
            return false;
        }
        if (keepItUp != that.keepItUp) {
            return false;
        }
        if (stayOnTrack != that.stayOnTrack) {
            return false;
        }
        return diveDeeper == that.diveDeeper;
    }

    @Override
    public final int hashCode() {
        // The hash starts from morningLearning's hash times 31, folds in keepItUp and then
        // stayOnTrack through combineHash with 31, and adds diveDeeper's hash last.
        int result = DebugLog.combineHash(DebugLog.combineHash(Boolean.hashCode(morningLearning) * 31, 31, keepItUp), 31, stayOnTrack);
        return Boolean.hashCode(diveDeeper) + result;
    }

    @Override
    public final String toString() {
        return "RestNotificationPreferences(morningLearning=" + morningLearning + ", keepItUp=" + keepItUp + ", stayOnTrack=" + stayOnTrack + ", diveDeeper=" + diveDeeper + ")";
    }

    public RestNotificationPreferences(int seen, boolean morningLearning, boolean keepItUp, boolean stayOnTrack, boolean diveDeeper) {
        super();
        // Each of the four properties owns one bit, so 15 means all four were seen; a mask of 7
        // leaves one bit clear and fails.
        if (15 != (seen & 0xf)) {
            SerializationExceptionsKt.throwMissingFields(seen, 15, RestNotificationPreferencesSerializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFields returns; throwing null raises
            // NullPointerException, so no instance is built with fields missing.
            throw null;
        }
        this.morningLearning = morningLearning;
        this.keepItUp = keepItUp;
        this.stayOnTrack = stayOnTrack;
        this.diveDeeper = diveDeeper;
    }
}
