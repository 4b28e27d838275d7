/*
 * Builds a view model whose state flow starts from the data source's initial state. It subscribes
 * to the mission repository's archived stream in the view-model scope, resolves its service
 * singletons lazily, and starts one more coroutine only when the locale provider supports the
 * current locale.
 */
package unnamed;

import java.util.Locale;

import project.analytics.events.HeadwayContext;

public abstract class BookRateViewModel extends LifecycleAwareComponent {
    public final VariantHolder dataSource;
    public final Lazy analyticsLazy;
    public final Lazy userPrefsLazy;
    public final Lazy remoteConfigLazy;
    public final AtomicStateFlow bookRateState;

    public BookRateViewModel(PaymentLandingArgs args) {
        super(HeadwayContext.BOOK_RATE, args);
        dataSource = new VariantHolder(args);
        Lazy missionRepository = Logger4.lazySingleton(MissionRepository.class);
        // The state exists before the archived-mission stream is wired up below.
        bookRateState = StateFlowFactory.create(new StateValue(dataSource.getInitialState(), 2));
        var flow = ((MissionRepositoryImpl) missionRepository.getValue()).observeArchived();
        var subscription = new SuspendTaskLambda(this, null, (byte) 4);
        var cachedFlow = new CachedSource(flow, subscription, (byte) 3);

        var filtered = new FlowPredicate((byte) 1);
        var merged = new MergedSource(cachedFlow, filtered, (byte) 1);
        // The merged, filtered stream is collected in the view-model scope, so collection stops
        // when that scope ends.
        ResourceDisposer.launchIn(merged, CommonUtils3.getViewModelScope(this));
        Lazy localeProvider = Logger4.lazySingleton(LocaleProvider.class);
        analyticsLazy = Logger4.lazySingleton(Handler2.class);
        userPrefsLazy = Logger4.lazySingleton(AudioStore.class);
        remoteConfigLazy = Logger4.lazySingleton(AnalyticsTrackerImpl.class);
        LocaleProvider provider = (LocaleProvider) localeProvider.getValue();
        Locale currentLocale = Flags.locale;
        // When the current locale is unsupported, no extra coroutine is launched and nothing else
        // changes.
        if (provider.supports(Flags.locale)) {
            var scope = CommonUtils3.getViewModelScope(this);
            var cont = new BookRateSuspendBlock(this, null, (byte) 1);
            CoroutineLaunchKt.launch(scope, null, null, cont, 3);
        }
    }
}
