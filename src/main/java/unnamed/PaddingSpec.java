/*
 * Fills an InspectorInfo for a padding modifier: invoke sets the name padding and records the
 * stored horizontal and vertical floats, each wrapped in Dp, alongside those two labels, then
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaddingSpec implements Function1 {
    public final float horizontal;
    public final float vertical;

    public PaddingSpec(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public final Object invoke(Object obj) {
        InspectorInfo inspectorInfo = (InspectorInfo) obj;
        inspectorInfo.setName("padding");
        inspectorInfo.properties().put(new Dp(this.horizontal), "horizontal");
        inspectorInfo.properties().put(new Dp(this.vertical), "vertical");
        return Unit.INSTANCE;
    }
}
