/*
 * Base for analytics components that report their initialization to the owning AnalyticsCore. The
 * one-argument constructor adds to pendingComponents. initialize adds to initializedComponents
 * only when deferInitialization returns false, which the default never does.
 */
package unnamed;

public abstract class InitializableTask extends BaseUpdateAction {
    public boolean initialized = false;

    public boolean deferInitialization() {
        return true;
    }

    @Override
    public final void initialize() {
        if (!this.initialized) {
            // When deferred, initialized stays false, so initialize may be called again later;
            // calling it after success fails.
            if (!this.deferInitialization()) {
                ((AnalyticsCore) this.owner).initializedComponents.incrementAndGet();
                this.initialized = true;
            }
        } else {
            StateChecks.fail("Can't initialize twice");
        }
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            StateChecks.fail("Not initialized");
        }
    }

    public InitializableTask(AnalyticsCore core) {
        super(core);
        ((AnalyticsCore) this.owner).pendingComponents++;
    }

    /**
     * This constructor does not count the component as pending.
     */
    public InitializableTask(AnalyticsCore core, int flags) {
        super(core);
    }
}
