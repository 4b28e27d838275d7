/*
 * Maps a timeline to a packed pixel offset, with x from (index + 1 - fraction) * 8 and y from (1 -
 * index + fraction) * 4.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PaddingOffsetMapper implements Function1 {
    public final int index;
    public final float fraction;

    public PaddingOffsetMapper(int index, float fraction) {
        this.index = index;
        this.fraction = fraction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Timeline2 timeline2 = (Timeline2) obj;
        timeline2.getClass();
        int i = this.index;
        float f = this.fraction;
        // With index 1 and fraction 0.5, x comes from 12 units and y from 2.
        int x = timeline2.toPixels((i + 1 - f) * 8.0F);
        // x goes into the high 32 bits, y into the low 32 bits
        long packed = timeline2.toPixels((1 - i + f) * 4.0F) & 0xffffffffL | (long) x << 32;
        return new PackedOffset(packed);
    }
}
