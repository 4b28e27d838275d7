/*
 * A Callable that builds a TokenFetcher from the injected config, messaging, identity and executor
 * objects plus a shared InstanceIdStore. The store is kept process-wide through a weak reference
 * guarded by the InstanceIdStore class lock. Calls share one instance while it stays reachable,
 * and a new one is loaded from SharedPreferences after it has been collected.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TokenFetchTask
  implements Callable
{
  public final Context context;
  public final ScheduledThreadPoolExecutor executor;
  public final PlayServicesVersionChecker config;
  public final FirebaseAuthUtils store;
  public final FirebaseMessaging messaging;
  public final IdentityStore identityStore;

  public TokenFetchTask(Context paramContext, ScheduledThreadPoolExecutor paramScheduledThreadPoolExecutor, PlayServicesVersionChecker paramPlayServicesVersionChecker, FirebaseAuthUtils paramFirebaseAuthUtils, FirebaseMessaging paramFirebaseMessaging, IdentityStore paramFirebaseInstanceId)
  {
    this.context = paramContext;
    this.executor = paramScheduledThreadPoolExecutor;
    this.config = paramPlayServicesVersionChecker;
    this.store = paramFirebaseAuthUtils;
    this.messaging = paramFirebaseMessaging;
    this.identityStore = paramFirebaseInstanceId;
  }

  @Override
  public final Object call()
  {
    InstanceIdStore instanceStore;
    // Reuse the shared store while it is still reachable, otherwise load a new one.
    synchronized(InstanceIdStore.class) {
      Reference cachedRef = InstanceIdStore.cachedInstance;
      // The reference is null before the first load. get() returns null once the store has been
      // collected, and both cases fall through to a reload.
      if(cachedRef != null) {
        instanceStore = (InstanceIdStore) cachedRef.get();
      } else {
        instanceStore = null;
      }

      if(instanceStore == null) {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);

        instanceStore = new InstanceIdStore(sharedPreferences, this.executor);

        // The cache is loaded before the store is published in cachedInstance. Any caller that
        // later takes the class lock therefore gets a store whose cache is already filled.
        synchronized (instanceStore) {
          instanceStore.cache = ProgressBodyKey.load(sharedPreferences, this.executor);
        }

        InstanceIdStore.cachedInstance = new WeakReference<>(instanceStore);
      }
    }

    // Each call returns a new fetcher, but the fetchers share the store resolved above.
    return new TokenFetcher(config, instanceStore, new CanvasContext(store, messaging, identityStore), context, executor);
  }
}
