/*
 * Keeps LifecycleCallback objects keyed by a string tag in a synchronized map and passes them
 * fragment-style create and save events. state becomes 1 on onCreate2. After that, a newly added
 * callback is created on the main looper instead of waiting. Saved state is stored as one
 * sub-bundle per tag, and onCreate2 reads those same tags back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class LifecycleCallbackHolder {
    public final Map callbacks = Collections.synchronizedMap(new MutableMapHolder(0));
    public Bundle savedBundle;
    public byte state = 0;

    public final void addCallback(String str, LifecycleCallback lifecycleCallback) {
        Map map = this.callbacks;
        if (!map.containsKey(str)) {
            map.put(str, lifecycleCallback);
            // A callback added after creation still gets its create step, posted to the main
            // looper.
            if (this.state > 0) {
                new DelayedHandler(Looper.getMainLooper(), (byte) 3)
                    .post(new CallbackRunnable((byte) 5, this, lifecycleCallback, str, false));
            }
            return;
        }
        // Adding a tag that is already present throws; the initial capacity of name length + 59
        // covers the fixed message text.
        CoroutineErrors.throwDuplicate(
            ArgumentValidator.appendAll(
                new StringBuilder(str.length() + 59), "LifecycleCallback with tag ",
                str, " already added to this fragment."));
    }

    public final void onCreate2(Bundle bundle) {
        this.state = 1;
        this.savedBundle = bundle;
        Iterator iterator = this.callbacks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            LifecycleCallback lifecycleCallback = (LifecycleCallback) entry.getValue();
            Bundle bundle2;
            if (bundle != null) {
                // Each callback gets only the sub-bundle stored under its own tag, or null when
                // there is no saved state.
                bundle2 = bundle.getBundle((String) entry.getKey());
            } else {
                bundle2 = null;
            }
            lifecycleCallback.onCreate(bundle2);
        }
    }

    public final void onSaveInstanceState2(Bundle bundle) {
        // A null target bundle skips saving entirely.
        if (bundle != null) {
            for (Map.Entry entry : (Set<Map.Entry>) this.callbacks.entrySet()) {
                Bundle bundle2 = new Bundle();
                ((LifecycleCallback) entry.getValue()).onSaveInstanceState(bundle2);
                bundle.putBundle((String) entry.getKey(), bundle2);
            }
        }
    }
}
