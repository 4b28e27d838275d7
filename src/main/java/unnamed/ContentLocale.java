package unnamed;

/** The content locale a content request asks for; the wire numbers past the default are not known here. */
public enum ContentLocale {
    LOCALE_UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int number;

    ContentLocale(int number) {
        this.number = number;
    }

    /** The number this value has on the wire. */
    public final int getNumber() {
        return number;
    }

    /** The value with this wire number, or null for a number this build does not know. */
    public static ContentLocale forNumber(int number) {
        for (ContentLocale value : values()) {
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
