/*
 * Holds a Context and three ValueSuppliers set once in the constructor. It also holds a mutable
 * state starting at 0, a listener list, a lock object and an instance slot starting as null.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class StorageProvider {

    /**
     * volatile makes writes to state and instance visible to other threads without taking lock.
     */
    public volatile int state = 0;

    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public final Object lock = new Object();

    public volatile StorageInstance instance = null;

    public final Context context;

    public final ValueSupplier primarySupplier;

    public final ValueSupplier secondarySupplier;

    public final ValueSupplier tertiarySupplier;

    public StorageProvider(Context context, ValueSupplier primarySupplier, ValueSupplier secondarySupplier, ValueSupplier tertiarySupplier) {
        this.context = context;
        this.primarySupplier = primarySupplier;
        this.secondarySupplier = secondarySupplier;
        this.tertiarySupplier = tertiarySupplier;
    }
}
