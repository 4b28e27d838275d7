/*
 * Immutable pair of two longs, both set once by the constructor.
 */
package unnamed;

public final class LongPair2{
    public final long first;
    public final long second;
    public LongPair2(long x,long second){
        this.first=x;
        this.second=second;
    }
}
