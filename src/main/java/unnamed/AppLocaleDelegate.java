/*
 * Abstract base for per-activity delegates, with static state shared by all of them. That state
 * covers stored app locales, a list of weakly referenced live delegates guarded by delegateLock, a
 * LocaleStore with its own executor, and a cached flag read from the manifest metadata of
 * LocaleMetadataService. Subclasses implement the window, content, title, night-mode and
 * action-mode operations. removeActivityDelegate is the static path that takes a delegate out of
 * the shared list.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class AppLocaleDelegate {
    public static final int DEFAULT_NIGHT_MODE = -100;
    public static LocaleList2 appLocales = null;
    public static LocaleList2 storedAppLocales = null;
    /**
     * Holds WeakReferences, so a garbage-collected delegate leaves a cleared entry behind until
     * removeActivityDelegate prunes it.
     */
    public static final WeakDelegateList activeDelegates = new WeakDelegateList(0);
    public static final Object delegateLock = new Object();
    public static final Object activityLock = new Object();
    public static final LocaleStore localeStore = new LocaleStore(new SwitchExecutor((byte) 5));
    public static Boolean autoStoreLocales = null;
    public static boolean localesStored = false;

    /**
     * Reads the flag once and caches it in autoStoreLocales, so later calls skip the package
     * manager entirely. If the service component cannot be found, false is cached.
     */
    public static boolean isAutoStoreLocalesEnabled(Context context) {
        if (autoStoreLocales == null) {
            try {
                int serviceVersion = LocaleMetadataService.VERSION;
                // Looks up the service entry for LocaleMetadataService in this package and reads
                // the boolean "autoStoreLocales" from its metadata. Bundle.getBoolean yields false
                // when the key is absent.
                BaseBundle bundle = context.getPackageManager().getServiceInfo(new ComponentName(context, LocaleMetadataService.class), 640).metaData;
                if (bundle != null) {
                    autoStoreLocales = Boolean.valueOf(bundle.getBoolean("autoStoreLocales"));
                }
            } catch (PackageManager.NameNotFoundException e) {
                autoStoreLocales = Boolean.FALSE;
            }
        }
        return autoStoreLocales.booleanValue();
    }

    public abstract void installViewFactory();

    public abstract void onPostResume();

    public abstract void onStop();

    public abstract boolean requestWindowFeature(int featureId);

    public abstract void setContentView(View view);

    public abstract void setContentViewWithParams(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void setLocalNightMode(int mode);

    public abstract void setTitle(CharSequence title);

    public abstract ActionMode2 startSupportActionMode(ActionModeCallback callback);

    // Drops the given delegate along with any references that were already cleared.
    public static void removeActivityDelegate(AppLocaleDelegateImpl activityDelegate) {
        // The lock is held across the whole scan, so removals made through the iterator never
        // interleave with other code that synchronizes on delegateLock.
        synchronized (delegateLock) {
            IndexedIterator iter = new WeakDelegateIterator(activeDelegates);
            while (iter.hasNext()) {
                AppLocaleDelegate ref = (AppLocaleDelegate) ((WeakReference) iter.next()).get();
                if (ref == activityDelegate || ref == null) {
                    iter.remove();
                }
            }
        }
    }
}
