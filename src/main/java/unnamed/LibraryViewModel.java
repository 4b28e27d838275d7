/*
 * View model for the library screen that turns five sources into state flows: books, theme, local
 * access, remote subscription and the reading-time provider. Each source is wrapped in one or more
 * flow stages, selected by byte codes, and each ends in a MappingFlow before toState gives it an
 * initial value. The settings state also feeds a derived flow. The time provider is kept so that
 * onResume can refresh it.
 */
package unnamed;

import project.analytics.events.HeadwayContext;

public final class LibraryViewModel extends BaseViewModel {
    public final EventChannel navigator;
    public final BooleanFlow sessionState;
    public final BooleanFlow settingsState;
    public final BooleanFlow eventsState;
    public final TimeProvider viewModel;
    public final BooleanFlow userState;
    public final DerivedFlow stateHolder;
    public final BooleanFlow tagsState;

    /**
     * All six arguments are null-checked before any field is set, so a null one fails before any
     * flow is built.
     */
    public LibraryViewModel(BookRepository bookRepository, ThemeStore themeState, AccessManager accessLocal, AccessSource accessRemote, TimeProvider readingState, EventChannel navigator) {
        super(HeadwayContext.LIBRARY, null);
        bookRepository.getClass();
        themeState.getClass();
        accessLocal.getClass();
        accessRemote.getClass();
        readingState.getClass();
        navigator.getClass();
        this.viewModel = readingState;
        this.navigator = navigator;
        // Each argument is cast to a concrete implementation class, so passing any other
        // implementation makes construction throw ClassCastException.
        BookListFlow books = ((BookRepositoryImpl) bookRepository).observeBooks();
        FlowTransform booksTransform = new FlowTransform(books, (byte) 8);
        FlowMapper booksMapper = new FlowMapper((byte) 20);
        MappingFlow booksFlow = new MappingFlow(booksTransform, booksMapper, (byte) 1);
        // -1 is the initial value of tagsState, eventsState and userState until their flows emit.
        Integer initial = -1;
        this.tagsState = toState(booksFlow, initial);
        ThemeStoreImpl themeHelper = (ThemeStoreImpl) themeState;
        ThemeFlow themeFlow = themeHelper.themeFlow;
        FlowOperator themeOperator = new FlowOperator(themeFlow, (byte) 6);
        FlowFilter themeFilter = new FlowFilter(themeOperator, (byte) 9);
        FlowMapper themeMapper = new FlowMapper((byte) 19);
        this.eventsState = toState(new MappingFlow(themeFilter, themeMapper, (byte) 1), initial);
        AccessManagerImpl accessManager = (AccessManagerImpl) accessLocal;
        KeyValueStore accessStore = accessManager.store;
        StoreReader accessReader = new StoreReader(accessManager, (byte) 20);
        // Access is observed from the manager's key-value store through a reader, mapped with
        // TO_ACCESS, and passed through FlowUtils.distinct before the usual operator and mapper
        // stages.
        DistinctFlow accessFlow = FlowUtils.distinct(FlowOps.mapValues(((KeyValueStoreImpl) accessStore).observe(accessReader), AccessMappers.TO_ACCESS));
        FlowOperator accessOperator = new FlowOperator(accessFlow, (byte) 7);
        FlowMapper accessMapper = new FlowMapper((byte) 17);
        this.userState = toState(new MappingFlow(accessOperator, accessMapper, (byte) 1), initial);
        SubscriptionManager subscriptionManager = (SubscriptionManager) accessRemote;
        KeyValueStore subscriptionStore = subscriptionManager.store;
        SubscriptionReader subscriptionReader = new SubscriptionReader(subscriptionManager, (byte) 17);
        DistinctFlow subscriptionFlow = FlowUtils.distinct(FlowOps.mapValues(((KeyValueStoreImpl) subscriptionStore).observe(subscriptionReader), SubscriptionMappers.TO_STATE));
        FlowOperator subscriptionOperator = new FlowOperator(subscriptionFlow, (byte) 8);
        FlowMapper subscriptionMapper = new FlowMapper((byte) 16);
        MappingFlow subscriptionStateFlow = new MappingFlow(subscriptionOperator, subscriptionMapper, (byte) 1);
        // The subscription and reading-time states start from ConfigHolder.INSTANCE instead of -1.
        ConfigHolder defaultConfig = ConfigHolder.INSTANCE;
        this.sessionState = toState(subscriptionStateFlow, defaultConfig);
        TimeProviderImpl stateHolder = (TimeProviderImpl) readingState;
        BooleanFlow stateFlow = StateFlows.asReadOnly(stateHolder.mutableState);
        FlowMapper readingMapper = new FlowMapper((byte) 18);
        this.settingsState = toState(new MappingFlow(stateFlow, readingMapper, (byte) 1), defaultConfig);
        // stateHolder is derived from settingsState, so it must be built after settingsState is
        // assigned, or it would wrap null.
        this.stateHolder = new DerivedFlow(this.settingsState, (byte) 5);
    }

    @Override
    public final void onResume() {
        super.onResume();
        TimeProviderImpl viewModel = (TimeProviderImpl) this.viewModel;
        // Each resume calls refresh on the same provider whose mutableState feeds settingsState.
        viewModel.refresh();
    }
}
