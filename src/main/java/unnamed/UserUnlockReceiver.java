/*
 * Registers a receiver for the USER_UNLOCKED broadcast at most once per process, using the static
 * registered reference. When the broadcast arrives, it calls initializeAll on every
 * FirebaseAuthUtils in INSTANCES while holding their shared lock, then unregisters itself. Only
 * the caller whose compareAndSet swaps null for its receiver registers it. registered is never
 * cleared, so every later call to register returns without doing anything.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicReference;

public final class UserUnlockReceiver extends BroadcastReceiver {
    public static final AtomicReference registered = new AtomicReference();
    public final Context context;

    public UserUnlockReceiver(Context context) {
        this.context = context;
    }

    public static void register(Context context) {
        AtomicReference atomicRef = registered;
        if (atomicRef.get() == null) {
            UserUnlockReceiver userUnlockReceiver = new UserUnlockReceiver(context);
            do {
                // If another thread wins the swap, the reference is no longer null, so the loop
                // exits without registering this receiver.
                if (atomicRef.compareAndSet(null, userUnlockReceiver)) {
                    context.registerReceiver(userUnlockReceiver,
                        new IntentFilter("android.intent.action.USER_UNLOCKED"));
                    return;
                }
            } while (atomicRef.get() == null);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (FirebaseAuthUtils.LOCK) {
            for (FirebaseAuthUtils value : (Iterable<FirebaseAuthUtils>) (MapValues) FirebaseAuthUtils.INSTANCES.values()) {
                value.initializeAll();
            }
        }
        // This unregisters through the context stored at construction, which is the same context
        // that registerReceiver was called on.
        this.context.unregisterReceiver(this);
    }
}
