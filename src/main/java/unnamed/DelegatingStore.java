/*
 * Abstract BaseStore that forwards every operation to a wrapped BaseStore. All overrides are final
 * except openWrite, so that is the only forwarded call a subclass can replace. Two methods add
 * work of their own: list returns a sorted copy, and getEntry returns entries that carry a linked
 * key as newly built objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class DelegatingStore extends BaseStore {
   public final BaseStore delegate;

   public DelegatingStore(BaseStore delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public final void copy(StoreKey fromKey, StoreKey toKey) {
      this.delegate.copy(fromKey, toKey);
   }

   @Override
   public final void delete(StoreKey key) {
      this.delegate.delete(key);
   }

   @Override
   public final void evict(StoreKey key) {
      this.delegate.evict(key);
   }

   @Override
   public final Sink2 getBlob(StoreKey key) {
      return this.delegate.getBlob(key);
   }

   /**
    * The only non-final forwarding method, left open so subclasses can change how writes are
    * opened.
    */
   @Override
   public Sink2 openWrite(StoreKey key, boolean shouldCache) {
      return this.delegate.openWrite(key, shouldCache);
   }

   @Override
   public final void close() {
      this.delegate.close();
   }

   @Override
   public final List list(StoreKey scope) {
      // The delegate's keys are copied into a new ArrayList and sorted with ListOps.sort. Callers
      // get a fresh, ordered list whatever order the delegate returns.
      Iterable keys = this.delegate.list(scope);
      ArrayList result = new ArrayList<>();
      for (StoreKey key : (Iterable<StoreKey>) keys) {
         result.add(key);
      }
      // Sorting here means the order of results does not depend on the order the delegate returns
      // them in.
      ListOps.sort(result);
      return result;
   }

   @Override
   public final StoreReader getStats(StoreKey key) {
      return this.delegate.getStats(key);
   }

   @Override
   public final StoreReader openRead(StoreKey key) {
      return this.delegate.openRead(key);
   }

   @Override
   public final TargetingJob getEntry(StoreKey key) {
      TargetingJob entry = this.delegate.getEntry(key);
      if (entry == null) {
         return null;
      }
      // An entry without a linked key is returned as is. Otherwise a new TargetingJob is built
      // from the same values. Each cast throws ClassCastException if the delegate filled a field
      // with another type.
      StoreKey linkedKey = (StoreKey) entry.linkedKey;
      if (linkedKey == null) {
         return entry;
      }
      boolean isFile = entry.isFile;
      boolean isDirectory = entry.isDirectory;
      Long size = (Long) entry.size;
      Long createdAt = (Long) entry.createdAt;
      Long modifiedAt = (Long) entry.modifiedAt;
      Long accessedAt = (Long) entry.accessedAt;
      Map extras = (Map) entry.extras;
      return new TargetingJob(isFile, isDirectory, linkedKey, size, createdAt, modifiedAt, accessedAt, extras);
   }

   @Override
   public final StoreSource getMeta(StoreKey key) {
      return this.delegate.getMeta(key);
   }

   @Override
   public final String toString() {
      // Prints the simple class name around the delegate, for example "SomeStore(" + delegate +
      // ")".
      return KotlinClasses.of(this.getClass()).getSimpleName() + "(" + this.delegate + ")";
   }
}
