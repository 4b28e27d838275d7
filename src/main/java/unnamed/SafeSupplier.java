/*
 * Forwards get to a ValueProvider4 delegate that may arrive later; until then the delegate is the
 * shared UNINITIALIZED sentinel. subscribe calls back at once when a delegate is present;
 * otherwise it chains the callback onto pending under the object's lock.
 */
package unnamed;

public final class SafeSupplier implements ValueProvider4 {
  public static final FilterContext FACTORY = new FilterContext();
  
  public static final SimpleProvider UNINITIALIZED = new SimpleProvider((byte)6);
  
  public ProviderCallback pending;
  
  public volatile ValueProvider4 delegate;
  
  public SafeSupplier(FilterContext factory, ValueProvider4 delegate) {
    this.pending = factory;
    this.delegate = delegate;
  }
  
  public final void subscribe(ProviderCallback callback) {
    // The volatile read without the lock is a fast path; the value is read again inside the lock
    // because the delegate may be set between the two reads.
    ValueProvider4 current = this.delegate;
    SimpleProvider uninitialized = UNINITIALIZED;
    if (current != uninitialized) {
      callback.onAvailable(current);
      return;
    } 
    ValueProvider4 latest;
    ValueProvider4 ready;
    synchronized (this) {
      latest = this.delegate;
      if (latest != uninitialized) {
        ready = latest;
      } else {
        // Not set yet: chain the callback so it runs once the delegate arrives.
        ProviderCallback previous = this.pending;
        this.pending = new ChainedCallback(previous, callback, (byte)6);
        ready = null;
      }
    } 
    // When the locked read found a delegate, the callback runs after the lock is released rather
    // than inside it.
    if (ready != null)
      callback.onAvailable(latest); 
  }
  
  @Override
  public final Object get() {
    // Until a delegate is set, this calls get on the UNINITIALIZED sentinel.
    return this.delegate.get();
  }
}
