/*
 * Names a hash algorithm by a fixed string, with shared constants; toString returns that name
 * unchanged.
 */
package unnamed;

public final class HashAlgorithm {
    public final String algorithmName;

    public static final HashAlgorithm sha1 = new HashAlgorithm("SHA1");
    public static final HashAlgorithm sha224 = new HashAlgorithm("SHA224");
    public static final HashAlgorithm sha256 = new HashAlgorithm("SHA256");
    public static final HashAlgorithm sha384 = new HashAlgorithm("SHA384");
    public static final HashAlgorithm sha512 = new HashAlgorithm("SHA512");

    /**
     * Equality is by identity, so compare against the shared constants rather than new instances.
     */
    public HashAlgorithm(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    @Override
    public final String toString() {
        return this.algorithmName;
    }
}
