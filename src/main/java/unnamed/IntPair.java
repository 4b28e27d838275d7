/*
 * Immutable pair of two int values built on PairBase.
 */
package unnamed;

public final class IntPair extends PairBase {
    public final int first;
    public final int second;

    public IntPair(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
