/*
 * Each flag is true when its bit is clear, so flag 1 gives firstEnabled false and secondEnabled
 * true.
 */
package unnamed;

public abstract class FlagsBase {
    public final boolean firstEnabled;
    public final boolean secondEnabled;

    public FlagsBase(int flag) {
        boolean first = (flag & 0x1) != 0x1;
        boolean second = (flag & 0x2) != 0x2;

        firstEnabled = first;
        secondEnabled = second;
    }
}
