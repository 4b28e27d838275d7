/*
 * Answers three queries about a frame by reading its Y0() result: an int for an id, a map, and a
 * position whose integer x/y halves become float bits before ne9.f combines them with the given
 * long; each getClass() call fails fast on a null delegate.
 */
package unnamed;

import java.util.Map;

public final class FrameTimingReader extends si {
    public FrameTimingReader(ti frame) {
        super(frame);
    }

    @Override // unnamed.si
    public final int d(ea9 frame, oi id) {
        w18 placeable = frame.Y0();
        placeable.getClass();
        return placeable.p0(id);
    }

    @Override // unnamed.si
    public final Map c(ea9 frame) {
        y18 delegate = frame.Y0();
        delegate.getClass();
        return delegate.y0().a();
    }

    @Override // unnamed.si
    public final long b(ea9 frame, long cookie) {
        y18 delegate = frame.Y0();
        delegate.getClass();
        long position = delegate.R;
        // Repacks the integer x/y halves of the position as float bits.
        long x = Float.floatToRawIntBits((int) (position >> 32));
        return ne9.f(Float.floatToRawIntBits((int) (position & 0xffffffffL)) & 0xffffffffL | x << 32, cookie);
    }
}
