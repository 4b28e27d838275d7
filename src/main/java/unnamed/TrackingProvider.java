package unnamed;

/**
 * Codes 0 to 4 are consecutive; UNKNOWN uses 99 and is also what unmatched lookups return.
 */
public enum TrackingProvider {
    GOOGLE_ANALYTICS(0),
    GOOGLE_SIGNAL(1),
    SGTM(2),
    SGTM_CLIENT(3),
    GOOGLE_SIGNAL_PENDING(4),
    UNKNOWN(99);

    public final byte code;

    TrackingProvider(int i) {
        this.code = (byte) i;
    }

    /** Returns the provider with the given code, or {@link #UNKNOWN} if none matches. */
    public static TrackingProvider fromCode(int code) {
        // Codes are bytes, so an int outside -128..127 never matches and yields UNKNOWN.
        for (TrackingProvider provider : values()) {
            if (provider.code == code) {
                return provider;
            }
        }
        return UNKNOWN;
    }

    public final int getCode() {
        return this.code;
    }
}
