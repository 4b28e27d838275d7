/*
 * Watches a path with FileObserver and passes each reported file name to every registered
 * listener.
 */
package unnamed;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class FileEventObserver extends FileObserver {
    public static final Object lock = new Object();
    public static final LinkedHashMap observers = new LinkedHashMap();
    /**
     * Copy-on-write lets listeners be added or removed while onEvent iterates on FileObserver's
     * own event thread.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    // 128 is FileObserver.MOVED_TO: only files moved into the path are reported.
    public FileEventObserver(String str) {
        super(str, 128);
    }

    @Override
    public final void onEvent(int i, String str) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((Function1) it.next()).invoke(str);
        }
    }
}
