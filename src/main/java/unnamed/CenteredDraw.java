/*
 * Draws size through mha.f at an offset derived from x, y and scale.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenteredDraw implements Function1 {
    public final nha size;
    public final float x;
    public final float y;
    public final float scale;

    public CenteredDraw(nha size, float x, float y, float scale) {
        this.size = size;
        this.x = x;
        this.y = y;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object drawScope2) {
        mha $this$asPaint = (mha) drawScope2;
        int roundToPx = $this$asPaint.x0(x);
        nha imageBounds = this.size;
        // The first offset is x0(x) minus y98.b(size.a * 0.5f): if x0 gives 100 and size.a is 40,
        // y98.b(20f) gives 20, so the offset is 80. The second offset subtracts y98.b(size.b *
        // scale) from x0(y).
        $this$asPaint.f(imageBounds, roundToPx - y98.b(imageBounds.a * 0.5f), $this$asPaint.x0(y) - y98.b(imageBounds.b * scale), 0.0f);
        return Unit.INSTANCE;
    }
}
