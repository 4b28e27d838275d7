/*
 * Before use, checks that the core's worker is initialized and then that it is ready.
 */
package unnamed;

public abstract class CoreBoundComponent extends ComponentBase {
    public CoreBoundComponent(AnalyticsCore core) {
        super(core);
    }

    @Override
    public final void ensureReady() {
        // requireInitialized runs first, so checkReady is reached only for an initialized worker.
        CoreWorker worker = ((AnalyticsCore) this.core).worker;
        AnalyticsCore.requireInitialized(worker);
        worker.checkReady();
    }
}
