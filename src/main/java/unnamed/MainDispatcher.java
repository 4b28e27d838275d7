/*
 * Pairs a KeyedHelper built with type 8 and the main thread's Looper in a singleton created at
 * class load; the public constructor allows other pairings.
 */
package unnamed;

import android.os.Looper;

public final class MainDispatcher {
    public static final MainDispatcher INSTANCE;
    public final KeyedHelper scheduler;
    public final Looper looper;

    static {
        KeyedHelper scheduler;
        scheduler = new KeyedHelper((byte) 8);
        INSTANCE = new MainDispatcher(scheduler, Looper.getMainLooper());
    }

    public MainDispatcher(KeyedHelper scheduler, Looper looper) {
        this.scheduler = scheduler;
        this.looper = looper;
    }
}
