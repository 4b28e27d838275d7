/*
 * Mutable pair of a Handler and a TransferCallback; both start null.
 */
package unnamed;

import android.os.Handler;

public final class ObserverEntry {
   public Handler handler;
   public TransferCallback callback;
}
