/*
 * Builds application objects for a Koin-style container: each instance carries a kind byte, and
 * invoke, called with a scope and a parameters holder, switches on that byte to construct one
 * object type. In branches that have dependencies, the first one is obtained through
 * CollectionsStringsKt.resolve, which receives both the scope and the parameters holder, and every
 * further one comes from scope.get keyed by the KClass of the wanted type. Lookups run in the
 * order written and most results are cast only afterwards, so a lookup that throws stops the
 * branch before any constructor runs. Some branches ask the scope for types that other branches
 * construct, such as ContextTracker and ReaderCache.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/**
 * Implements the two-argument Kotlin function type so one class can serve many definitions; invoke
 * takes the scope first and the parameters holder second, and returns the built object as Object.
 */
public final class ComponentFactory implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 28 each build a named type, and any other byte,
     * negatives included, falls to the default branch that builds ActionViewModel.
     */
    public final byte kind;

    public ComponentFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeObj, Object paramsObj) {
        // Every branch returns, so there is no fall-through and each call builds exactly one
        // object; a scope or parameters argument of another type fails with ClassCastException at
        // its cast.
        switch (kind) {
            // Kind 0 builds ListMerger: AudioStore goes through resolve with the parameters
            // holder, then Handler2, RemoteConfigSource and AppScopeProvider come from the scope,
            // and all four are passed in that order.
            case 0: {
                KoinScope scope = (KoinScope) scopeObj;
                Object audioStoreObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, AudioStore.class, null, null);
                Object handlerObj = scope.get(ReflectionFactory.kClassOf(Handler2.class), null, null);
                Object remoteConfigObj = scope.get(ReflectionFactory.kClassOf(RemoteConfigSource.class), null, null);
                AppScopeProvider appScope = (AppScopeProvider) scope.get(ReflectionFactory.kClassOf(AppScopeProvider.class), null, null);
                RemoteConfigSource remoteConfig = (RemoteConfigSource) remoteConfigObj;
                Handler2 handler = (Handler2) handlerObj;
                AudioStore audioStore = (AudioStore) audioStoreObj;
                return new ListMerger(audioStore, handler, remoteConfig, appScope);
            }
            case 1: {
                KoinScope scope = (KoinScope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                // getClass is called on both arguments only for its effect: a null scope or
                // parameters holder throws NullPointerException here, even though
                // CollectingDelegateHelper is built with no dependencies.
                scope.getClass();
                params.getClass();
                return new CollectingDelegateHelper();
            }
            case 2: {
                // Kind 2 needs only Analytics, and because it goes through resolve, the parameters
                // holder takes part in the lookup.
                Analytics analytics = (Analytics) CollectionsStringsKt.resolve((KoinScope) scopeObj, (ParametersHolder) paramsObj, Analytics.class, null, null);
                return new ListenerRegistry2(analytics);
            }
            case 3: {
                KoinScope scope = (KoinScope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                // Same null check as kind 1, before building ActionHelper with no dependencies.
                scope.getClass();
                params.getClass();
                return new ActionHelper();
            }
            // Kind 4 builds ContextTracker from a Context obtained through resolve and Analytics
            // from the scope; kind 6 later asks the scope for a ContextTracker.
            case 4: {
                KoinScope scope = (KoinScope) scopeObj;
                Object contextObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, Context.class, null, null);
                Analytics analytics = (Analytics) scope.get(ReflectionFactory.kClassOf(Analytics.class), null, null);
                Context context = (Context) contextObj;
                return new ContextTracker(context, analytics);
            }
            // Kind 5 builds BookRatingFeedbackViewModel: PaymentLandingArgs through resolve, then
            // Analytics, AudioStore, ReadingPrefs and AnalyticsUserState from the scope, passed to
            // the constructor in that same order.
            case 5: {
                KoinScope scope = (KoinScope) scopeObj;
                Object argsObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, PaymentLandingArgs.class, null, null);
                Object analyticsObj = scope.get(ReflectionFactory.kClassOf(Analytics.class), null, null);
                Object audioStoreObj = scope.get(ReflectionFactory.kClassOf(AudioStore.class), null, null);
                Object readingPrefsObj = scope.get(ReflectionFactory.kClassOf(ReadingPrefs.class), null, null);
                AnalyticsUserState userState = (AnalyticsUserState) scope.get(ReflectionFactory.kClassOf(AnalyticsUserState.class), null, null);
                ReadingPrefs readingPrefs = (ReadingPrefs) readingPrefsObj;
                AudioStore audioStore = (AudioStore) audioStoreObj;
                Analytics analytics = (Analytics) analyticsObj;
                PaymentLandingArgs args = (PaymentLandingArgs) argsObj;
                return new BookRatingFeedbackViewModel(args, analytics, audioStore, readingPrefs, userState);
            }
            // Kind 6 builds ProgressViewModel from PaymentLandingArgs via resolve plus AudioStore,
            // ContextTracker and ReadingPrefs from the scope, so it depends on whatever the scope
            // returns for ContextTracker.
            case 6: {
                KoinScope scope = (KoinScope) scopeObj;
                Object argsObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, PaymentLandingArgs.class, null, null);
                Object audioStoreObj = scope.get(ReflectionFactory.kClassOf(AudioStore.class), null, null);
                Object contextTrackerObj = scope.get(ReflectionFactory.kClassOf(ContextTracker.class), null, null);
                ReadingPrefs readingPrefs = (ReadingPrefs) scope.get(ReflectionFactory.kClassOf(ReadingPrefs.class), null, null);
                ContextTracker contextTracker = (ContextTracker) contextTrackerObj;
                AudioStore audioStore = (AudioStore) audioStoreObj;
                PaymentLandingArgs args = (PaymentLandingArgs) argsObj;
                return new ProgressViewModel(args, audioStore, contextTracker, readingPrefs);
            }
            // Kind 7 builds BookRateViewModel2 with the same lookups as kind 5 minus ReadingPrefs:
            // args, Analytics, AudioStore, AnalyticsUserState.
            case 7: {
                KoinScope scope = (KoinScope) scopeObj;
                Object argsObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, PaymentLandingArgs.class, null, null);
                Object analyticsObj = scope.get(ReflectionFactory.kClassOf(Analytics.class), null, null);
                Object audioStoreObj = scope.get(ReflectionFactory.kClassOf(AudioStore.class), null, null);
                AnalyticsUserState userState = (AnalyticsUserState) scope.get(ReflectionFactory.kClassOf(AnalyticsUserState.class), null, null);
                AudioStore audioStore = (AudioStore) audioStoreObj;
                Analytics analytics = (Analytics) analyticsObj;
                PaymentLandingArgs args = (PaymentLandingArgs) argsObj;
                return new BookRateViewModel2(args, analytics, audioStore, userState);
            }
            // Kind 8 builds SummaryViewModel with seven arguments; the scope lookups run in the
            // same order as the constructor parameters after args, ending with PlaybackController.
            case 8: {
                KoinScope scope = (KoinScope) scopeObj;
                Object argsObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, PaymentLandingArgs.class, null, null);
                Object readerSettingsObj = scope.get(ReflectionFactory.kClassOf(ReaderSettings.class), null, null);
                Object audioStoreObj = scope.get(ReflectionFactory.kClassOf(AudioStore.class), null, null);
                Object contentRepoObj = scope.get(ReflectionFactory.kClassOf(ContentRepository.class), null, null);
                Object libraryRepoObj = scope.get(ReflectionFactory.kClassOf(LibraryRepository.class), null, null);
                Object analyticsObj = scope.get(ReflectionFactory.kClassOf(Analytics.class), null, null);
                PlaybackController playback = (PlaybackController) scope.get(ReflectionFactory.kClassOf(PlaybackController.class), null, null);
                Analytics analytics = (Analytics) analyticsObj;
                LibraryRepository libraryRepo = (LibraryRepository) libraryRepoObj;
                ContentRepository contentRepo = (ContentRepository) contentRepoObj;
                AudioStore audioStore = (AudioStore) audioStoreObj;
                ReaderSettings readerSettings = (ReaderSettings) readerSettingsObj;
                PaymentLandingArgs args = (PaymentLandingArgs) argsObj;
                return new SummaryViewModel(args, readerSettings, audioStore, contentRepo, libraryRepo, analytics, playback);
            }
            // Kind 9 builds ReaderCache from Analytics obtained through resolve; kind 10 requests
            // a ReaderCache from the scope.
            case 9: {
                Analytics analytics = (Analytics) CollectionsStringsKt.resolve((KoinScope) scopeObj, (ParametersHolder) paramsObj, Analytics.class, null, null);
                return new ReaderCache(analytics);
            }
            // Kind 10 builds BookReaderViewModel with fifteen arguments: PaymentLandingArgs
            // through resolve and fourteen scope lookups whose order matches the constructor
            // parameters, so adding a dependency means adding a lookup and an argument at the same
            // position.
            case 10: {
                KoinScope scope = (KoinScope) scopeObj;
                Object argsObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, PaymentLandingArgs.class, null, null);
                Object audioStoreObj = scope.get(ReflectionFactory.kClassOf(AudioStore.class), null, null);
                Object bookRepoObj = scope.get(ReflectionFactory.kClassOf(BookRepository3.class), null, null);
                Object readerCacheObj = scope.get(ReflectionFactory.kClassOf(ReaderCache.class), null, null);
                Object readerSettingsObj = scope.get(ReflectionFactory.kClassOf(ReaderSettings.class), null, null);
                Object contentRepoObj = scope.get(ReflectionFactory.kClassOf(ContentRepository.class), null, null);
                Object analyticsTrackerObj = scope.get(ReflectionFactory.kClassOf(AnalyticsTracker2.class), null, null);
                Object libraryRepoObj = scope.get(ReflectionFactory.kClassOf(LibraryRepository.class), null, null);
                Object urlValidatorObj = scope.get(ReflectionFactory.kClassOf(UrlValidatorSource.class), null, null);
                Object missionRepoObj = scope.get(ReflectionFactory.kClassOf(MissionRepository.class), null, null);
                Object handlerObj = scope.get(ReflectionFactory.kClassOf(Handler2.class), null, null);
                Object remoteConfigObj = scope.get(ReflectionFactory.kClassOf(RemoteConfigSource.class), null, null);
                Object episodeSettingsObj = scope.get(ReflectionFactory.kClassOf(EpisodeSettings.class), null, null);
                Object progressRepoObj = scope.get(ReflectionFactory.kClassOf(ProgressRepository.class), null, null);
                PlaybackController playback = (PlaybackController) scope.get(ReflectionFactory.kClassOf(PlaybackController.class), null, null);
                ProgressRepository progressRepo = (ProgressRepository) progressRepoObj;
                EpisodeSettings episodeSettings = (EpisodeSettings) episodeSettingsObj;
                RemoteConfigSource remoteConfig = (RemoteConfigSource) remoteConfigObj;
                Handler2 handler = (Handler2) handlerObj;
                MissionRepository missionRepo = (MissionRepository) missionRepoObj;
                UrlValidatorSource urlValidator = (UrlValidatorSource) urlValidatorObj;
                LibraryRepository libraryRepo = (LibraryRepository) libraryRepoObj;
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) analyticsTrackerObj;
                ContentRepository contentRepo = (ContentRepository) contentRepoObj;
                ReaderSettings readerSettings = (ReaderSettings) readerSettingsObj;
                ReaderCache readerCache = (ReaderCache) readerCacheObj;
                BookRepository3 bookRepo = (BookRepository3) bookRepoObj;
                AudioStore audioStore = (AudioStore) audioStoreObj;
                PaymentLandingArgs args = (PaymentLandingArgs) argsObj;
                return new BookReaderViewModel(
                    args, audioStore, bookRepo, readerCache, readerSettings, contentRepo, analyticsTracker,
                    libraryRepo, urlValidator, missionRepo, handler, remoteConfig, episodeSettings, progressRepo, playback
                );
            }
            // Kind 11 builds BrowseRepository: Context through resolve, then Handler2, ApiClient,
            // AudioStore, SourceHolder, UserRepository and Analytics from the scope, passed in
            // lookup order.
            case 11: {
                KoinScope scope = (KoinScope) scopeObj;
                Object contextObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, Context.class, null, null);
                Object handlerObj = scope.get(ReflectionFactory.kClassOf(Handler2.class), null, null);
                Object apiClientObj = scope.get(ReflectionFactory.kClassOf(ApiClient.class), null, null);
                Object audioStoreObj = scope.get(ReflectionFactory.kClassOf(AudioStore.class), null, null);
                Object sourceHolderObj = scope.get(ReflectionFactory.kClassOf(SourceHolder.class), null, null);
                Object userRepoObj = scope.get(ReflectionFactory.kClassOf(UserRepository.class), null, null);
                Analytics analytics = (Analytics) scope.get(ReflectionFactory.kClassOf(Analytics.class), null, null);
                UserRepository userRepo = (UserRepository) userRepoObj;
                SourceHolder sourceHolder = (SourceHolder) sourceHolderObj;
                AudioStore audioStore = (AudioStore) audioStoreObj;
                ApiClient apiClient = (ApiClient) apiClientObj;
                Handler2 handler = (Handler2) handlerObj;
                Context context = (Context) contextObj;
                return new BrowseRepository(context, handler, apiClient, audioStore, sourceHolder, userRepo, analytics);
            }
            // Kind 12 builds CancellationViewModel, taking JourneyContext through resolve and
            // RemoteConfigSource, Analytics, Handler2, AnalyticsTrackerImpl and ApiClient from the
            // scope.
            case 12: {
                KoinScope scope = (KoinScope) scopeObj;
                Object journeyObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, JourneyContext.class, null, null);
                Object remoteConfigObj = scope.get(ReflectionFactory.kClassOf(RemoteConfigSource.class), null, null);
                Object analyticsObj = scope.get(ReflectionFactory.kClassOf(Analytics.class), null, null);
                Object handlerObj = scope.get(ReflectionFactory.kClassOf(Handler2.class), null, null);
                Object trackerImplObj = scope.get(ReflectionFactory.kClassOf(AnalyticsTrackerImpl.class), null, null);
                ApiClient apiClient = (ApiClient) scope.get(ReflectionFactory.kClassOf(ApiClient.class), null, null);
                AnalyticsTrackerImpl trackerImpl = (AnalyticsTrackerImpl) trackerImplObj;
                Handler2 handler = (Handler2) handlerObj;
                Analytics analytics = (Analytics) analyticsObj;
                RemoteConfigSource remoteConfig = (RemoteConfigSource) remoteConfigObj;
                JourneyContext journey = (JourneyContext) journeyObj;
                return new CancellationViewModel(journey, remoteConfig, analytics, handler, trackerImpl, apiClient);
            }
            // Kind 13 looks up Handler2 before ApiClient, but ManageSubscriptionViewModel receives
            // them as analytics, apiClient, handler, so argument order here does not follow lookup
            // order.
            case 13: {
                KoinScope scope = (KoinScope) scopeObj;
                Object analyticsObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, Analytics.class, null, null);
                Object handlerObj = scope.get(ReflectionFactory.kClassOf(Handler2.class), null, null);
                ApiClient apiClient = (ApiClient) scope.get(ReflectionFactory.kClassOf(ApiClient.class), null, null);
                Handler2 handler = (Handler2) handlerObj;
                Analytics analytics = (Analytics) analyticsObj;
                return new ManageSubscriptionViewModel(analytics, apiClient, handler);
            }
            // Kind 14 builds StoryViewModel with JourneyContext through resolve, then Analytics,
            // Handler2 and StoryRepository from the scope.
            case 14: {
                KoinScope scope = (KoinScope) scopeObj;
                Object journeyObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, JourneyContext.class, null, null);
                Object analyticsObj = scope.get(ReflectionFactory.kClassOf(Analytics.class), null, null);
                Object handlerObj = scope.get(ReflectionFactory.kClassOf(Handler2.class), null, null);
                StoryRepository storyRepo = (StoryRepository) scope.get(ReflectionFactory.kClassOf(StoryRepository.class), null, null);
                Handler2 handler = (Handler2) handlerObj;
                Analytics analytics = (Analytics) analyticsObj;
                JourneyContext journey = (JourneyContext) journeyObj;
                return new StoryViewModel(journey, analytics, handler, storyRepo);
            }
            // Kind 15 builds StoryRenderer; unlike kind 14, JourneyContext comes from scope.get
            // here, and PaymentLandingArgs is the value that goes through resolve.
            case 15: {
                KoinScope scope = (KoinScope) scopeObj;
                Object argsObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, PaymentLandingArgs.class, null, null);
                Object journeyObj = scope.get(ReflectionFactory.kClassOf(JourneyContext.class), null, null);
                Object analyticsObj = scope.get(ReflectionFactory.kClassOf(Analytics.class), null, null);
                Object trackerImplObj = scope.get(ReflectionFactory.kClassOf(AnalyticsTrackerImpl.class), null, null);
                Object handlerObj = scope.get(ReflectionFactory.kClassOf(Handler2.class), null, null);
                StoryRepository storyRepo = (StoryRepository) scope.get(ReflectionFactory.kClassOf(StoryRepository.class), null, null);
                Handler2 handler = (Handler2) handlerObj;
                AnalyticsTrackerImpl trackerImpl = (AnalyticsTrackerImpl) trackerImplObj;
                Analytics analytics = (Analytics) analyticsObj;
                JourneyContext journey = (JourneyContext) journeyObj;
                PaymentLandingArgs args = (PaymentLandingArgs) argsObj;
                return new StoryRenderer(args, journey, analytics, trackerImpl, handler, storyRepo);
            }
            case 16: {
                KoinScope scope = (KoinScope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                // Same null check as kind 1, before building EmptyStateHolder with no
                // dependencies.
                scope.getClass();
                params.getClass();
                return new EmptyStateHolder();
            }
            // Kind 17 builds ProfileViewModel from PaymentLandingArgs via resolve plus
            // UserDataSource, AudioStore and Analytics from the scope.
            case 17: {
                KoinScope scope = (KoinScope) scopeObj;
                Object argsObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, PaymentLandingArgs.class, null, null);
                Object userDataObj = scope.get(ReflectionFactory.kClassOf(UserDataSource.class), null, null);
                Object audioStoreObj = scope.get(ReflectionFactory.kClassOf(AudioStore.class), null, null);
                Analytics analytics = (Analytics) scope.get(ReflectionFactory.kClassOf(Analytics.class), null, null);
                AudioStore audioStore = (AudioStore) audioStoreObj;
                UserDataSource userData = (UserDataSource) userDataObj;
                PaymentLandingArgs args = (PaymentLandingArgs) argsObj;
                return new ProfileViewModel(args, userData, audioStore, analytics);
            }
            // Kind 18 matches kind 17 but uses UserRepository in place of UserDataSource and
            // builds CollectionViewModel.
            case 18: {
                KoinScope scope = (KoinScope) scopeObj;
                Object argsObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, PaymentLandingArgs.class, null, null);
                Object userRepoObj = scope.get(ReflectionFactory.kClassOf(UserRepository.class), null, null);
                Object audioStoreObj = scope.get(ReflectionFactory.kClassOf(AudioStore.class), null, null);
                Analytics analytics = (Analytics) scope.get(ReflectionFactory.kClassOf(Analytics.class), null, null);
                AudioStore audioStore = (AudioStore) audioStoreObj;
                UserRepository userRepo = (UserRepository) userRepoObj;
                PaymentLandingArgs args = (PaymentLandingArgs) argsObj;
                return new CollectionViewModel(args, userRepo, audioStore, analytics);
            }
            // Kind 19 builds AuthCreateEventTracker: NotificationConfig through resolve, then
            // SessionStore, Analytics and AuthCoordinator from the scope.
            case 19: {
                KoinScope scope = (KoinScope) scopeObj;
                Object notificationConfigObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, NotificationConfig.class, null, null);
                Object sessionStoreObj = scope.get(ReflectionFactory.kClassOf(SessionStore.class), null, null);
                Object analyticsObj = scope.get(ReflectionFactory.kClassOf(Analytics.class), null, null);
                AuthCoordinator authCoordinator = (AuthCoordinator) scope.get(ReflectionFactory.kClassOf(AuthCoordinator.class), null, null);
                Analytics analytics = (Analytics) analyticsObj;
                SessionStore sessionStore = (SessionStore) sessionStoreObj;
                NotificationConfig notificationConfig = (NotificationConfig) notificationConfigObj;
                return new AuthCreateEventTracker(notificationConfig, sessionStore, analytics, authCoordinator);
            }
            // Kind 20 builds DailyInsightsViewModel with six arguments: args via resolve, then
            // ProfileRepository, ContentRepository, GoalRepository, LibraryRepository and
            // Analytics in lookup order.
            case 20: {
                KoinScope scope = (KoinScope) scopeObj;
                Object argsObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, PaymentLandingArgs.class, null, null);
                Object profileRepoObj = scope.get(ReflectionFactory.kClassOf(ProfileRepository.class), null, null);
                Object contentRepoObj = scope.get(ReflectionFactory.kClassOf(ContentRepository.class), null, null);
                Object goalRepoObj = scope.get(ReflectionFactory.kClassOf(GoalRepository.class), null, null);
                Object libraryRepoObj = scope.get(ReflectionFactory.kClassOf(LibraryRepository.class), null, null);
                Analytics analytics = (Analytics) scope.get(ReflectionFactory.kClassOf(Analytics.class), null, null);
                LibraryRepository libraryRepo = (LibraryRepository) libraryRepoObj;
                GoalRepository goalRepo = (GoalRepository) goalRepoObj;
                ContentRepository contentRepo = (ContentRepository) contentRepoObj;
                ProfileRepository profileRepo = (ProfileRepository) profileRepoObj;
                PaymentLandingArgs args = (PaymentLandingArgs) argsObj;
                return new DailyInsightsViewModel(args, profileRepo, contentRepo, goalRepo, libraryRepo, analytics);
            }
            // Kinds 21, 22 and 23 share one shape, Context through resolve plus AppScopeProvider
            // from the scope, and differ only in the type built; this one builds Preferences.
            case 21: {
                KoinScope scope = (KoinScope) scopeObj;
                Object contextObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, Context.class, null, null);
                AppScopeProvider appScope = (AppScopeProvider) scope.get(ReflectionFactory.kClassOf(AppScopeProvider.class), null, null);
                Context context = (Context) contextObj;
                return new Preferences(context, appScope);
            }
            // Same shape as kind 21, building PaymentsSettingsRepository.
            case 22: {
                KoinScope scope = (KoinScope) scopeObj;
                Object contextObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, Context.class, null, null);
                AppScopeProvider appScope = (AppScopeProvider) scope.get(ReflectionFactory.kClassOf(AppScopeProvider.class), null, null);
                Context context = (Context) contextObj;
                return new PaymentsSettingsRepository(context, appScope);
            }
            // Same shape as kind 21, building AppPreferences.
            case 23: {
                KoinScope scope = (KoinScope) scopeObj;
                Object contextObj = CollectionsStringsKt.resolve(scope, (ParametersHolder) paramsObj, Context.class, null, null);
                AppScopeProvider appScope = (AppScopeProvider) scope.get(ReflectionFactory.kClassOf(AppScopeProvider.class), null, null);
                Context context = (Context) contextObj;
                return new AppPreferences(context, appScope);
            }
            // Kinds 24 to 28 and the default each need only a Context obtained through resolve;
            // this one builds ConnectivityMonitor.
            case 24: {
                Context context = (Context) CollectionsStringsKt.resolve((KoinScope) scopeObj, (ParametersHolder) paramsObj, Context.class, null, null);
                return new ConnectivityMonitor(context);
            }
            // Context-only, building ClipboardHelper.
            case 25: {
                Context context = (Context) CollectionsStringsKt.resolve((KoinScope) scopeObj, (ParametersHolder) paramsObj, Context.class, null, null);
                return new ClipboardHelper(context);
            }
            // Context-only, building UploadMarkerStore.
            case 26: {
                Context context = (Context) CollectionsStringsKt.resolve((KoinScope) scopeObj, (ParametersHolder) paramsObj, Context.class, null, null);
                return new UploadMarkerStore(context);
            }
            // Context-only, building UserPreferences.
            case 27: {
                Context context = (Context) CollectionsStringsKt.resolve((KoinScope) scopeObj, (ParametersHolder) paramsObj, Context.class, null, null);
                return new UserPreferences(context);
            }
            // Context-only, building SettingsBundle.
            case 28: {
                Context context = (Context) CollectionsStringsKt.resolve((KoinScope) scopeObj, (ParametersHolder) paramsObj, Context.class, null, null);
                return new SettingsBundle(context);
            }
            // Reached for every kind outside 0 to 28, e.g. 29 or -1, and builds ActionViewModel
            // from a Context.
            default: {
                Context context = (Context) CollectionsStringsKt.resolve((KoinScope) scopeObj, (ParametersHolder) paramsObj, Context.class, null, null);
                return new ActionViewModel(context);
            }
        }
    }
}
