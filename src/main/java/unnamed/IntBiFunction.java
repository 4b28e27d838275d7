package unnamed;

/**
 * Combines an int with a ValueSource into an int result.
 */
public interface IntBiFunction {
    /**
     * Applies the function to the given operands.
     *
     * @param left the first function argument
     * @param right the second function argument
     * @return the function result
     */
    int compute(int left, ValueSource right);
}
