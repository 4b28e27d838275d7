/*
 * ContentObserver that turns every content change into a Unit signal on its ChangeSignal, dropping
 * both the selfChange flag and the Uri.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import kotlin.Unit;

public final class ChangeObserver extends ContentObserver {
    public final ChangeSignal callback;

    public ChangeObserver(ChangeSignal changeSignal, Handler handler) {
        // The Handler chooses the thread on which onChange runs.
        super(handler);
        this.callback = changeSignal;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z, Uri uri) {
        this.callback.signal(Unit.INSTANCE);
    }
}
