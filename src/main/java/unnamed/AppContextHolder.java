/*
 * Holds a shared Context, volatile for cross-thread reads, and a concurrent listener set.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class AppContextHolder {
    public volatile Context context;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
}
