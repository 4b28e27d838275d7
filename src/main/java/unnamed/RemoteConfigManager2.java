/*
 * Keeps decoded remote config objects and drives fetches from the remote config client. The
 * constructor turns a stored value into a fetch interval, submits a fetch with it, sets up an
 * empty cache over the default config and then calls load(null) to start the first fetch chain.
 * load runs a callback at once when initialized, queues it while a fetch is running, or starts the
 * chain itself. getConfig reads the cache and otherwise decodes the remote string through a
 * registered descriptor.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;

public final class RemoteConfigManager2 implements RemoteConfigSource {
    public final Logger3 context;
    public final RemoteConfigFetcher remoteConfigClient;
    public final Object lock;

    /**
     * Volatile because getConfig reads it without locking; it starts with an empty list and the
     * default config.
     */
    public volatile ConfigSnapshot configCache;
    /**
     * Callbacks passed to load while a fetch is running; as a set it ignores adding the same
     * callback twice.
     */
    public final CopyOnWriteArraySet listeners;
    public final AtomicBoolean initialized;
    public final AtomicBoolean fetching;
    public final CompletionListener completionListener;

    public RemoteConfigManager2(Logger3 context) {
        context.getClass();
        this.context = context;
        RemoteConfigFetcher fetcher =
                ((ConfigComponent) FirebaseAuthUtils.getInstance().get(ConfigComponent.class))
                        .getFetcher();
        fetcher.getClass();
        this.remoteConfigClient = fetcher;
        // Ends as null when the value has no source, a Long when it parses, or an OutcomeFailure
        // when reading or parsing throws.
        Object outcome;
        try {
            OutcomeCompanion companion = Outcome.Companion;
            ConfigValue configValue = Async.readValue(this.remoteConfigClient);
            if (configValue.source == 0) {
                outcome = null;
            } else {
                byte source = configValue.source;
                long parsed;
                if (source == 0) {
                    parsed = 0L;
                } else {
                    String text = (source == 0 ? "" : configValue.value).trim();
                    try {
                        parsed = Long.valueOf(text);
                    } catch (NumberFormatException e) {
                        String message = ArgumentValidator.surround("[Value: ", text, "] cannot be converted to a long.");
                        // The outer catch turns this into an OutcomeFailure, so an unparsable
                        // value such as "abc" falls back to the default interval instead of
                        // failing construction.
                        throw new IllegalArgumentException(message, e);
                    }
                }
                outcome = parsed;
            }
        } catch (Throwable e) {
            OutcomeCompanion companion = Outcome.Companion;
            outcome = new OutcomeFailure(e);
        }
        Long fetchInterval = (Long) (outcome instanceof OutcomeFailure ? null : outcome);
        long maxFetchAgeSeconds;
        // Example: 600 is raised to 3600, 7200 stays 7200, and a missing or unparsable value gives
        // 43200, which is 12 hours.
        if (fetchInterval != null) {
            maxFetchAgeSeconds = fetchInterval;
            if (maxFetchAgeSeconds < 3600) {
                maxFetchAgeSeconds = 3600; // at least one hour
            }
        } else {
            maxFetchAgeSeconds = 43200L;
        }

        RemoteConfigFetcher remoteConfigClient2 = this.remoteConfigClient;
        ProgressSnapshot progressSnapshot = new ProgressSnapshot();
        progressSnapshot.value = 43200; // 12 hours
        if (maxFetchAgeSeconds < 0) {
            String message =
                    CanvasUtils.buildMessage(
                            maxFetchAgeSeconds,
                            "Minimum interval between fetches has to be a non-negative number. ",
                            " is an invalid argument");
            CoroutineErrors.logError(message);
            throw null;
        }
        progressSnapshot.value = maxFetchAgeSeconds;
        ProgressSnapshot progressSnapshot2 = new ProgressSnapshot();
        progressSnapshot2.value = progressSnapshot.value;
        Tasks.call(
                remoteConfigClient2.backgroundExecutor, new FetchCallable(remoteConfigClient2, progressSnapshot2, (byte) 0));

        // Assigned after the fetch is submitted but before load(null), which reads initialized,
        // fetching, listeners and completionListener and would throw on any of them still null.
        this.lock = new Object();
        DefaultConfig2 defaultConfig = DefaultConfig2.INSTANCE;
        defaultConfig.getClass();
        this.configCache = new ConfigSnapshot(EmptyList.INSTANCE, defaultConfig);
        this.listeners = new CopyOnWriteArraySet();
        this.initialized = new AtomicBoolean(false);
        this.fetching = new AtomicBoolean(false);
        this.completionListener = new CompletionListener(this);
        load(null);
    }

    /**
     * Uses the cached entry for the class if there is one, else decodes the remote string stored
     * under the descriptor key, without adding that entry to the cache. Throws
     * IllegalArgumentException when no descriptor is registered, and returns null with a warning
     * when the decoded value is not an instance of the class.
     */
    public final ConfigObject getConfig(KClassRef kClassRef) {
        Class<?> clazz = HttpStatusChecker.toJavaClass(kClassRef);
        ConfigEntry configEntry = (ConfigEntry) ((Map) this.configCache.configs).get(clazz);
        if (configEntry == null) {
            ConfigDescriptor descriptor = (ConfigDescriptor) ExperimentSerializerRegistry.registry.get(clazz);
            if (descriptor == null) {
                String simpleName = kClassRef.getSimpleName();
                if (simpleName == null) {
                    simpleName = "Config";
                }
                throw new IllegalArgumentException(
                        "No config descriptor found for ".concat(simpleName));
            }
            String key = descriptor.key;
            configEntry = descriptor.decode(this.remoteConfigClient.getString(key));
        }

        ConfigObject untyped = (ConfigObject) configEntry.lazyValue.getValue();
        ConfigObject obj = clazz.isInstance(untyped) ? untyped : null;

        if (obj != null) {
            return obj;
        }

        String message = ArgumentValidator.format(
                "Config ",
                clazz.getName(),
                " decoded to ",
                ((ConfigObject) configEntry.lazyValue.getValue()).getClass().getName());
        CoroutineErrors.logWarning(message);
        return null;
    }

    /**
     * Runs function with this when initialized, adds it to listeners while a fetch is running, and
     * otherwise lets the caller that wins compareAndSet add it and start a fetch.
     */
    public final void load(Function1 function) {
        if (this.initialized.get()) {
            if (function != null) {
                function.invoke(this);
                return;
            }
            return;
        }

        AtomicBoolean atomicBoolean = this.fetching;
        CopyOnWriteArraySet copyOnWriteArraySet = this.listeners;
        if (atomicBoolean.get()) {
            if (function != null) {
                copyOnWriteArraySet.add(function);
            }
            return;
        }

        // compareAndSet lets only one caller build the task chain when several pass the fetching
        // check together.
        if (atomicBoolean.compareAndSet(false, true)) {
            if (function != null) {
                copyOnWriteArraySet.add(function);
            }
            RemoteConfigFetcher remoteConfigClient = this.remoteConfigClient;
            FetchHandler fetchHandler = remoteConfigClient.metadataClient;
            ConfigStorage configStorage = (ConfigStorage) fetchHandler.storage;
            long j = configStorage.preferences.getLong("minimum_fetch_interval_in_seconds", 43200L);
            // The fetch type header goes into a copy, leaving the handler's customHeaders map
            // unchanged; the copy and the stored minimum interval, 43200 seconds by default, go to
            // the continuation.
            HashMap customHttpHeaders =
                    new HashMap((Map) fetchHandler.customHeaders);
            customHttpHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");

            ConfigClient rcClient = (ConfigClient) fetchHandler.client;
            Task fetchTask = rcClient.fetch();

            // Each step starts after the one before it; a failure skips the later success steps
            // and reaches both listeners attached at the end.
            Task rcClientTask =
                    fetchTask.continueWithTask(
                            (Executor) fetchHandler.executor,
                            new FetchContinuation(fetchHandler, j, customHttpHeaders));
            Task handledTask =
                    rcClientTask.onSuccessTask(
                            FetchResultHandler.INSTANCE, new SerializationHelper((byte) 13));
            Task activetask =
                    handledTask.onSuccessTask(
                            remoteConfigClient.backgroundExecutor,
                            new DispatchingCallback(remoteConfigClient, (byte) 12));
            Task task = activetask.addOnCompleteListener(this.completionListener);
            task.addOnFailureListener(new CompletionListener(this));
        }
    }
}
