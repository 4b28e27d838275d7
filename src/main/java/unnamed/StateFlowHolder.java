/*
 * Flow that exposes a ComputedValueHolder built from the given function, while passing its base a
 * DefaultValueFactory of kind 18.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StateFlowHolder extends AbstractSerialFlow {
    public final ComputedValueHolder holder;

    @Override
    public final ValueHolder6 getHolder() {
        return this.holder;
    }

    public StateFlowHolder(Function1 function) {
        super(new DefaultValueFactory((byte) 18));
        this.holder = new ComputedValueHolder(function);
    }
}
