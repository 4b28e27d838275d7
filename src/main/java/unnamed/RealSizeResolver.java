/*
 * Supplies a fixed size at once, without suspending, and compares equal to any other resolver
 * holding an equal size.
 */
package unnamed;

/**
 * Size provider that always returns the same size.
 */
public final class RealSizeResolver implements SizeProvider {
    public final ResolvedSize size;

    public RealSizeResolver(ResolvedSize size) {
        this.size = size;
    }

    @Override
    public final Object resolveSize(CoroutineContinuation continuation) {
        // The continuation is unused because the value is returned directly.
        return size;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof RealSizeResolver && size.equals(((RealSizeResolver) other).size);
    }

    @Override
    public final int hashCode() {
        return size.hashCode();
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + size + ")";
    }
}
