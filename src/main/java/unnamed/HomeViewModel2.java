/*
 * Holds home-screen state. It turns remote config, events, access changes, feature gating,
 * preferences and premium status into shared flows in the app scope, and combines three booleans
 * into HomeFlags. The constructor wires each stream in dependency order and ends by launching
 * HomeUpdateTask over book updates, events, access, config and flags together. reload and
 * updateHomeConfig take the latest held values of locale, access, config and flags, then launch a
 * keyed coroutine built from them.
 */
package unnamed;

import java.util.Locale;

public final class HomeViewModel2 implements HomeStateSource {
    public final HomeRepository homeRepository;
    public final HomeInteractor homeInteractor;
    public final BookSource bookSource;
    public final AppScopeProvider scopeProvider;
    public final StateHolder remoteConfig;
    public final BookListFlow accessFlag;
    public final BookListFlow globalState;
    public final BookListFlow homeFlags;
    public final MultiRoleWrapper runner;

    public HomeViewModel2(HomeRepository homeRepository, HomeInteractor homeInteractor, PreferenceSource preferenceSource, EventSource eventSource, Handler2 handler2, FeatureGate featureGate, SubscriptionSource subscriptionSource, BookSource bookSource, RemoteConfigSource remoteConfigSource, AppScopeProvider appScopeProvider) {
        // Each getClass call throws NullPointerException on a null argument, so all ten
        // dependencies are required.
        homeRepository.getClass();
        homeInteractor.getClass();
        preferenceSource.getClass();
        eventSource.getClass();
        handler2.getClass();
        featureGate.getClass();
        subscriptionSource.getClass();
        bookSource.getClass();
        remoteConfigSource.getClass();
        appScopeProvider.getClass();
        this.homeRepository = homeRepository;
        this.homeInteractor = homeInteractor;
        this.bookSource = bookSource;
        this.scopeProvider = appScopeProvider;
        // remoteConfig must exist before the mappers below read it, and the next line registers a
        // HomeCallback on the config source.
        this.remoteConfig = StateFlowFactory.create(new RemoteConfigSnapshot(remoteConfigSource));
        ((RemoteConfigSourceImpl) remoteConfigSource).addListener(new HomeCallback(this, (byte) 1));
        // From here on several arguments are cast to concrete classes, for example the event
        // source and the handler, so other implementations of those interfaces throw
        // ClassCastException.
        EventFlow eventFlow = ((EventStreamViewModel) eventSource).events;
        StreamAdapter streamAdapter = new StreamAdapter(eventFlow, (byte) 29);
        AppCoroutineScope scope = ((AppScope) appScopeProvider).scope;
        CompositionStrategy compositionStrategy = SharingPolicies.DEFAULT;
        BookListFlow eventState = CommonUtils5.launchCollectingWithValue(streamAdapter, scope, compositionStrategy, null);
        AccessRepository2 accessRepository = (AccessRepository2) handler2;
        AccessStream accessStream = accessRepository.accessChanges();
        // Starts with the repository's current access value, so the flag can be read before the
        // first change arrives.
        this.accessFlag = CommonUtils5.launchCollectingWithValue(new AccessMapper(accessStream, (byte) 3), scope, compositionStrategy, accessRepository.state().value());
        ConfigSource2 featureSource = FlowOps.flatMap(new StateMapper(this.remoteConfig, (byte) 6), new SuspendTaskLambda3(null, featureGate, (byte) 5));
        this.globalState = CommonUtils5.launchCollectingWithValue(featureSource, scope, compositionStrategy, Boolean.FALSE);
        ConfigSource2 accessSource = FlowOps.flatMap(new StateMapper(this.remoteConfig, (byte) 7), new SuspendTaskLambda3(null, accessRepository, (byte) 6));
        // Built from the access source and globalState, so globalState must be assigned first. It
        // starts at FALSE.
        BookListFlow combinedState = CommonUtils5.launchCollectingWithValue(new CombinedFlow(accessSource, this.globalState, new CombineLambda(3, null, (byte) 0), (byte) 1), scope, compositionStrategy, Boolean.FALSE);
        PreferenceSourceImpl preferenceSourceImpl = (PreferenceSourceImpl) preferenceSource;
        ValueStream preferenceStream = preferenceSourceImpl.observe(preferenceSourceImpl.preferences).asStream();
        BookListFlow preferenceState = CommonUtils5.launchCollectingWithValue(new MappedStream(preferenceStream, preferenceSourceImpl, (byte) 0), scope, compositionStrategy, Boolean.FALSE);
        ValueStream premiumStream = ((SubscriptionStateRepository) subscriptionSource).premiumStatus();
        // Premium starts at TRUE, while the other booleans start at FALSE.
        BookListFlow premiumState = CommonUtils5.launchCollectingWithValue(new PremiumMapper(premiumStream, (byte) 0), scope, compositionStrategy, Boolean.TRUE);
        // The starting HomeFlags reads the current state of the three inputs, which is why they
        // are created just above.
        this.homeFlags = CommonUtils5.launchCollectingWithValue(TripleCombiner.combine(combinedState, preferenceState, premiumState, HomeFlagsCombine.INSTANCE), scope, compositionStrategy, new HomeFlags((Boolean) combinedState.state.getValue(), (Boolean) preferenceState.state.getValue(), (Boolean) premiumState.state.getValue()));
        this.runner = new MultiRoleWrapper(scope);
        // Launched only after every field is assigned, since the task receives this and the array
        // holds the flows built above.
        ResourceDisposer.launchIn(new MutableStateRef(new ValueStream[]{((BookSourceImpl) bookSource).updates, eventState, this.accessFlag, this.remoteConfig, this.homeFlags}, new HomeUpdateTask(this, null), (byte) 6), scope);
    }

    public static void updateHomeConfig(HomeViewModel2 homeViewModel2) {
        Locale locale = ((BookSourceImpl) homeViewModel2.bookSource).localeSource.current();
        // Reads held values only and waits for no new emission; a null access value would throw on
        // unboxing.
        boolean accessGranted = (Boolean) homeViewModel2.accessFlag.state.getValue();
        RemoteConfigSnapshot snapshot = (RemoteConfigSnapshot) homeViewModel2.remoteConfig.getValue();
        HomeFlags flags = (HomeFlags) homeViewModel2.homeFlags.state.getValue();
        // Passes the key "homeConfig" together with the four values captured above.
        homeViewModel2.runner.launchOnce("homeConfig", new LocaleFormatCoroutine(homeViewModel2, locale, accessGranted, snapshot, flags, null));
    }

    @Override
    public final ReadableState getGlobalState() {
        return this.globalState;
    }

    @Override
    public final ValueStream getStateFlow() {
        return ResourceDisposer.distinct(((BookSourceImpl) this.bookSource).observe(new HomeCallback(this, (byte) 0)));
    }

    @Override
    public final void reload() {
        updateHomeConfig(this);
    }
}
