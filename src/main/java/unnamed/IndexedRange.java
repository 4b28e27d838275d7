/*
 * Holds an immutable start and end index together with the source they refer to; a null source is
 * rejected at construction.
 */
package unnamed;

public final class IndexedRange implements Ranged {

    public final int startIndex;
    public final int endIndex;
    public final RangeSource source;

    public IndexedRange(int start, int end, RangeSource source) {
        source.getClass();

        this.startIndex = start;
        this.endIndex = end;
        this.source = source;
    }
}
