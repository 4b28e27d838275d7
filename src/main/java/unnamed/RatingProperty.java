package unnamed;

/**
 * A property reference to BookRecord's integer rating, with one shared instance.
 */
public final class RatingProperty extends PropertyReference {
    public static final RatingProperty RATING = new RatingProperty(BookRecord.class, "rating", "getRating()I");

    @Override
    public final Object get(Object obj) {
        // The record's int field is boxed; a non-BookRecord argument throws ClassCastException.
        return Integer.valueOf(((BookRecord) obj).rating);
    }

    public RatingProperty(Class cls, String str, String str2) {
        super(cls, str, str2);
    }
}
