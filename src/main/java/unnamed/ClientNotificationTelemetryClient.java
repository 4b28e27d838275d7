/*
 * Sets up a Google Play services client for the client notification telemetry service. ClientBase
 * gets the context, looper, id and callbacks, and the overrides supply the interface descriptor,
 * the bind action, a feature array and a fixed number. Method b turns the connected binder into an
 * m4g interface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ClientNotificationTelemetryClient extends ClientBase {
    public ClientNotificationTelemetryClient(Context context, Looper looper, int serviceId, j20 baseClientBuilder, ri5 connectionCallbacks, si5 connectionFailedListener) {
        super(context, looper, serviceId, baseClientBuilder, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final IInterface b(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientNotificationTelemetryService");
        if (queryLocalInterface instanceof m4g) {
            return (m4g) queryLocalInterface;
        }
        return new m4g(iBinder, "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService", (byte) 1);
    }

    @Override
    public final ws4[] f() {
        return FlowLauncher.J;
    }

    @Override
    public final int i() {
        return 253600000;
    }

    @Override
    public final String m() {
        return "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService";
    }

    @Override
    public final String n() {
        return "com.google.android.gms.common.telemetry.notification.service.START";
    }

    @Override
    public final boolean o() {
        return true;
    }
}
