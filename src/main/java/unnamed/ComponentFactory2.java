/*
 * Builds objects for dependency injection. The byte chosen at construction picks a branch. Each
 * branch casts the first argument to ViewModelOwner and the second to InjectionParams, resolves
 * the needed dependency through CollectionsStringsKt.resolve and passes it to a constructor.
 * Branches 17 and up also take an ApiClient straight from the owner. Branch 8 builds the Room
 * database in steps: it picks the journal mode and pool strategy from the device's low-RAM flag,
 * builds a config and a table observer, checks auto migration specs, registers a fixed migration
 * list and reports converters and specs for thirteen classes. Last, it creates a coroutine scope
 * and an executor from the IO dispatcher.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import data.source.local.database.room.Database;
import data.source.local.database.room.Database_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Each instance always builds the same kind of object. Values 0 to 28 select an explicit case. Any
 * other byte, including a negative one such as (byte)-1 or a value such as 40, falls to the
 * default branch and yields a RecapRepository.
 */
public final class ComponentFactory2 implements Function2 {
    /**
     * Read on every invoke. It is final, so the branch can't change after construction.
     */
    public final byte type;

    public ComponentFactory2(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Every branch casts o to ViewModelOwner and o2 to InjectionParams. Passing other types
        // fails with a ClassCastException before anything is built.
        switch (this.type) {
            case 0: {
                // Cases 0 to 2 all need only a Context resolved with the caller's params. They
                // differ only in the class they wrap it in.
                return new ContentRecord((Context)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, Context.class, null, null));
            }
            case 1: {
                return new ReviewStateRepository((Context)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, Context.class, null, null));
            }
            case 2: {
                return new ContextStore((Context)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, Context.class, null, null));
            }
            case 3: {
                // Cases 3 to 7 and 9 to 16 each resolve one of the thirteen classes that branch 8
                // later lists for converter and spec reporting.
                return new HighlightRepository((HighlightDao)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, HighlightDao.class, null, null));
            }
            case 4: {
                return new ItemSyncRepository((ItemSyncHelper)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, ItemSyncHelper.class, null, null));
            }
            case 5: {
                return new CodecDelegate((ValueSource)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, ValueSource.class, null, null));
            }
            case 6: {
                return new ProgressRepository((ProgressDao)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, ProgressDao.class, null, null));
            }
            case 7: {
                return new UserFeatureRepository((SyncDao)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, SyncDao.class, null, null));
            }
            case 8: {
                // Branch 8 needs only a Context from the container. Everything else in the
                // database setup is created locally here.
                final Context context = (Context)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, Context.class, null, null);
                // Calling getClass on the resolved value makes a null result fail at once with a
                // NullPointerException, instead of failing later inside the config.
                context.getClass();
                // The config built below receives this application context, not the context that
                // was resolved. It is checked for null the same way.
                final Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                // When this check on the fixed file name succeeds, construction stops: the state
                // error is raised with the builder's message and the branch returns null instead
                // of a database.
                if (StringsKt.N("database.db")) {
                    CoroutineErrors.stateError("Cannot build a database with empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder().");
                    return null;
                }
                d1b.a(Database.class);
                final ArrayList list = new ArrayList();
                final ArrayList list2 = new ArrayList();
                final ArrayList list3 = new ArrayList();
                // Kept for the identity comparison that chooses the pool strategy once the journal
                // mode is known.
                final JournalModeType truncate = JournalModeType.TRUNCATE;
                // Its migrations map, keyed by start version, is filled by the registration loop
                // further down and travels inside the config.
                final JsonBuilder builder = new JsonBuilder((byte)2);
                final LinkedHashSet set = new LinkedHashSet();
                final LinkedHashSet set2 = new LinkedHashSet();
                final ArrayList list4 = new ArrayList();
                if (!set2.isEmpty()) {
                    final Iterator iterator = set2.iterator();
                    while (iterator.hasNext()) {
                        final int intValue = ((Number)iterator.next()).intValue();
                        if (set.contains(intValue)) {
                            CoroutineErrors.argumentError(CollectionsStringsKt.concat(intValue, "Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: "));
                            return null;
                        }
                    }
                }
                // The config takes these collections as they are. The builder's migrations map is
                // still empty at this point and is filled only after the config exists.
                final ConfigOptions options = new ConfigOptions();
                final JournalModeType defaultMode = JournalModeType.TRUNCATE;
                // The instanceof test covers both a null service and an unexpected type. Either
                // way activityManager is null, and the code below then picks write-ahead logging.
                final Object systemService = applicationContext.getSystemService("activity");
                ActivityManager activityManager;
                if (systemService instanceof ActivityManager) {
                    activityManager = (ActivityManager)systemService;
                }
                else {
                    activityManager = null;
                }
                // Low-RAM devices fall back to the truncate journal mode.
                JournalModeType journalMode;
                if (activityManager != null && activityManager.isLowRamDevice()) {
                    journalMode = JournalModeType.TRUNCATE;
                }
                else {
                    // Reached on a normal device and also when no ActivityManager was found.
                    journalMode = JournalModeType.WRITE_AHEAD_LOGGING;
                }
                PoolStrategy poolStrategy;
                // Ties the pool to the journal mode. TRUNCATE gets the shared SinglePoolStrategy
                // instance. WRITE_AHEAD_LOGGING gets a fresh MultiPoolStrategy. So a low-RAM
                // device ends up with one pool, and any other device with the multi-pool setup.
                if (journalMode == truncate) {
                    poolStrategy = SinglePoolStrategy.INSTANCE;
                }
                else {
                    poolStrategy = new MultiPoolStrategy();
                }
                final DispatcherRef defaultDispatcher = DispatcherRefs.DEFAULT;
                final QueryDispatcher dispatcher = DispatcherProvider.io;
                // The dispatcher passed here is the IO one. The same object later supplies the
                // job, the scope context and the executor, so all database work shares it.
                final DatabaseConfig config = new DatabaseConfig(applicationContext, builder, list, journalMode, set, list2, list3, list4, options, dispatcher, poolStrategy);
                // The instance must exist before the flow and the table observer, because both
                // take it as a constructor argument.
                final Database_Impl database_Impl = new Database_Impl();
                database_Impl.i = true;
                // Besides the config, the flow gets an action bound to this instance and a
                // function reference to withTransactionContext that also carries the instance.
                final LatestFlow latestFlow = new LatestFlow(config, new DatabaseAction(database_Impl, (byte)12), new FunctionRef(2, database_Impl, PaintFactory.class, "withTransactionContext", "withTransactionContext(Landroidx/room3/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1, (byte)4));
                database_Impl.c = latestFlow;
                final LinkedHashMap autoMigrationSpecs = new LinkedHashMap();
                final LinkedHashMap databaseViews = new LinkedHashMap();
                // The observer is given these 21 table names, together with the empty auto
                // migration spec and view maps created just above.
                final String[] tables = { "books", "book_progress", "categories", "category_order", "collections", "collection_order", "completed_tests", "daily_insight", "highlights", "home_config", "infographics", "infographics_offer_previews", "new_releases", "recommendations", "goal_recommendations", "key_point_audio", "key_point_audio_voiceover", "key_point_audio_voiceover_selected", "key_point_text_content", "user", "user_feature" };
                database_Impl.d = new RoomTableObserver(database_Impl, autoMigrationSpecs, databaseViews, tables);
                final Map linkedHashMap = new LinkedHashMap();
                final Set set3 = new LinkedHashSet();
                final int size = list4.size();
                // One flag per provided spec, indexed like list4. The check after the loop uses it
                // to find provided specs that no required class claimed.
                final boolean[] matched = new boolean[size];
                // Each required auto migration spec must match a provided one, searched from the end.
                for (final KClassRef kClassRef : (Set<KClassRef>)set3) {
                    // The search runs from the last provided spec down to index 0 and stops at the
                    // first instance it finds. Example: with three specs where indices 0 and 2
                    // both match, found becomes 2 and only matched[2] is set.
                    int j = list4.size() - 1;
                    int found;
                    search: {
                        if (j >= 0) {
                            do {
                                found = j;
                                j = found - 1;
                                if (kClassRef.isInstance(list4.get(found))) {
                                    matched[found] = true;
                                    break search;
                                }
                            } while (j >= 0);
                        }
                        // Reached only when no element matched. The -1 leads to the missing-spec
                        // error below.
                        found = -1;
                    }
                    if (found >= 0) {
                        // The required class maps to the spec that was found. A later required
                        // class that matches the same spec maps to it as well.
                        linkedHashMap.put(kClassRef, list4.get(found));
                        continue;
                    }
                    CoroutineErrors.argumentError(ArgumentValidator.join("A required auto migration spec (", BannerImage.nameOf(kClassRef), ") is missing in the database configuration."));
                    return null;
                }
                // Every provided spec must have been claimed. Walking down from the last index,
                // the first unmatched one triggers the unexpected-spec error. Example: with
                // matched = [false, true, true], the walk passes indices 2 and 1 and stops with
                // the error at index 0.
                int index = list4.size() - 1;
                if (index >= 0) {
                    while (true) {
                        final int next = index - 1;
                        // The index >= size test keeps the array read in bounds, because size was
                        // captured before this loop.
                        if (index >= size || !matched[index]) {
                            CoroutineErrors.stateError("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                            return null;
                        }
                        if (next < 0) {
                            break;
                        }
                        index = next;
                    }
                }
                // Most migrations are built from a type byte alone. Three of them state their
                // start and end versions explicitly: 15 to 16, 16 to 17 and 18 to 19.
                final ArrayList migrationsList = new ArrayList();
                migrationsList.add(new DatabaseMigration((byte)6));
                migrationsList.add(new DatabaseMigration((byte)7));
                migrationsList.add(new DatabaseMigration((byte)8));
                migrationsList.add(new DatabaseMigration((byte)9));
                migrationsList.add(new DatabaseMigration((byte)10));
                migrationsList.add(new DatabaseMigration((byte)11));
                migrationsList.add(new DatabaseMigration((byte)12));
                migrationsList.add(new DatabaseMigration((byte)0));
                migrationsList.add(new DatabaseMigration((byte)1));
                migrationsList.add(new DatabaseMigration(15, 16, (byte)2));
                migrationsList.add(new DatabaseMigration(16, 17, (byte)3));
                migrationsList.add(new DatabaseMigration((byte)4));
                migrationsList.add(new DatabaseMigration(18, 19, (byte)5));
                // Each migration is filed under its start version in a TreeMap keyed by end
                // version, so end versions stay sorted in ascending order. A start and end pair
                // that is already present keeps its first migration, and later duplicates are
                // skipped.
                for (final DatabaseMigration migration : (ArrayList<DatabaseMigration>)migrationsList) {
                    final byte start = migration.startVersion;
                    final byte end = migration.endVersion;
                    final Integer key = (int)start;
                    final LinkedHashMap versions = builder.migrations;
                    boolean containsKey;
                    if (versions.containsKey(key)) {
                        // A start key that maps to null is treated like an empty map. The pair
                        // then counts as not yet registered, and the code below replaces the null
                        // with a new TreeMap.
                        Map targets = (Map)versions.get((int)start);
                        if (targets == null) {
                            targets = DefaultConfig2.EMPTY;
                            targets.getClass();
                        }
                        containsKey = targets.containsKey((int)end);
                    }
                    else {
                        containsKey = false;
                    }
                    if (!containsKey) {
                        final Integer startKey = (int)migration.startVersion;
                        Object existing = versions.get(startKey);
                        if (existing == null) {
                            // First migration for this start version. Example: for 15 to 16, key
                            // 15 is absent, so a TreeMap is created, stored under 15, and receives
                            // 16 mapped to the migration.
                            existing = new TreeMap();
                            versions.put(startKey, existing);
                        }
                        // Values in the builder's migrations map are expected to be TreeMaps. Any
                        // other Map type stored there would fail this cast.
                        final TreeMap treeMap = (TreeMap)existing;
                        if (treeMap.containsKey((int)end)) {
                            Objects.toString(treeMap.get(Integer.valueOf(end)));
                        }
                        treeMap.put((int)end, migration);
                    }
                }
                final Map linkedHashMap2 = new LinkedHashMap();
                // Thirteen classes are keyed by d1b.a of each class, all mapped to the same gc4.a
                // value. The set matches the dependencies resolved in cases 3 to 7 and 9 to 16.
                linkedHashMap2.put(d1b.a(BookLocaleDataSource.class), gc4.a);
                linkedHashMap2.put(d1b.a(ReadingStatusMapper.class), gc4.a);
                linkedHashMap2.put(d1b.a(BooksRepository.class), gc4.a);
                linkedHashMap2.put(d1b.a(ApiClient2.class), gc4.a);
                linkedHashMap2.put(d1b.a(ReportWriter.class), gc4.a);
                linkedHashMap2.put(d1b.a(SettingsDao.class), gc4.a);
                linkedHashMap2.put(d1b.a(MissionTaskSync.class), gc4.a);
                linkedHashMap2.put(d1b.a(ReleasesRepository.class), gc4.a);
                linkedHashMap2.put(d1b.a(HighlightDao.class), gc4.a);
                linkedHashMap2.put(d1b.a(ItemSyncHelper.class), gc4.a);
                linkedHashMap2.put(d1b.a(ValueSource.class), gc4.a);
                linkedHashMap2.put(d1b.a(ProgressDao.class), gc4.a);
                linkedHashMap2.put(d1b.a(SyncDao.class), gc4.a);
                // Matches these entries against the config's converters list. The lookup, the
                // message builder and the sink are chosen by their type bytes, and the sink is
                // bound to the new database instance.
                CommonUtils3.resolveAndReport(linkedHashMap2, (List)config.converters, new SpecLookup((byte)0), new SpecMessage((byte)3), new SpecSink(database_Impl, (byte)1));
                // A separate map with the same thirteen entries is built for the spec pass. The
                // converter pass keeps its own map.
                final Map linkedHashMap3 = new LinkedHashMap();
                linkedHashMap3.put(d1b.a(BookLocaleDataSource.class), gc4.a);
                linkedHashMap3.put(d1b.a(ReadingStatusMapper.class), gc4.a);
                linkedHashMap3.put(d1b.a(BooksRepository.class), gc4.a);
                linkedHashMap3.put(d1b.a(ApiClient2.class), gc4.a);
                linkedHashMap3.put(d1b.a(ReportWriter.class), gc4.a);
                linkedHashMap3.put(d1b.a(SettingsDao.class), gc4.a);
                linkedHashMap3.put(d1b.a(MissionTaskSync.class), gc4.a);
                linkedHashMap3.put(d1b.a(ReleasesRepository.class), gc4.a);
                linkedHashMap3.put(d1b.a(HighlightDao.class), gc4.a);
                linkedHashMap3.put(d1b.a(ItemSyncHelper.class), gc4.a);
                linkedHashMap3.put(d1b.a(ValueSource.class), gc4.a);
                linkedHashMap3.put(d1b.a(ProgressDao.class), gc4.a);
                linkedHashMap3.put(d1b.a(SyncDao.class), gc4.a);
                // Same procedure for config.specs, with a different lookup and message, and a sink
                // with type byte 0 on the same instance.
                CommonUtils3.resolveAndReport(linkedHashMap3, (List)config.specs, new Function2Dispatcher((byte)29), new SpecMessage((byte)2), new SpecSink(database_Impl, (byte)0));
                final JobElement job = (JobElement)dispatcher.get(TaggedTask.KEY);
                // The scope's context combines the IO dispatcher with a SupervisorContext wrapped
                // around the dispatcher's own job element, which may be null if it has none.
                database_Impl.a = CoroutineLauncher.create(kotlin.coroutines.e.c(dispatcher, new SupervisorContext(job)));
                final CoroutineContext.Element element = dispatcher.get(kotlin.coroutines.d.u);
                // getClass makes a missing dispatcher element fail here with a
                // NullPointerException, before it can be turned into an executor.
                element.getClass();
                database_Impl.b = CommonUtils3.toExecutor((QueryDispatcher)element);
                // The finished database is returned only after the flow, the observer, the
                // registrations, the scope and the executor have all been set.
                return database_Impl;
            }
            case 9: {
                return new LocaleBookRepositoryImpl((BookLocaleDataSource)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, BookLocaleDataSource.class, null, null));
            }
            case 10: {
                return new ReadingStatusRepository((ReadingStatusMapper)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, ReadingStatusMapper.class, null, null));
            }
            case 11: {
                return new LocalizedContentRepository((BooksRepository)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, BooksRepository.class, null, null));
            }
            case 12: {
                return new DiscoverDataSource((ApiClient2)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, ApiClient2.class, null, null));
            }
            case 13: {
                return new ReportRepository((ReportWriter)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, ReportWriter.class, null, null));
            }
            case 14: {
                return new SettingsRepository((SettingsDao)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, SettingsDao.class, null, null));
            }
            case 15: {
                return new MissionTaskRepository((MissionTaskSync)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, MissionTaskSync.class, null, null));
            }
            case 16: {
                return new BookStore((ReleasesRepository)CollectionsStringsKt.resolve((ViewModelOwner)o, (InjectionParams)o2, ReleasesRepository.class, null, null));
            }
            case 17: {
                final ViewModelOwner viewModelOwner = (ViewModelOwner)o;
                // Cases 17 onward take two dependencies. The first goes through resolve with o2.
                // ApiClient comes from getInstance with null for both other arguments, so o2 is
                // not used for that lookup.
                return new HighlightRemoteDataSource((g16)CollectionsStringsKt.resolve(viewModelOwner, (InjectionParams)o2, g16.class, null, null), (ApiClient)viewModelOwner.getInstance(d1b.a(ApiClient.class), null, null));
            }
            case 18: {
                final ViewModelOwner viewModelOwner2 = (ViewModelOwner)o;
                return new WidgetSettingsRepository((g16)CollectionsStringsKt.resolve(viewModelOwner2, (InjectionParams)o2, g16.class, null, null), (ApiClient)viewModelOwner2.getInstance(d1b.a(ApiClient.class), null, null));
            }
            case 19: {
                final ViewModelOwner viewModelOwner3 = (ViewModelOwner)o;
                return new RemoteItemsRepository((g16)CollectionsStringsKt.resolve(viewModelOwner3, (InjectionParams)o2, g16.class, null, null), (ApiClient)viewModelOwner3.getInstance(d1b.a(ApiClient.class), null, null));
            }
            case 20: {
                final ViewModelOwner viewModelOwner4 = (ViewModelOwner)o;
                return new RemoteContentRepository((g16)CollectionsStringsKt.resolve(viewModelOwner4, (InjectionParams)o2, g16.class, null, null), (ApiClient)viewModelOwner4.getInstance(d1b.a(ApiClient.class), null, null));
            }
            case 21: {
                final ViewModelOwner viewModelOwner5 = (ViewModelOwner)o;
                return new LearningPlanRepository((g16)CollectionsStringsKt.resolve(viewModelOwner5, (InjectionParams)o2, g16.class, null, null), (ApiClient)viewModelOwner5.getInstance(d1b.a(ApiClient.class), null, null));
            }
            case 22: {
                final ViewModelOwner viewModelOwner6 = (ViewModelOwner)o;
                return new LibraryRemoteDataSource((g16)CollectionsStringsKt.resolve(viewModelOwner6, (InjectionParams)o2, g16.class, null, null), (ApiClient)viewModelOwner6.getInstance(d1b.a(ApiClient.class), null, null));
            }
            case 23: {
                final ViewModelOwner viewModelOwner7 = (ViewModelOwner)o;
                return new BookRatingLoader((g16)CollectionsStringsKt.resolve(viewModelOwner7, (InjectionParams)o2, g16.class, null, null), (ApiClient)viewModelOwner7.getInstance(d1b.a(ApiClient.class), null, null));
            }
            case 24: {
                final ViewModelOwner viewModelOwner8 = (ViewModelOwner)o;
                return new PaywallRemoteRepository((g16)CollectionsStringsKt.resolve(viewModelOwner8, (InjectionParams)o2, g16.class, null, null), (ApiClient)viewModelOwner8.getInstance(d1b.a(ApiClient.class), null, null));
            }
            case 25: {
                final ViewModelOwner viewModelOwner9 = (ViewModelOwner)o;
                return new RemoteProfileRepository((g16)CollectionsStringsKt.resolve(viewModelOwner9, (InjectionParams)o2, g16.class, null, null), (ApiClient)viewModelOwner9.getInstance(d1b.a(ApiClient.class), null, null));
            }
            case 26: {
                final ViewModelOwner viewModelOwner10 = (ViewModelOwner)o;
                return new QuizRepository((g16)CollectionsStringsKt.resolve(viewModelOwner10, (InjectionParams)o2, g16.class, null, null), (ApiClient)viewModelOwner10.getInstance(d1b.a(ApiClient.class), null, null));
            }
            case 27: {
                final ViewModelOwner viewModelOwner11 = (ViewModelOwner)o;
                return new AiTutorRepository((g16)CollectionsStringsKt.resolve(viewModelOwner11, (InjectionParams)o2, g16.class, null, null), (ApiClient)viewModelOwner11.getInstance(d1b.a(ApiClient.class), null, null));
            }
            case 28: {
                final ViewModelOwner viewModelOwner12 = (ViewModelOwner)o;
                return new LatestRebillFetcher((g16)CollectionsStringsKt.resolve(viewModelOwner12, (InjectionParams)o2, g16.class, null, null), (ApiClient)viewModelOwner12.getInstance(d1b.a(ApiClient.class), null, null));
            }
            default: {
                // Also reached for every byte value outside 0 to 28.
                final ViewModelOwner viewModelOwner13 = (ViewModelOwner)o;
                return new RecapRepository((g16)CollectionsStringsKt.resolve(viewModelOwner13, (InjectionParams)o2, g16.class, null, null), (ApiClient)viewModelOwner13.getInstance(d1b.a(ApiClient.class), null, null));
            }
        }
    }
}
