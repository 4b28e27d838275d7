/*
 * Adapts a UnitTask into a TaskSupplier by running the delegate with Unit and returning its
 * Boolean result.
 */
package unnamed;

import kotlin.Unit;

public final class BooleanTask implements TaskSupplier {
    public final UnitTask delegate;

    public BooleanTask(UnitTask unitTask) {
        this.delegate = unitTask;
    }

    @Override
    public final Boolean run() {
        return this.delegate.execute(Unit.INSTANCE);
    }
}
