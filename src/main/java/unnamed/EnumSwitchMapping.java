package unnamed;

// Switch table mapping the first entry of a 16-value enumeration to case 1.
public abstract class EnumSwitchMapping {
    public static final int[] switchMapping;

    static {
        // Sized by the enum's value count. Unset slots stay 0, which matches no case.
        int[] mapping = new int[EnumOrdinals.values(16).length];
        // A NoSuchFieldError leaves the slot at 0 instead of failing class initialization.
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        switchMapping = mapping;
    }
}
