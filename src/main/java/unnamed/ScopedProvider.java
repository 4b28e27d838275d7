/*
 * Wraps a Provider so its value is computed at most once and then cached. wrap returns an existing
 * ScopedProvider unchanged. get uses the uninitialized sentinel with double-checked locking, then
 * drops the delegate.
 */
package unnamed;

public final class ScopedProvider implements Provider {
   public static final Object uninitialized = new Object();
   public volatile Provider delegate;
   public volatile Object instance;

   public static Provider wrap(Provider provider) {
      if (provider instanceof ScopedProvider) {
         return provider;
      } else {
         ScopedProvider scoped = new ScopedProvider();
         scoped.instance = uninitialized;
         scoped.delegate = provider;
         return scoped;
      }
   }

   @Override
   public final Object get() {
      Object current = this.instance;
      Object marker = uninitialized;
      if (current == marker) {
         Object result;
         // Double-checked initialization of the cached instance
         synchronized(this) {
            result = this.instance;
            if (result == marker) {
               result = this.delegate.get();
               Object existing = this.instance;
               // If delegate.get() re-entered get on this thread, which the reentrant lock allows,
               // and cached a different value, the two results conflict and get throws.
               if (existing != marker && existing != result) {
                  throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                        + existing + " & " + result + ". This is likely due to a circular dependency.");
               }

               this.instance = result;
               // Clearing delegate releases it. Later calls see a non-sentinel instance and never
               // reach it.
               this.delegate = null;
            }
         }

         return result;
      } else {
         return current;
      }
   }
}
