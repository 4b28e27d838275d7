/*
 * Builds dependency objects on request. invoke receives an owner used to look up other objects and
 * a parameter holder, and the kind fixed at construction picks which branch runs. Most branches
 * resolve what they need through the owner's get or through CollectionsStringsKt.resolve, then
 * construct a new object. Cases 2 and 15 through 27 instead return something taken from a resolved
 * object. Case 5 also starts the survey SDK once through static SurveySdk state, and cases 11 and
 * 14 start background work as a side effect.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import data.source.local.database.room.Database;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ServiceFactory implements Function2 {
    /**
     * Set once per instance, so an instance always builds the same kind of object. Negative values
     * and values from 29 upward land in the default branch.
     */
    public final byte kind;

    public ServiceFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte kind = this.kind;
        // Both arguments are cast without checks, so arguments of other types fail with
        // ClassCastException here, before any branch runs.
        ViewModelOwner viewModelOwner = (ViewModelOwner) p0;
        ParamsHolder paramsHolder = (ParamsHolder) p1;
        switch (kind) {
            case 0:
                {
                    // Calling getClass on a null argument throws NullPointerException, so branches
                    // that begin this way reject null arguments before building anything. Cases 2,
                    // 6 to 8 and 15 to 28 skip this step.
                    viewModelOwner.getClass();
                    paramsHolder.getClass();
                    // Needs no dependencies, so each call returns a new instance.
                    return new DefaultService();
                }
            case 1:
                {
                    viewModelOwner.getClass();
                    paramsHolder.getClass();
                    // Each call gets its own fresh sink. Case 2 instead returns the sink of
                    // whichever ActivityHolder the resolver supplies.
                    EffectSink effectSink = new EffectSink();
                    return new ActivityHolder(effectSink);
                }
            case 2:
                // Returns only the sink field, so the caller shares it with that resolved holder.
                return ((ActivityHolder) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, ActivityHolder.class, null, null)).effectSink;
            case 3:
                {
                    viewModelOwner.getClass();
                    paramsHolder.getClass();
                    Application application = FlowCancel.getApplication(viewModelOwner);
                    // The scope provider is looked up by Kotlin class with null for the two
                    // remaining arguments, the same pattern every get call in this method uses.
                    AppScopeProvider appScopeProvider = (AppScopeProvider) viewModelOwner.get(ReflectionHelper.kotlinClassOf(AppScopeProvider.class), null, null);
                    return new AnalyticsUserState(application, appScopeProvider);
                }
            case 4:
                {
                    viewModelOwner.getClass();
                    paramsHolder.getClass();
                    Application application = FlowCancel.getApplication(viewModelOwner);
                    return new AnalyticsInitializer(application);
                }
            case 5:
                {
                    viewModelOwner.getClass();
                    paramsHolder.getClass();
                    Context context = FlowCancel.getContext(viewModelOwner);
                    context.getClass();
                    // The tracker is created before the SDK work and returned at the end whether
                    // or not the SDK was started.
                    AnalyticsTracker2 analyticsTracker2 = new AnalyticsTracker2();
                    // When the SDK reports it is initialized, the key is left alone, and an error
                    // carrying an IllegalStateException is logged rather than thrown.
                    if (SurveySdk.isInitialized()) {
                        ((Logger2) SurveySdk.instance.logger)
                                .logError("Workspace", "Workspace key cannot be set after the SDK initialization.",
                                new IllegalStateException("Workspace key cannot be set after the SDK initialization."));
                    } else {
                        SurveySdk.workspaceKey = "";
                    }
                    // The whole start sequence runs only while no instance is stored. The instance
                    // is assigned only at the end of the sequence, so a later call that finds one
                    // skips straight to returning the tracker.
                    if (SurveySdk.instance == null) {
                        Context applicationContext = context.getApplicationContext();
                        ServiceLocator serviceLocator = new ServiceLocator(applicationContext);
                        SurveyDataStore surveyDataStore = serviceLocator.getSdkComponents();
                        String workspaceKey = SurveySdk.workspaceKey;
                        // A null key leaves the store's key untouched. A non-null key is written
                        // and logged while holding the store's lock.
                        if (workspaceKey != null) {
                            synchronized (surveyDataStore) {
                                surveyDataStore.tertiary = workspaceKey;
                                ((Logger2) surveyDataStore.secondary).logDebug("Workspace", "Changed Workspace Key: ".concat(workspaceKey));
                            }
                        }
                        // Only a 32-character workspace key starts the SDK
                        if (StringsKt.g0(surveyDataStore.getWorkspaceKey()).toString().length() == 32) {
                            // The new SDK's event sync is wired first. Its scheduler gets a logger
                            // callback of kind 0 and is enabled only if the app state at this
                            // moment shows both network available and foreground.
                            SurveySdk surveySdk = new SurveySdk(serviceLocator);
                            EventSyncManager eventSync = (EventSyncManager) surveySdk.eventSync;
                            TaskScheduler scheduler = (TaskScheduler) eventSync.scheduler;
                            scheduler.logger = new EventSyncCallback(eventSync, (byte) 0);
                            AppState appState = ((ProgressBodyKey) eventSync.progressKey).getAppState();
                            scheduler.setEnabled(appState.isNetworkAvailable && appState.isInForeground);
                            ListenerHolder listenerHolder = (ListenerHolder) ((ProgressBodyKey) eventSync.progressKey).listenerHolder;
                            // A second callback, of kind 1, is registered on the listener holder,
                            // wrapped in an ActionWrapper of kind 3.
                            EventSyncCallback appStateCallback = new EventSyncCallback(eventSync, (byte) 1);
                            listenerHolder.addListener(new ActionWrapper(appStateCallback, (byte) 3));
                            ArrayList events;
                            // Both stored event lists are read inside the lock. CollectionsKt.W
                            // receives them in this order: seen events, then answer events.
                            synchronized ((SyncLockHolder) eventSync.lockHolder) {
                                SurveyDataStore store = (SurveyDataStore) ((SyncLockHolder) eventSync.lockHolder).store;
                                events = CollectionsKt.W(store.loadSurveySeenEvents(), store.loadAnswerEvents());
                            }
                            // This size is only the initial capacity of the task list and does not
                            // change which tasks are built.
                            int eventCount = Trace.collectionSizeOrDefault(events, 10);
                            ArrayList eventTasks = new ArrayList<>(eventCount);
                            // Each stored event becomes one SyncTask of kind 1. All of them reach
                            // the scheduler in a single AddTasks offer rather than one offer per
                            // task.
                            for (InvokeEvent event : (ArrayList<InvokeEvent>) events) {
                                eventTasks.add(new SyncTask(eventSync, event, (byte) 1));
                            }
                            ((TaskScheduler) eventSync.scheduler).taskChannel.offer(new AddTasks(eventTasks));
                            // Contact sync is wired next in the same pattern. Callbacks of kinds
                            // 0, 1 and 2 go to the dispatcher, the feature flag listeners and the
                            // sync session.
                            ContactsSyncManager contactsSyncManager = (ContactsSyncManager) surveySdk.contactsSync;
                            TaskScheduler dispatcher = contactsSyncManager.dispatcher;
                            dispatcher.logger = new ContactsSyncCallback(contactsSyncManager, (byte) 0);
                            // The dispatcher is enabled only if isReady reports so at this moment.
                            dispatcher.setEnabled(contactsSyncManager.isReady());
                            ListenerHolder featureListeners = (ListenerHolder) contactsSyncManager.featureFlags.listenerHolder;
                            ContactsSyncCallback featureCallback = new ContactsSyncCallback(contactsSyncManager, (byte) 1);
                            featureListeners.addListener(new ActionWrapper(featureCallback, (byte) 2));
                            contactsSyncManager.syncSession.callback = new ContactsSyncCallback(contactsSyncManager, (byte) 2);
                            // Targeting counts as ready exactly when the current user state has a
                            // non-null user id.
                            contactsSyncManager.targetingReady = contactsSyncManager.userProvider.currentState().userId != null;
                            Iterable contacts;
                            // Under the store lock every stored item is rewritten. Each
                            // ContactEntry is replaced by a copy and other items are kept as they
                            // are. The list is then written back and read again, so the tasks
                            // below are built from the store's new list.
                            synchronized (contactsSyncManager.storeLock) {
                                SyncLockHolder storeLock = contactsSyncManager.storeLock;
                                storeLock.getClass();
                                ContactStore contactStore = (ContactStore) storeLock.contactStore;
                                Iterable storedItems = contactStore.getItems();
                                storedItems.getClass();
                                int storedCount = Trace.collectionSizeOrDefault(storedItems, 10);
                                ArrayList copiedItems = new ArrayList<>(storedCount);
                                for (ContactItem item : (Iterable<ContactItem>) storedItems) {
                                    if (item instanceof ContactEntry) {
                                        item = ContactEntry.copy((ContactEntry) item);
                                    }
                                    copiedItems.add(item);
                                }
                                contactStore.setItems(copiedItems);
                                contacts = ((ContactStore) contactsSyncManager.storeLock.contactStore).getItems();
                            }
                            int contactCount = Trace.collectionSizeOrDefault(contacts, 10);
                            ArrayList contactTasks = new ArrayList<>(contactCount);
                            // One SyncTask of kind 0 is made per contact.
                            for (ContactItem item : (Iterable<ContactItem>) contacts) {
                                contactTasks.add(new SyncTask(contactsSyncManager, item, (byte) 0));
                            }
                            // The contact batch is offered before the toggle is switched on, so
                            // both sync queues are filled before activation.
                            contactsSyncManager.dispatcher.taskChannel.offer(new AddTasks(contactTasks));
                            ((ContactsSyncToggle2) surveySdk.contactsSyncToggle).setActive(true);
                            SurveySdk.instance = surveySdk;
                        }
                    }
                    return analyticsTracker2;
                }
            case 6:
                {
                    // Cases 6 to 8 each resolve an ApiService through
                    // CollectionsStringsKt.resolve, passing the parameter holder along, and wrap
                    // it in a different class.
                    ApiService apiService = (ApiService) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, ApiService.class, null, null);
                    return new ApiDataSource(apiService);
                }
            case 7:
                {
                    ApiService apiService = (ApiService) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, ApiService.class, null, null);
                    return new ApiRequestExecutor(apiService);
                }
            case 8:
                {
                    ApiService apiService = (ApiService) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, ApiService.class, null, null);
                    return new ApiRemoteRepository(apiService);
                }
            case 9:
                {
                    viewModelOwner.getClass();
                    paramsHolder.getClass();
                    Context applicationContext = FlowCancel.getApplication(viewModelOwner).getApplicationContext();
                    // The database helper is built on the application context with the file name
                    // given here, a null third argument and version 1.
                    return new SqlHelper(applicationContext, "exoplayer_internal.db", null, 1);
                }
            case 10:
                {
                    viewModelOwner.getClass();
                    paramsHolder.getClass();
                    Application application = FlowCancel.getApplication(viewModelOwner);
                    // Cases 10, 11 and 14 obtain the SqlHelper from the owner rather than building
                    // one.
                    SqlHelper sqlHelper = (SqlHelper) viewModelOwner.get(ReflectionHelper.kotlinClassOf(SqlHelper.class), null, null);
                    return new SessionRepository(application, sqlHelper);
                }
            case 11:
                {
                    viewModelOwner.getClass();
                    paramsHolder.getClass();
                    Application application = FlowCancel.getApplication(viewModelOwner);
                    SqlHelper sqlHelper = (SqlHelper) viewModelOwner.get(ReflectionHelper.kotlinClassOf(SqlHelper.class), null, null);
                    SessionRepository sessionRepository = (SessionRepository) viewModelOwner.get(ReflectionHelper.kotlinClassOf(SessionRepository.class), null, null);
                    PlayerEngine engine;
                    // The engine is built and configured under a lock on DownloadComponents.class,
                    // so concurrent calls of this case build one engine at a time.
                    synchronized (DownloadComponents.class) {
                        Object defaultRequirements = PlayerEngine.defaultRequirements;
                        DownloadIndexStore downloadIndex = new DownloadIndexStore(sqlHelper);
                        CacheSourceFactory cacheSourceFactory = sessionRepository.cacheSourceFactory;
                        // Every call creates a new pool of six threads. The pool goes to the
                        // downloader provider together with the session repository's cache source
                        // factory.
                        ExecutorService service = Executors.newFixedThreadPool(6);
                        DownloaderProvider downloaderProvider = new DownloaderProvider(cacheSourceFactory, service);
                        engine = new PlayerEngine(application, downloadIndex, downloaderProvider);
                        // Allow up to three parallel downloads
                        if (engine.maxParallelDownloads != 3) {
                            engine.maxParallelDownloads = 3;
                            // The pending counter is raised before the message is posted. The
                            // message carries the new limit 3 as its first int argument.
                            engine.pendingMessages++;
                            engine.internalHandler.obtainMessage(5, 3, 0).sendToTarget();
                        }
                    }
                    return engine;
                }
            case 12:
                {
                    viewModelOwner.getClass();
                    paramsHolder.getClass();
                    PlayerEngine playerEngine = (PlayerEngine) viewModelOwner.get(ReflectionHelper.kotlinClassOf(PlayerEngine.class), null, null);
                    // Wraps the engine the owner resolves rather than building one.
                    return new PlayerEngineHolder(playerEngine);
                }
            case 13:
                {
                    viewModelOwner.getClass();
                    paramsHolder.getClass();
                    Application application = FlowCancel.getApplication(viewModelOwner);
                    PlayerEngineHolder engineHolder = (PlayerEngineHolder) viewModelOwner.get(ReflectionHelper.kotlinClassOf(PlayerEngineHolder.class), null, null);
                    DownloadSettings downloadSettings = (DownloadSettings) viewModelOwner.get(ReflectionHelper.kotlinClassOf(DownloadSettings.class), null, null);
                    BookSource bookSource = (BookSource) viewModelOwner.get(ReflectionHelper.kotlinClassOf(BookSource.class), null, null);
                    // The application comes from FlowCancel.getApplication; the engine holder,
                    // settings and book source are resolved from the owner.
                    return new AudioDownloadManager(application, engineHolder, downloadSettings, bookSource);
                }
            case 14:
                {
                    viewModelOwner.getClass();
                    paramsHolder.getClass();
                    Application application = FlowCancel.getApplication(viewModelOwner);
                    // The value made by the lambda of kind 4 is not resolved here. It is wrapped
                    // in a lazy holder with SYNCHRONIZED mode and ends up in the store's tertiary
                    // field.
                    LazyValue lazy = LazyProvider.create(ThreadSafetyMode.SYNCHRONIZED, new KoinResolveLambda(viewModelOwner, (byte) 4));
                    SqlHelper sqlHelper = (SqlHelper) viewModelOwner.get(ReflectionHelper.kotlinClassOf(SqlHelper.class), null, null);
                    AppScopeProvider appScopeProvider = (AppScopeProvider) viewModelOwner.get(ReflectionHelper.kotlinClassOf(AppScopeProvider.class), null, null);
                    // These calls throw NullPointerException if any of the three dependencies is
                    // null, before the store is filled.
                    application.getClass();
                    sqlHelper.getClass();
                    appScopeProvider.getClass();
                    SurveyDataStore surveyDataStore = new SurveyDataStore();
                    surveyDataStore.primary = application;
                    surveyDataStore.secondary = sqlHelper;
                    surveyDataStore.tertiary = lazy;
                    ContextHolder contextHolder = ((AppScope) appScopeProvider).scope;
                    AppDispatcher dispatcher = DispatcherHolder.main;
                    // A ConverterStep of kind 13 for the new store is launched in the app scope on
                    // the IO dispatcher key. The store is returned without waiting for it.
                    CoroutineLaunchKt.launch(contextHolder, DispatcherKeys.io, null, new ConverterStep(surveyDataStore, null, (byte) 13), 2);
                    return surveyDataStore;
                }
            // Cases 15 to 27 each resolve the Database and return the result of a different one of
            // its methods, so they build nothing themselves.
            case 15:
                return ((Database) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, Database.class, null, null)).i();
            case 16:
                return ((Database) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, Database.class, null, null)).j();
            case 17:
                return ((Database) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, Database.class, null, null)).k();
            case 18:
                return ((Database) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, Database.class, null, null)).l();
            case 19:
                return ((Database) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, Database.class, null, null)).c();
            case 20:
                return ((Database) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, Database.class, null, null)).m();
            case 21:
                return ((Database) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, Database.class, null, null)).n();
            case 22:
                return ((Database) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, Database.class, null, null)).o();
            case 23:
                return ((Database) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, Database.class, null, null)).d();
            case 24:
                return ((Database) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, Database.class, null, null)).e();
            case 25:
                return ((Database) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, Database.class, null, null)).f();
            case 26:
                return ((Database) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, Database.class, null, null)).g();
            case 27:
                return ((Database) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, Database.class, null, null)).h();
            case 28:
                {
                    // The remote config source is resolved with the parameter holder, while the
                    // payload source and logger come from plain owner lookups. All three are
                    // null-checked before use.
                    RemoteConfigSource remoteConfigSource = (RemoteConfigSource) CollectionsStringsKt.resolve(viewModelOwner, paramsHolder, RemoteConfigSource.class, null, null);
                    PayloadSource payloadSource = (PayloadSource) viewModelOwner.get(ReflectionHelper.kotlinClassOf(PayloadSource.class), null, null);
                    Logger3 logger = (Logger3) viewModelOwner.get(ReflectionHelper.kotlinClassOf(Logger3.class), null, null);
                    remoteConfigSource.getClass();
                    payloadSource.getClass();
                    logger.getClass();
                    ClientConfigurator configurator = new ClientConfigurator(remoteConfigSource, payloadSource, (byte) 7);
                    ClientConfig clientConfig = new ClientConfig();
                    // The configurator runs on the new ClientConfig first, and only then is its
                    // engineConfig function read and applied.
                    configurator.invoke(clientConfig);
                    Function1 engineConfig = clientConfig.engineConfig;
                    Object engineDefaults = ClientEngine.engineDefaults;
                    EngineConfig config = new EngineConfig();
                    // builderConfig is preset with a ConfigLambda of kind 15 before engineConfig
                    // runs, so engineConfig sees that preset and may replace it.
                    config.builderConfig = new ConfigLambda((byte) 15);
                    engineConfig.invoke(config);
                    ClientEngine engine = new ClientEngine(config);
                    // The engine and the same ClientConfig go together into the returned client.
                    return new ApiClient(engine, clientConfig);
                }
            // Any unlisted kind builds exactly what case 1 builds.
            default:
                {
                    viewModelOwner.getClass();
                    paramsHolder.getClass();
                    EffectSink effectSink = new EffectSink();
                    return new ActivityHolder(effectSink);
                }
        }
    }
}
