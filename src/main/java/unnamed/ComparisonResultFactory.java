/*
 * Maps an integer's sign to a comparison result: negative gives LESS, positive gives GREATER, and
 * zero gives EQUAL.
 */
package unnamed;

public final class ComparisonResultFactory extends ComparisonResult {
    public static ComparisonResult fromSign(int n) {
        if (n < 0) {
            return ComparisonResult.LESS;
        }
        if (n > 0) {
            return ComparisonResult.GREATER;
        }
        return ComparisonResult.EQUAL;
    }
}
