package unnamed;

public abstract class ValuesOrdinalMap {
    public static final int[] switchMapping;

    static {
        // Sized by the enum's value count. Ordinals that are not listed stay 0, meaning no case
        // matches.
        int[] mapping = new int[UnboxedEnum._values$1().length];
        try {
            // Ordinal 4 maps to switch case 1. The catch keeps class loading going if that
            // constant is absent.
            mapping[4] = 1;
        } catch (NoSuchFieldError e) {
            // Constant not present at runtime; leave it unmapped.
        }
        switchMapping = mapping;
    }
}
