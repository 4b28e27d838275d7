package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the app-wide service components. Each component provider is wrapped with memoize before
 * use.
 */
public final class ServiceLocator {
   public static final Object LOCK = new Object();
   public static final AtomicReference INSTANCE_HOLDER = new AtomicReference<>();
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

   public ServiceLocator(Context appContext, LazyProvider ioServiceComponent, LazyProvider computeServiceComponent, LazyProvider mainServiceComponent, LazyProvider miscServiceComponent, LazyProvider devScreenServiceComponentLazy) {
      // The application context is stored so the locator never keeps a short-lived Activity
      // context alive.
      Context applicationContext = appContext.getApplicationContext();
      LazyProvider io = TabContent.memoize(ioServiceComponent);
      LazyProvider compute = TabContent.memoize(computeServiceComponent);
      // The main component is wrapped in ViewTypeStorage before it is memoized.
      LazyProvider main = TabContent.memoize(new ViewTypeStorage(mainServiceComponent, (byte) 6));
      TabContent.memoize(miscServiceComponent);
      LazyProvider devScreen = TabContent.memoize(devScreenServiceComponentLazy);
      this.context = applicationContext;
      this.ioProvider = io;
      this.computeProvider = compute;
      this.mainProvider = main;
      // Must run after the io, compute and main fields are set, because it reads them; moving it
      // earlier would pass null.
      this.storage = new Storage(this.context, this.ioProvider, this.computeProvider);
      this.provider = devScreen;
      this.inAppDependencies = new InAppDependencies(this.context, this.ioProvider, this.mainProvider, this.computeProvider);
   }

   public final InAppAppearanceInfo inAppAppearance() {
      // ioProvider must supply an InAppAppearanceInfo, or the cast throws ClassCastException.
      return (InAppAppearanceInfo) this.ioProvider.get();
   }
}
