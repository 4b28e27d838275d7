/*
 * Supplier whose get() builds a data source according to mode. Modes 0, 1 and 2 treat source as a
 * Class and pass it with the scope to CachedDataSource.create. Any other mode treats source as a
 * CacheHolder and builds a new DefaultFactory from its cache and the scope.
 */
package unnamed;

public final class FactoryProvider implements ConfigStore2 {
   public final byte mode;
   public final Object source;
   public final ProviderScope scope;

   public FactoryProvider(Object source, ProviderScope scope, byte mode) {
      this.mode = mode;
      this.source = source;
      this.scope = scope;
   }

   @Override
   public final Object get() {
      byte mode = this.mode;
      ProviderScope scope = this.scope;
      Object source = this.source;
      Object result;
      // source must have the type its mode expects, or the cast throws ClassCastException.
      switch (mode) {
         case 0:
            result = CachedDataSource.create((Class) source, scope);
            break;
         case 1:
            result = CachedDataSource.create((Class) source, scope);
            break;
         case 2:
            result = CachedDataSource.create((Class) source, scope);
            break;
         default:
            result = new DefaultFactory(scope, (DataSourceCache) ((CacheHolder) source).cache);
      }

      return result;
   }
}
