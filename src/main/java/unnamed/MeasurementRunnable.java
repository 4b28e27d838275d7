/*
 * Runs one of two tasks against the measurement service, chosen by mode. Mode 0 takes the wah
 * helper, calls X and Y on it, builds parameters with m0(false), and hands an nn4 task that
 * carries the callback to k0. Any other mode passes listener v to r1h.j, then reports the
 * service's U flag to the callback through N0.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementRunnable implements Runnable {
    public final byte mode;
    public final xog callback;
    public final AppMeasurementDynamiteService service;

    public MeasurementRunnable(AppMeasurementDynamiteService service, xog callback, byte mode) {
        this.mode = mode;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        boolean defaultValue = false;
        switch (mode) {
            case 0:
                {
                    wah helper = this.service.a.n();
                    xog callback = this.callback;
                    helper.X();
                    helper.Y();
                    ygh params = helper.m0(false);
                    helper.k0(new nn4((byte) 13, helper, params, callback, false));
                    return;
                }
            default:
                {
                    AppMeasurementDynamiteService service = this.service;
                    peh listener = service.a.v;
                    r1h.j(listener);
                    r1h analytics = service.a;
                    // A null U is reported as false, and so is an explicit false. Only
                    // Boolean.TRUE gives true.
                    boolean enabled = analytics.U != null && analytics.U.booleanValue() ? true : defaultValue;
                    listener.N0(this.callback, enabled);
                    return;
                }
        }
    }
}
