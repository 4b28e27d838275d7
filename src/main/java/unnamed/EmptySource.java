/*
 * A source with no data: every read reports end of stream with -1 whatever the buffer or count,
 * close does nothing, and no timeout applies.
 */
package unnamed;

/** A source that is always exhausted. */
public final class EmptySource implements Source
{
    @Override
    public final void close() {
    }

    @Override
    public final long read(final Buffer buffer, final long n) {
        return -1L;
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }
}
