/*
 * Holds a context and three suppliers, together with shared mutable state: a volatile state code
 * starting at 0, a volatile instance starting null, a copy-on-write listener list and a lock
 * object.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceHolder {
	public final Context context;
	public final Supplier primarySupplier;
	public final Supplier secondarySupplier;
	public final Supplier tertiarySupplier;
	public volatile int state = 0;
	/**
	 * Copy-on-write lets listeners be iterated while others are added or removed, without
	 * ConcurrentModificationException.
	 */
	public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
	public final Object lock = new Object();
	/**
	 * volatile makes an instance assigned on one thread visible to readers on other threads.
	 */
	public volatile ServiceInstance instance = null;

	public ServiceHolder(Context context, Supplier primarySupplier, Supplier secondarySupplier, Supplier tertiarySupplier) {
		this.context = context;
		this.primarySupplier = primarySupplier;
		this.secondarySupplier = secondarySupplier;
		this.tertiarySupplier = tertiarySupplier;
	}
}
