package unnamed;

/// Tells whether the user has premium access, based on remote flags and the stored access list.
public final class SubscriptionStateRepository implements SubscriptionStatusSource {
    public final AppStateStore appState;

    public final BillingDataSource billingSource;

    public final Handler2 userSettings;

    public final BookSource networkSource;

    public final AppScopeProvider dispatcherProvider;

    /// Lazily read flags that may decide premium access without looking at the access list.
    public final SynchronizedLazy premiumState;

    public SubscriptionStateRepository(
            AppStateStore appState,
            BillingDataSource billingSource,
            Handler2 userSettings,
            BookSource networkSource,
            AppScopeProvider dispatcherProvider,
            RemoteConfigSource remoteConfig
    ) {
        appState.getClass();
        billingSource.getClass();
        userSettings.getClass();
        networkSource.getClass();
        dispatcherProvider.getClass();
        remoteConfig.getClass();
        this.appState = appState;
        this.billingSource = billingSource;
        this.userSettings = userSettings;
        this.networkSource = networkSource;
        this.dispatcherProvider = dispatcherProvider;
        premiumState = LazyFactory.create(new ConfigValueLambda(remoteConfig, (byte) 9));
    }

    /// Emits a fixed value when the flags decide premium access, otherwise follows the access list.
    @Override
    public DataStream premiumStatus() {
        final SynchronizedLazy lazy = this.premiumState;
        if (!((FlagPair) lazy.getValue()).first) {
            return new ListBodyProvider(Boolean.FALSE, (byte) 3);
        }
        if (((FlagPair) lazy.getValue()).second) {
            return new ListBodyProvider(Boolean.TRUE, (byte) 3);
        }
        return ResourceDisposer.wrapStream(new FlowWrapper(CommonUtils5.wrapInFlow(((AccessRepository2) userSettings).accessList), (byte) 6));
    }

    /// Runs the task for the given id in the app scope and waits for its result.
    @Override
    public Object fetchProfile(String str, SuspendContinuation continuation) {
        return CoroutineLauncher.startAsync(((AppScope) dispatcherProvider).scope, null, new SuspendTaskLambda2((byte) 19, null, this, str), 3).await(continuation);
    }
}
