/*
 * Named value objects: each instance pairs a name with a variant byte, and toString formats the
 * name according to that variant. The static constants cover variants 0 to 5 and reuse names such
 * as "TINK" across variants, so two constants can print the same text and still be different
 * objects. equals is not overridden, so comparison is by reference. The no-argument constructor
 * sets variant 9 and leaves name null.
 */
package unnamed;

public final class KeyStatusType {

    public static final KeyStatusType ENABLED = new KeyStatusType("ENABLED", (byte) 0);
    public static final KeyStatusType DISABLED = new KeyStatusType("DISABLED", (byte) 0);
    public static final KeyStatusType DESTROYED = new KeyStatusType("DESTROYED", (byte) 0);
    public static final KeyStatusType TINK_1 = new KeyStatusType("TINK", (byte) 1);
    public static final KeyStatusType CRUNCHY_1 = new KeyStatusType("CRUNCHY", (byte) 1);
    public static final KeyStatusType NO_PREFIX_1 = new KeyStatusType("NO_PREFIX", (byte) 1);
    public static final KeyStatusType TINK_2 = new KeyStatusType("TINK", (byte) 2);
    public static final KeyStatusType CRUNCHY_2 = new KeyStatusType("CRUNCHY", (byte) 2);
    public static final KeyStatusType NO_PREFIX_2 = new KeyStatusType("NO_PREFIX", (byte) 2);
    public static final KeyStatusType TINK_3 = new KeyStatusType("TINK", (byte) 3);
    public static final KeyStatusType CRUNCHY_3 = new KeyStatusType("CRUNCHY", (byte) 3);
    public static final KeyStatusType NO_PREFIX_3 = new KeyStatusType("NO_PREFIX", (byte) 3);
    public static final KeyStatusType TINK_4 = new KeyStatusType("TINK", (byte) 4);
    public static final KeyStatusType NO_PREFIX_4 = new KeyStatusType("NO_PREFIX", (byte) 4);
    public static final KeyStatusType TINK_5 = new KeyStatusType("TINK", (byte) 5);
    public static final KeyStatusType CRUNCHY_5 = new KeyStatusType("CRUNCHY", (byte) 5);
    public static final KeyStatusType LEGACY_5 = new KeyStatusType("LEGACY", (byte) 5);
    public static final KeyStatusType NO_PREFIX_5 = new KeyStatusType("NO_PREFIX", (byte) 5);
    /**
     * Selects the toString format; only the constructors set it, while name stays public and can
     * be reassigned.
     */
    public final byte variant;
    public String name;

    public KeyStatusType() {
        this.variant = (byte) 9;
    }

    @Override
    public final String toString() {
        // Variants 0 to 5 and 7 return the bare name, which may be null. Variant 8 hands
        // "Phase('", the name and "')" to StringBuilderHelper. Variant 10 starts with "<" and
        // passes the name and '>' to CharSuffixHelper. Any other value, including 6 and the 9 set
        // by the no-argument constructor, falls back to Object.toString.
        switch (this.variant) {
            case 0:
                return this.name;
            case 1:
                return this.name;
            case 2:
                return this.name;
            case 3:
                return this.name;
            case 4:
                return this.name;
            case 5:
                return this.name;
            case 7:
                return this.name;
            case 8:
                StringBuilder sb = new StringBuilder("Phase('");
                return StringBuilderHelper.appendAndBuild(sb, this.name, "')");
            case 10:
                StringBuilder sb2 = new StringBuilder("<");
                return CharSuffixHelper.appendWithSuffix(sb2, this.name, '>');
            default:
                return super.toString();
        }
    }

    public KeyStatusType(String str, byte b) {
        this.variant = b;
        this.name = str;
    }
}
