/*
 * Checks an int against CodeType. isValidValue is true exactly when CodeType.forNumber returns
 * non-null.
 */
package unnamed;

public final class CodeTypeVerifier
{
    public static final CodeTypeVerifier INSTANCE;

    public static boolean isValidValue(final int n) {
        return CodeType.forNumber(n) != null;
    }

    static {
        INSTANCE = new CodeTypeVerifier();
    }
}
