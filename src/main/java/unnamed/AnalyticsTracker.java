package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.amplitude.core.platform.Plugin;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.miretra.books.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Pair;

public final class AnalyticsTracker implements AnalyticsClient {
    // 0: Amplitude-backed holder, 1: lazily created logger, 2: Firebase Analytics
    public final byte type;
    public final Object target;

    /**
     * Builds the Amplitude-backed holder (type 0) from the API key resource; the second
     * constructor never produces type 0.
     */
    public AnalyticsTracker(Context context) {
        this.type = 0;
        String apiKey = context.getString(R.string.amplitude_api_key);
        new ArrayList<>();
        DispatcherBase defaultDispatcher = DispatcherDefaults.DEFAULT;
        // The holder is built once here and shared by every call on this tracker.
        NetworkStateHolder holder = new NetworkStateHolder(new NetworkState(apiKey, context, DefaultSettings.INSTANCE), new UserPreferences(), CoroutineLaunchKt.scopeOf(TypeUtil.newJob()), SharedDispatcher.SHARED, SharedDispatcher.SHARED.limited(1, null), SharedDispatcher.SHARED.limited(1, null));
        this.target = holder;
    }

    private final void noOp(String value) {}

    private final void noOpAlternate(String value) {}

    @Override
    public final void setConfigGroupIdentifiers(String[] identifiers) {
        switch (this.type) {
            case 0: {
                NetworkStateHolder.applyProperties((NetworkStateHolder)this.target, MapCapacity.mapOfPair(new Pair<>("config_group_identifiers", identifiers)));
                break;
            }
        }
    }

    @Override
    public final void setDeviceId(String id) {
        switch (this.type) {
            case 0: {
                ((NetworkStateHolder)this.target).setDeviceId(id);
                break;
            }
        }
    }

    @Override
    public final void setUserProperties(Map properties) {
        switch (this.type) {
            case 0: {
                NetworkStateHolder.applyProperties((NetworkStateHolder)this.target, properties);
                break;
            }
            // Type 1 drops user properties.
            case 1: {
                break;
            }
            default: {
                // Each entry is sent as its own user property; values are converted with
                // toString(), and a null value is passed on as null.
                for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                    FirebaseAnalytics fa = (FirebaseAnalytics)this.target;
                    String key = (String)entry.getKey();
                    Object value = entry.getValue();
                    String valueString = value != null ? value.toString() : null;
                    AppMeasurementWrapper appMeasurementWrapper = fa.a;
                    appMeasurementWrapper.submit(new MeasurementCall(appMeasurementWrapper, null, key, valueString, false));
                }
                break;
            }
        }
    }

    @Override
    public final void trackEvent(EventSpec event) {
        switch (this.type) {
            case 0: {
                NetworkStateHolder holder = (NetworkStateHolder)this.target;
                NetworkStateHolder.track(holder, event.getName(), event.getProperties(), 4);
                break;
            }
            // The first event resolves the lazy logger, so creation cost falls on that call.
            case 1: {
                ((EventLoggerRef)((SynchronizedLazy)this.target).getValue()).logger.logEvent(event.getName(), FlowOps.toBundle(event));
                break;
            }
            default: {
                FirebaseAnalytics fa = (FirebaseAnalytics)this.target;
                String name = event.getName();
                Bundle params = FlowOps.toBundle(event);
                AppMeasurementWrapper appMeasurementWrapper = fa.a;
                appMeasurementWrapper.submit(new MeasurementCall(appMeasurementWrapper, null, name, params, false));
                break;
            }
        }
    }

    @Override
    public final void setUserId(String userId) {
        switch (this.type) {
            case 0: {
                NetworkStateHolder holder = (NetworkStateHolder)this.target;

                // Set user id in shared state
                ViewProperty shared = holder.identityState;
                // The preferences and identity are updated under one lock so readers never see a
                // user id in one without the other.
                synchronized (shared.lock) {
                    UserPreferences prefs = (UserPreferences)shared.preferences;
                    prefs.userId = userId;
                    Identify ident = (Identify)shared.identity;
                    // The identity keeps its current device id and only swaps the user id.
                    if (ident != null) {
                        UserIdentity user = ident.current();
                        ident.update(new UserIdentity(userId, user.deviceId), IdentityUpdateType.Updated);
                    } else {
                        // With no identity yet, the id is held as pending so it can still be
                        // applied later.
                        shared.pendingUserId = new UserIdUpdate(userId);
                    }
                }

                // Apply user id to plugins
                ArrayList plugins = holder.getPlugins();
                // Only entries that are Plugin instances get the user-id callback; other entries
                // are skipped.
                ArrayList<Plugin> updatePlugins = new ArrayList<>();
                for (Object plugin : plugins) {
                    if (plugin instanceof Plugin) updatePlugins.add((Plugin)plugin);
                }
                for (Plugin plugin : updatePlugins) {
                    Plugin correctType = (Plugin)plugin;
                    holder.runOnPlugin(correctType, new HolderCallback(holder, (byte)1));
                }
                // A single task is shared by every plugin in this second pass.
                TaggedTask task = new TaggedTask((byte)7);
                for (Plugin plugin : (ArrayList<Plugin>) plugins) {
                    holder.runOnPlugin(plugin, new DestinationPlugin(task, (byte)17));
                }
                break;
            }
            case 1: {
                // Static init if needed
                if (!SdkInitializer.initialized) SdkInitializer.initialize();
                // The executor is looked up again after bootstrap because the first lookup may
                // have returned null.
                if (ConnectivityContext.getExecutor() == null) ExecutorBootstrap.ensureExecutor();
                Executor executor = ConnectivityContext.getExecutor();
                if (executor != null) executor.execute(new WorkerResumeErrors(userId, (byte)3));
                else CoroutineErrors.fail("Required value was null.");
                break;
            }
            default: {
                AppMeasurementWrapper appMeasurementWrapper = ((FirebaseAnalytics)this.target).a;
                appMeasurementWrapper.submit(new SetUserIdCall(appMeasurementWrapper, userId));
                break;
            }
        }
    }

    /**
     * Type 2 wraps Firebase Analytics; any other type gets a lazily created logger, including a
     * type of 0.
     */
    public AnalyticsTracker(Application application, byte type) {
        this.type = type;
        switch (type) {
            case 2: {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(application);
                this.target = firebaseAnalytics;
                break;
            }
            default: {
                this.target = LazyFactory.create(new TaskRunner(application, (byte)10));
            }
        }
    }
}
