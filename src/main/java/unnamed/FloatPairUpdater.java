/*
 * Callback that takes two boxed floats. It stores the first as the bound state's offset and the
 * second as its dragOffset, then copies the first into target.value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatPairUpdater implements Function2 {
    public FloatPairUpdater(StoreState binding, FloatRef target, byte kind) {
        this.kind = kind;
        this.binding = binding;
        this.target = target;
    }

    public final byte kind;
    public final StoreState binding;
    public final FloatRef target;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        FloatRef target = this.target;
        StoreState binding = this.binding;
        // An argument that is not a Float fails the cast, and a null one fails with
        // NullPointerException when unboxed.
        float offset = ((Float) obj).floatValue();
        float dragOffset = ((Float) obj2).floatValue();
        switch (kind) {
            case 0:
                binding.state.offset.setFloatValue(offset);
                binding.state.dragOffset.setFloatValue(dragOffset);
                target.value = offset;
                return Unit.INSTANCE;
            default:
                binding.state.offset.setFloatValue(offset);
                binding.state.dragOffset.setFloatValue(dragOffset);
                target.value = offset;
                return Unit.INSTANCE;
        }
    }
}
