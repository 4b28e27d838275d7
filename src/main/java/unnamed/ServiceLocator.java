/*
 * Can be built in two ways. One form takes a single service instance and leaves every app-wide
 * field null. The other takes an application context and six component providers and leaves the
 * default instance and cached service null. The full form passes its memoized io, compute and main
 * providers to both the storage and the in-app dependencies, so they share one set of providers. A
 * static lock, an atomic holder and a volatile instance field are declared for a shared locator.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;


/**
 * Holds the app-wide service components. Each component provider is wrapped with memoize before
 * use. The one-argument form serves a single default instance and its cached service 7.
 */
public final class ServiceLocator {
    /**
     * Holds a separate value for each thread.
     */
    public static final ThreadLocal instanceCache = new ThreadLocal();
    public final CachedService cachedService;
    public final ServiceInstance defaultInstance;

    public ServiceLocator(ServiceInstance serviceInstance) {
        // Fails with the given message before any use of a null instance.
        SharedHelpers.checkNotNullMessage(serviceInstance, "defaultInstance cannot be null");
        this.defaultInstance = serviceInstance;
        // The instance must be a ServiceProvider, or the cast throws ClassCastException.
        this.cachedService = (CachedService) ((ServiceProvider) serviceInstance).getService(7);
        this.context = null;
        this.ioProvider = null;
        this.mainProvider = null;
        this.computeProvider = null;
        this.storage = null;
        this.provider = null;
        this.inAppDependencies = null;
    }

   public static final Object LOCK = new Object();
   public static final AtomicReference INSTANCE_HOLDER = new AtomicReference<>();
   /**
    * Volatile, so a locator written by one thread is visible to reads on others.
    */
   public static volatile ServiceLocator instance = null;
   public static final LazyProvider EMPTY_PROVIDER = TabContent.memoize(EmptySource.INSTANCE);
   public final ServiceRegistry registry = new ServiceRegistry();
   public final Context context;
   public final LazyProvider ioProvider;
   public final LazyProvider mainProvider;
   public final LazyProvider computeProvider;
   public final Storage storage;
   public final LazyProvider provider;
   public final InAppDependencies inAppDependencies;

   /** The locator of the app-wide service components (the other form of this class). */
   public ServiceLocator(Context appContext, LazyProvider ioServiceComponent, LazyProvider computeServiceComponent, LazyProvider mainServiceComponent, LazyProvider miscServiceComponent, LazyProvider devScreenServiceComponentLazy) {
      // The application context is stored, not the passed one, so the locator keeps only the
      // app-lifetime context.
      Context applicationContext = appContext.getApplicationContext();
      LazyProvider io = TabContent.memoize(ioServiceComponent);
      LazyProvider compute = TabContent.memoize(computeServiceComponent);
      // The main provider is wrapped in ViewTypeStorage before it is memoized.
      LazyProvider main = TabContent.memoize(new ViewTypeStorage(mainServiceComponent, (byte) 6));
      TabContent.memoize(miscServiceComponent);
      LazyProvider devScreen = TabContent.memoize(devScreenServiceComponentLazy);
      this.context = applicationContext;
      this.ioProvider = io;
      this.computeProvider = compute;
      this.mainProvider = main;
      // The fields must be assigned first: Storage and InAppDependencies read them, and would
      // otherwise get null providers.
      this.storage = new Storage(this.context, this.ioProvider, this.computeProvider);
      this.provider = devScreen;
      this.inAppDependencies = new InAppDependencies(this.context, this.ioProvider, this.mainProvider, this.computeProvider);
      this.cachedService = null;
      this.defaultInstance = null;
   }

   public final InAppAppearanceInfo inAppAppearance() {
      // Valid only on the full form; in the single-instance form ioProvider is null.
      return (InAppAppearanceInfo) this.ioProvider.get();
   }
}
