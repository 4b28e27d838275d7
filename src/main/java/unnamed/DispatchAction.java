/*
 * A deferred call into DataSource: invoke applies or reverts a change on the two ValueCells and
 * the owner, chosen by kind, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction
implements Function0 {
    public final byte kind;
    public final DataSource owner;
    public final ValueCell left;
    public final ValueCell right;

    /**
     * The two constructors differ only in parameter order; both fill the same four fields.
     */
    public DispatchAction(ValueCell left, DataSource owner, ValueCell right, byte kind) {
        this.kind = kind;
        this.left = left;
        this.owner = owner;
        this.right = right;
    }

    /**
     * Kind 0, and any value other than 1 or 2, calls applyChange; kinds 1 and 2 call revertChange.
     * Arguments always go left, right, owner, whichever constructor built the object.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DispatchAction dispatchAction = this;
                DataSource.applyChange(dispatchAction.left, dispatchAction.right, dispatchAction.owner);
                return Unit.INSTANCE;
            }
            case 1: {
                DispatchAction dispatchAction = this;
                DataSource.revertChange(dispatchAction.left, dispatchAction.right, dispatchAction.owner);
                return Unit.INSTANCE;
            }
            case 2: {
                DispatchAction dispatchAction = this;
                DataSource.revertChange(dispatchAction.left, dispatchAction.right, dispatchAction.owner);
                return Unit.INSTANCE;
            }
        }
        DispatchAction dispatchAction = this;
        DataSource.applyChange(dispatchAction.left, dispatchAction.right, dispatchAction.owner);
        return Unit.INSTANCE;
    }

    public DispatchAction(ValueCell left, ValueCell right, DataSource owner, byte kind) {
        this.kind = kind;
        this.left = left;
        this.right = right;
        this.owner = owner;
    }
}
