/*
 * Steps the scale of a shared ZoomState by 0.1 on each call: down for mode 0, and up for any other
 * mode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZoomStepAction implements Function0 {
    public final byte mode;
    public final ZoomState zoomState;

    public ZoomStepAction(ZoomState zoomState, byte b) {
        this.mode = b;
        this.zoomState = zoomState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.mode;
        ZoomState zoomState = this.zoomState;
        switch (b) {
            case 0:
                float f = zoomState.scale;
                // The bound is checked before stepping, so the scale can land just past it: 0.55
                // becomes 0.45, and likewise 1.45 becomes 1.55 in the other branch.
                if (f > 0.5f) {
                    zoomState.scale = f - 0.1f;
                }
                return Unit.INSTANCE;
            default:
                float f2 = zoomState.scale;
                if (f2 < 1.5f) {
                    zoomState.scale = f2 + 0.1f;
                }
                return Unit.INSTANCE;
        }
    }
}
