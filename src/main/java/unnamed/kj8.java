/*
 * Runs one of two actions on host.b for the given binder on whatever thread executes this
 * Runnable. Case 0 first calls d0() and then passes the record matching the binder to X; any other
 * caseId passes it to s. When x finds no record for the binder it returns null, and nothing more
 * is done, apart from the earlier d0() call in case 0.
 */
package unnamed;

import android.os.IBinder;

public final class kj8 implements Runnable {
    public final byte caseId;
    public final hk8 host;
    public final IBinder binder;

    public kj8(hk8 host, IBinder binder, byte caseId) {
        this.caseId = caseId;
        this.host = host;
        this.binder = binder;
    }

    @Override
    public final void run() {
        byte caseId = this.caseId;
        IBinder binder = this.binder;
        hk8 host = this.host;
        switch (caseId) {
            case 0:
                {
                    ev7 service = host.b;
                    service.d0();
                    ph8 record = service.x(binder);
                    if (record != null) {
                        service.X(record);
                    }
                    return;
                }
            default:
                {
                    ev7 service = host.b;
                    ph8 record = service.x(binder);
                    if (record != null) {
                        service.s(record);
                    }
                    return;
                }
        }
    }
}
