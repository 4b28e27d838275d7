/*
 * Queued measurement call for an AnalyticsManager, with its kind fixed by the constructor used.
 * Kind 0 logs health data for a string and a callback object. Kind 1 requests the maximum user
 * properties for a string into a BundleReceiver. Kind 2 reports an activity's saved instance state
 * together with the task's timestamp. The kind 0 constructor passes false to the base task and the
 * other two pass true. execute reaches the MeasurementService through the manager only when it
 * runs, and cancel acts only for kind 1, where it hands the receiver null.
 */
package unnamed;

import android.app.Activity;

import java.util.Objects;

public final class MeasurementCallTask extends ManagerTask
{
    public final byte kind;
    public final Object value;
    public final Object callback;
    /**
     * The AnalyticsManager for kinds 0 and 1. For kind 2 it is the LifecycleCallbacks, whose
     * manager is read at execution time.
     */
    public final Object owner;
    
    public MeasurementCallTask(final LifecycleCallbacks callbacks, final Activity value, final BundleReceiver callback) {
        super((AnalyticsManager)callbacks.manager, true);
        this.kind = 2;
        this.value = value;
        this.callback = callback;
        this.owner = callbacks;
    }
    
    public MeasurementCallTask(final AnalyticsManager analyticsManager, final String s, final Object callback) {
        super(analyticsManager, false);
        this.kind = 0;
        this.value = s;
        this.callback = callback;
        this.owner = analyticsManager;
    }
    
    public MeasurementCallTask(final AnalyticsManager analyticsManager, final String value, final BundleReceiver callback) {
        super(analyticsManager, true);
        this.kind = 1;
        this.value = value;
        this.callback = callback;
        Objects.requireNonNull(analyticsManager);
        this.owner = analyticsManager;
    }
    
    @Override
    public void cancel() {
        switch (this.kind) {
            case 1: {
                ((BundleReceiver)this.callback).receive(null);
                return;
            }
            default: {
                return;
            }
        }
    }
    
    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                final MeasurementService config = ((AnalyticsManager)this.owner).config;
                Checks.checkNotNull(config);
                final Object callback = this.callback;
                // The constant 5 and the wrapped callback are passed as given, and the last two
                // arguments are wrapped nulls.
                config.logHealthData(5, (String)this.value, new WrappedObject(callback), new WrappedObject(null), new WrappedObject(null));
                break;
            }
            // Kind 2 lands here, since it is the only kind without its own case.
            default: {
                final MeasurementService config2 = ((AnalyticsManager)((LifecycleCallbacks)this.owner).manager).config;
                Checks.checkNotNull(config2);
                config2.onActivitySaveInstanceStateByScionActivityInfo(ActivityInfoFactory.fromActivity((Activity)this.value), (BundleReceiver)this.callback, this.timestamp);
                break;
            }
            case 1: {
                final MeasurementService config3 = ((AnalyticsManager)this.owner).config;
                Checks.checkNotNull(config3);
                config3.getMaxUserProperties((String)this.value, (BundleReceiver)this.callback);
                break;
            }
        }
    }
}
