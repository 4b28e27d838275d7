/*
 * ps0 subclass with fixed answers: a() returns -1, c() returns 0 for any input, and f() returns
 * -2147483647, one above Integer.MIN_VALUE.
 */
package unnamed;

public final class wgc extends ps0 implements xgc {
    @Override
    public final long a() {
        return -1L;
    }

    @Override
    public final long c(final long n) {
        return 0L;
    }

    @Override
    public final int f() {
        return -2147483647;
    }

    public wgc(final long n) {
        super(n);
    }
}
