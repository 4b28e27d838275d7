/*
 * Service connection with two modes set by the constructor. Kind 0 is a one-shot hand-off:
 * onServiceConnected queues the binder, and one takeBinder call blocks until it arrives. Kind 1
 * serves app measurement: on connect it turns the binder into the Install Referrer service
 * interface, logs, and posts an InstallReferrerTask to the scheduler. It also logs disconnects and
 * failures.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InstallReferrerConnection implements ServiceConnection {
    /**
     * 0 from the no-argument constructor, 1 from the TaggedWrapper constructor; both callbacks
     * switch on it.
     */
    public final byte kind;
    /**
     * An AtomicBoolean consumed flag in kind 0; the constructor's string in kind 1.
     */
    public final Serializable state;
    /**
     * A LinkedBlockingDeque of binders in kind 0; a TaggedWrapper whose value is an
     * AppMeasurementImpl in kind 1.
     */
    public final Object target;

    public InstallReferrerConnection() {
        this.kind = 0;
        this.state = new AtomicBoolean(false);
        this.target = new LinkedBlockingDeque();
    }

    /**
     * Only for kind 0. The first call flips the flag and waits on take until a binder arrives;
     * every later call goes to CoroutineErrors.illegalState instead of waiting.
     */
    public final IBinder takeBinder() throws InterruptedException {
        if (((AtomicBoolean) this.state).compareAndSet(false, true)) {
            return (IBinder) ((LinkedBlockingDeque) this.target).take();
        }
        CoroutineErrors.illegalState("Binder already consumed");
        return null;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (this.kind) {
            case 0:
                // A null binder is not queued, so a pending takeBinder keeps waiting.
                if (service != null) {
                    try {
                        ((LinkedBlockingDeque) this.target).put(service);
                        return;
                    } catch (InterruptedException unused) {
                        Logger3 logger3 = Logger3.instance;
                        return;
                    }
                }
                return;
            default:
                TaggedWrapper taggedWrapper = (TaggedWrapper) this.target;
                if (service != null) {
                    try {
                        int i = InstallReferrerStub.initMarker;
                        IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                        // In the same process the binder's local interface is used directly;
                        // otherwise the binder is wrapped in a BinderProxyBase under the same
                        // descriptor.
                        InstallReferrerServiceApi referrerService = queryLocalInterface instanceof InstallReferrerServiceApi ? (InstallReferrerServiceApi) queryLocalInterface : new BinderProxyBase(service, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", (byte) 5);
                        AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) taggedWrapper.value;
                        DiagnosticsLogger l = appMeasurementImpl.logger;
                        AppMeasurementImpl.checkInitialized(l);
                        l.infoLog.log("Install Referrer Service connected");
                        TaskScheduler scheduler = appMeasurementImpl.scheduler;
                        AppMeasurementImpl.checkInitialized(scheduler);
                        // Calls on the service run in the posted task on the scheduler, not in
                        // this callback; the task gets this connection and the service.
                        scheduler.post(new InstallReferrerTask(this, referrerService, this));
                        return;
                    } catch (RuntimeException e) {
                        DiagnosticsLogger l2 = ((AppMeasurementImpl) taggedWrapper.value).logger;
                        AppMeasurementImpl.checkInitialized(l2);
                        l2.errorLog.logWithValue(e, "Exception occurred while calling Install Referrer API");
                        return;
                    }
                }
                DiagnosticsLogger l3 = ((AppMeasurementImpl) taggedWrapper.value).logger;
                AppMeasurementImpl.checkInitialized(l3);
                l3.errorLog.log("Install Referrer connection returned with null binder");
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (this.kind) {
            case 0:
                return;
            default:
                DiagnosticsLogger l = ((AppMeasurementImpl) ((TaggedWrapper) this.target).value).logger;
                AppMeasurementImpl.checkInitialized(l);
                l.infoLog.log("Install Referrer Service disconnected");
                return;
        }
    }

    public InstallReferrerConnection(TaggedWrapper taggedWrapper, String str) {
        this.kind = 1;
        Objects.requireNonNull(taggedWrapper);
        this.target = taggedWrapper;
        this.state = str;
    }

    private final void handleComponent(ComponentName name) {
    }
}
