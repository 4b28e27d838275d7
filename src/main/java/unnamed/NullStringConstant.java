/*
 * A shared ConstantValue whose string is null and whose kind byte is 1, created once at class
 * load.
 */
package unnamed;

public final class NullStringConstant extends ConstantValue {

    public static final NullStringConstant INSTANCE;

    static {
        NullStringConstant constantValue = new NullStringConstant((String) null, (byte)1);

        INSTANCE = constantValue;
    }

    public NullStringConstant(String s, byte b) {
        super(s, b);
    }
}
