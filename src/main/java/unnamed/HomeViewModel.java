/*
 * Builds the home screen state in the constructor by wiring flows from the repository, top bar,
 * access, config, offer gate and locale sources. Most sources are deduplicated and turned into
 * states with toState and an initial value. The home data feeds six section flows, which are
 * combined with the refresh state into content and then paired with the layout and selection into
 * uiState. Offer and locale flows are collected in viewModelScope. onResume asks the repository to
 * refresh each time the screen resumes.
 */
package unnamed;

import java.util.Arrays;

import project.analytics.events.HeadwayContext;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.Flow;

public final class HomeViewModel extends BaseViewModel {
    public final FlowRepository repository;
    public final Navigator navigator;
    public final EventChannel eventChannel;
    public final AccessSource accessSource;
    public final CoinRepository coinRepository;
    public final PageLoader pageLoader;
    public final CoinsPreferences coinsPrefs;
    public final StreakService streakService;
    public final RenewOfferGate renewOfferGate;
    public final Analytics analytics;
    public final ConfigSource config;
    public final TimedOfferManager timedOfferManager;
    public final BooleanFlow topBarState;
    public final BooleanFlow accessState;
    public final BooleanFlow bannerLayout;
    public final StateHolder stateHolder;
    public final ChannelHolder2 eventsChannel;
    public final ChannelFlowHolder events;
    public final ChannelHolder2 commandsChannel;
    public final ChannelFlowHolder commands;
    public final MutableState selectionState;
    public final MutableState dialogState;
    public final BooleanFlow dialog;
    public final BooleanFlow items;
    public final BooleanFlow homeData;
    public final BooleanFlow uiState;
    public final BooleanFlow locale;
    public final ItemListState itemList;
    public PendingAction pendingAction;
    public String pendingTag;

    public HomeViewModel(FlowRepository repository, Navigator navigator, SubscriptionService subscriptionService, EventChannel eventChannel, AccessSource accessSource, TopBarManager topBarManager, CoinRepository coinRepository, PageLoader pageLoader, CoinsPreferences coinsPrefs, StreakService streakService, RenewOfferGate renewOfferGate, Analytics analytics, FeaturedTracker featuredTracker, ConfigSource config, TimedOfferManager timedOfferManager, LocaleObserver localeObserver) {
        // HOME is passed to the base as the screen context.
        super(HeadwayContext.HOME, null);
        this.repository = repository;
        this.navigator = navigator;
        this.eventChannel = eventChannel;
        this.accessSource = accessSource;
        this.coinRepository = coinRepository;
        this.pageLoader = pageLoader;
        this.coinsPrefs = coinsPrefs;
        this.streakService = streakService;
        this.renewOfferGate = renewOfferGate;
        this.analytics = analytics;
        this.config = config;
        this.timedOfferManager = timedOfferManager;
        TopBarManagerImpl topBarManagerImpl = (TopBarManagerImpl) topBarManager;
        // Top bar: the manager's observed flow goes through a FlowLambda, is deduplicated, and is
        // held as state that starts at 0.
        this.topBarState = toState(ChannelFactory.distinctFlow(FlowBuilders.flowOnDispatcher(topBarManagerImpl.observe(), new FlowLambda(null, topBarManagerImpl, (byte) 12))), 0);
        // Access state comes from the SubscriptionManager's accessState and starts as null until
        // its first emission.
        this.accessState = toState(ChannelFactory.distinctFlow(FlowBuilders.flowOnDispatcher(FlowCreator.asState(((SubscriptionManager) this.accessSource).accessState), new HomeLambda(null, this, (byte) 0))), null);
        // Starts at BannerLayout.DEFAULT, so layoutFlow has a value before config emits.
        this.bannerLayout = toState(((ConfigSourceImpl) config).observe(), BannerLayout.DEFAULT);
        this.stateHolder = new StateHolder(new DefaultConfigFactory(), new ConfigCodec((byte) 15));
        // Reads the bannerLayout field, so it must come after that assignment; placed earlier it
        // would capture null.
        HomeMappedFlow layoutFlow = new HomeMappedFlow(this.bannerLayout, this, (byte) 0);
        // Events and commands each get their own channel, exposed through asFlow.
        this.eventsChannel = ChannelFactory.newChannel(-2, 6, null);
        this.events = FlowConverter.asFlow(this.eventsChannel);
        this.commandsChannel = ChannelFactory.newChannel(-2, 6, null);
        this.commands = FlowConverter.asFlow(this.commandsChannel);
        this.selectionState = StateFactory.create(null);
        BooleanFlow offerState = FlowCreator.asState(renewOfferGate.offerState);
        HomeMappedFlow offerFlow = new HomeMappedFlow(offerState, this, (byte) 1);
        CollectAction offerAction = new CollectAction(this, null, (byte) 9);
        // Launched in viewModelScope, so the offer collection is cancelled when the view model is
        // cleared.
        FlowLauncher.launch(new CombinedFlow2(offerFlow, offerAction, (byte) 3), ViewModelKt.getViewModelScope(this));
        this.dialogState = StateFactory.create(null);
        this.dialog = FlowCreator.asState(this.dialogState);
        // The repository must be a RealSettings; any other implementation fails this cast.
        RealSettings settings = (RealSettings) repository;
        this.items = settings.itemsState;
        SourceProvider source = settings.source;
        RepositoryQuery query = new RepositoryQuery(settings, (byte) 0);
        Flow sourceFlow = ChannelFactory.distinctFlow(((SourceProviderImpl) source).observe(query));
        HomeAction homeAction = new HomeAction(this, null, (byte) 21);
        // The deduplicated source flow is run through LatestTransform with homeAction, then
        // combined and mapped into homeData, which starts as null.
        TransformedFlow latestFlow = FlowBuilders.flowOnDispatcher(sourceFlow, new LatestTransform(homeAction, null, (byte) 0));
        HomeCombiner combiner = new HomeCombiner(4, null);
        CombinedFlow combinedFlow = new CombinedFlow(latestFlow, combiner, (byte) 5);
        ResultMapper mapper = new ResultMapper(3, null, (byte) 9);
        this.homeData = toState(new MappedFlow(combinedFlow, mapper, (byte) 1), null);
        // Index 0 is homeData itself. Indexes 1 to 5 are SelectedFlow projections of it, each
        // wrapped in distinctFlow before and after its lambda.
        Flow[] sections = {this.homeData,
                ChannelFactory.distinctFlow(FlowBuilders.flowOnDispatcher(ChannelFactory.distinctFlow(new SelectedFlow(this.homeData, (byte) 1)), new FlowLambda(null, topBarManagerImpl, (byte) 6))),
                ChannelFactory.distinctFlow(FlowBuilders.flowOnDispatcher(ChannelFactory.distinctFlow(new SelectedFlow(this.homeData, (byte) 2)), new HomeLambda(null, this, (byte) 1))),
                ChannelFactory.distinctFlow(FlowBuilders.flowOnDispatcher(ChannelFactory.distinctFlow(new SelectedFlow(this.homeData, (byte) 3)), new HomeLambda(null, this, (byte) 2))),
                ChannelFactory.distinctFlow(FlowBuilders.flowOnDispatcher(ChannelFactory.distinctFlow(new SelectedFlow(this.homeData, (byte) 4)), new HomeLambda(null, this, (byte) 3))),
                ChannelFactory.distinctFlow(FlowBuilders.flowOnDispatcher(ChannelFactory.distinctFlow(new SelectedFlow(this.homeData, (byte) 5)), new FlowLambda(null, subscriptionService, (byte) 7)))};
        ArrayCombineFlow sectionsFlow = new ArrayCombineFlow(sections, (byte) 0);
        BooleanFlow refreshState = settings.refreshState;
        StateCombiner stateCombiner = new StateCombiner(this, null, (byte) 3);
        // Content merges all sections with the repository's refreshState through stateCombiner.
        SharedStateStore contentFlow = new SharedStateStore(sectionsFlow, refreshState, stateCombiner, (byte) 2);
        // Selection pairs the layout flow with selectionState, which starts as null.
        Flow[] selectionSources = Arrays.copyOf(new Flow[]{layoutFlow, this.selectionState}, 2);
        ArrayCombineFlow selectionFlow = new ArrayCombineFlow(selectionSources, (byte) 1);
        PairCombiner pairCombiner = new PairCombiner(3, null, (byte) 1);
        // uiState pairs content with selection, is deduplicated, and starts as null.
        this.uiState = toState(ChannelFactory.distinctFlow(new SharedStateStore(contentFlow, selectionFlow, pairCombiner, (byte) 2)), null);
        this.locale = localeObserver.localeState;
        TransformedFlow localeFlow = FlowBuilders.flowOnDispatcher(this.locale, new HomeLambda(null, this, (byte) 4));
        CollectAction localeAction = new CollectAction(localeObserver, null, (byte) 10);
        // The locale state goes through a HomeLambda and is collected by the locale observer's
        // action in viewModelScope.
        FlowLauncher.launch(new CombinedFlow2(localeFlow, localeAction, (byte) 3), ViewModelKt.getViewModelScope(this));
        this.itemList = new ItemListState(EmptyItems.INSTANCE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        RealSettings settings = (RealSettings) this.repository;
        // Runs after the base onResume on every resume, not only the first.
        RealSettings.refresh(settings);
    }
}
