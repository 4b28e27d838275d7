/*
 * Zero-argument Kotlin callback that writes a fixed integer into the target by mode: modes 0 and 2
 * write 0, while mode 1 and any other byte write 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeInvoker implements Function0<Unit>
{
    public final byte mode;
    public final IntStateValue target;

    public ModeInvoker(final IntStateValue target, final byte mode)
    {
        this.mode = mode;
        this.target = target;
    }

    @Override public Unit invoke()
    {
        // Each branch casts the target to IntStateHolder, so a target of another type throws
        // ClassCastException.
        switch (this.mode)
        {
            case 0:
                ((IntStateHolder) this.target).setValue(0);
                break;
            case 1:
                ((IntStateHolder) this.target).setValue(1);
                break;
            case 2:
                ((IntStateHolder) this.target).setValue(0);
                break;
            default:
                ((IntStateHolder) this.target).setValue(1);
                break;
        }

        return Unit.INSTANCE;
    }
}
