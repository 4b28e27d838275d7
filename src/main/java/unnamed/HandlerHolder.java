/*
 * Pairs a HandlerSink with an Android Handler; both fields start null.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public HandlerSink sink;
    public Handler handler;
}
