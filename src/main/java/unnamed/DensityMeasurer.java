/*
 * Starts a drag from the receiver view. It passes a drag shadow builder holding the view's current
 * display density and font scale, the position from the second argument and the callback from the
 * third. It returns the result of startDrag.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DensityMeasurer extends ReflectiveFunctionReference implements ComposableContentFunction {
    @Override // unnamed.ComposableContentFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is only checked, never used further.
        CanvasUtils.checkValue(obj);
        long j = ((PlaybackPosition) obj2).position;
        Function1 function1 = (Function1) obj3;
        View view = (ComposeHostView) this.receiver;
        // Density and font scale are read on every call, so they follow configuration changes.
        Resources resources = view.getContext().getResources();
        return DragHelper.INSTANCE.startDrag(view, null, new ComposeDragShadowBuilder(new DensityScale(resources.getDisplayMetrics().density, resources.getConfiguration().fontScale), j, function1));
    }

    protected DensityMeasurer() {
        super(0, null, null, null, 0);
    }
}
