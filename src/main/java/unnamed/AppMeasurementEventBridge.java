/*
 * Forwards each measurement event to a remote listener. If the remote call throws RemoteException,
 * the failure is written to the service's error logger rather than passed back to the caller, so a
 * broken listener never stops event delivery. The service's measurement instance is read at the
 * moment of failure, not when the bridge is built.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementEventBridge implements MeasurementEventListener {
    public final AppMeasurementDynamiteService service;
    public final RemoteEventListener listener;

    public AppMeasurementEventBridge(AppMeasurementDynamiteService service, RemoteEventListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(String name, String origin, Bundle params, long timestamp) {
        try {
            if (false) throw (RemoteException) null;
            this.listener.dispatchEvent(name, origin, params, timestamp);
        } catch (RemoteException e) {
            // When the service holds no measurement instance, nothing is logged and the exception
            // is dropped.
            AppMeasurementImpl error = service.a;
            if (error != null) {
                DiagnosticsLogger logger = error.logger;
                AppMeasurementImpl.requireInitialized(logger);
                logger.errorLogger.log(e, "Event listener threw exception");
            }
        }
    }
}
