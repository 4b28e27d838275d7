/*
 * Declares three named HKDF constants, numbered 1 to 3 in SHA-256, SHA-384, SHA-512 order, each
 * built through NamedConstant's name-and-number constructor.
 */
package unnamed;

public final class HkdfAlgorithm extends NamedConstant {
    public static final HkdfAlgorithm HKDF_SHA256;
    public static final HkdfAlgorithm HKDF_SHA384 = new HkdfAlgorithm("HKDF_SHA384", 2);
    public static final HkdfAlgorithm HKDF_SHA512 = new HkdfAlgorithm("HKDF_SHA512", 3);

    static {
        HkdfAlgorithm hkdfAlgorithm = new HkdfAlgorithm("HKDF_SHA256", 1);
        HKDF_SHA256 = hkdfAlgorithm;
    }

    public HkdfAlgorithm(String str, int i) {
        super(str, i);
    }
}
