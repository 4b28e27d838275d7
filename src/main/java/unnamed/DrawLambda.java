/*
 * Drawing callback whose mode picks one of two renderings. Mode 0 draws the node's content, then a
 * rectangle over it with the captured brush, two longs and style. Mode 1 fills the area with a
 * linear gradient between two colors built from left and right, with its span set by the size
 * provider's fraction and the gradient state's offset.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawLambda implements Function1 {
    public final byte mode;
    public final Object first;
    public final Object second;
    public final long left;
    public final long right;

    public DrawLambda(PaintBrush paintBrush, long left, long right, FlowCreator style) {
        this.mode = (byte) 0;
        this.first = paintBrush;
        this.left = left;
        this.right = right;
        this.second = style;
    }

    public DrawLambda(SizeProvider sizeProvider, GradientState gradientState, long left, long right) {
        this.mode = (byte) 1;
        this.first = sizeProvider;
        this.second = gradientState;
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                drawScope.drawContent();
                RenderScope.drawRect(drawScope, (PaintBrush) this.first, this.left, this.right, 0.0f, (FlowCreator) this.second, 104);
                break;
            default:
                RenderScope renderScope = (RenderScope) obj;
                SizeProvider sizeProvider = (SizeProvider) this.first;
                GradientState gradientState = (GradientState) this.second;
                // Throws NullPointerException on a null scope before any size is read.
                renderScope.getClass();
                float fraction = sizeProvider.getFraction();
                // Width sits in the high 32 bits of the size; halfWidth is half the width scaled
                // by fraction.
                float halfWidth = (Float.intBitsToFloat((int) (renderScope.getSize() >> 32)) * fraction) / 2.0f;
                float width = Float.intBitsToFloat((int) (renderScope.getSize() >> 32));
                float offset = gradientState.offset;
                // Example: width 200, height 100, fraction 0.5 and offset 0.2 give halfWidth 50
                // and endX 220, so the gradient runs from (-50, 0) to (170, 100).
                float endX = ((Float.intBitsToFloat((int) (renderScope.getSize() >> 32)) * offset) / 2.0f) + width;
                List colors = kotlin.collections.b.h(new AppConstants[]{new AppConstants(this.left), new AppConstants(this.right)});
                // Offsets pack x into the high 32 bits and y into the low 32 bits.
                long start = ((long) Float.floatToRawIntBits(-halfWidth) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
                float height = Float.intBitsToFloat((int) (renderScope.getSize() & 4294967295L));
                long end = ((long) Float.floatToRawIntBits(endX - halfWidth) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
                RenderScope.drawRect(renderScope, new LinearGradientBrush(colors, null, start, end), 0L, 0L, 0.0f, null, 126);
                break;
        }
        return Unit.INSTANCE;
    }
}
