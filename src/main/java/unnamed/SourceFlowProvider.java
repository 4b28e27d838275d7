/*
 * Each invoke returns a new CollectorFlow of type 2 over a SourceCollector for the store. Mode 0
 * gives the collector mode 0, and any other mode gives it mode 1.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SourceFlowProvider implements Function0 {
    public final SourceStore owner;
    public final byte mode;

    public SourceFlowProvider(SourceStore owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.mode;
        SourceStore store = this.owner;
        switch (kind) {
            case 0:
                return new CollectorFlow(new SourceCollector(store, null, (byte) 0), (byte) 2);
            default:
                return new CollectorFlow(new SourceCollector(store, null, (byte) 1), (byte) 2);
        }
    }
}
