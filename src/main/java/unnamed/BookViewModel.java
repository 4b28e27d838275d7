/*
 * Holds the state of one book screen. It reads the book id and the sample and preview flags from
 * saved state, creates mutable state holders with their starting values, and exposes most of them
 * as read-only flows. The constructor builds and launches five data pipelines: the book, its local
 * copy, its overview, its settings and its notes. Each pipeline is paired with its own
 * ReloadAction. One-off events go out through a channel-backed flow. dispatchAction sends action
 * events to the injected EventChannel and emits a toast event.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import project.analytics.events.HeadwayContext;
import kotlinx.coroutines.flow.Flow;

/**
 * View model for one book screen. Each source below is observed by bookId and launched in
 * viewModelScope, so every pipeline stops when that scope ends.
 */
public final class BookViewModel extends BaseViewModel {

    public final BookRepository repository;

    public final LocalSource localSource;

    public final AccessSource accessSource;

    public final AnalyticsTracker2 analytics;

    public final DataSourceProvider preferences;

    public final EventChannel eventDispatcher;

    public final String bookId;

    public final umd isLoadingState;

    public final BooleanFlow isLoading;

    public final umd selectedHighlight;

    public final FlowAdapter selectedHighlightFlow;

    public final umd pendingNote;

    public final FlowAdapter pendingNoteFlow;

    public final umd isSaving;

    public final BooleanFlow isSavingFlow;

    public final umd currentNote;

    public final BooleanFlow currentNoteFlow;

    public final umd pageState;

    /**
     * Same object as pageState, not a separate flow; both fields refer to one state holder.
     */
    public final umd pageStateFlow;

    public final umd searchQuery;

    public final SearchResults searchResults;

    public final umd errorState;

    public final SharedStateStore sharedState;

    public final umd highlightState;

    public final FlowAdapter highlightStateFlow;

    public final ChannelHolder2 eventChannel;

    public final ChannelFlowHolder events;

    /**
     * Null when the registry has no BOOK_OVERVIEW entry or when that entry is not a
     * BookOverviewState.
     */
    public final BookOverviewState bookOverview;

    public boolean isDirty;
    public final boolean hasSample;
    public final boolean isPreview;

    public BookViewModel(
            jlc savedStateHandle,
            BookRepository repository,
            NoteRepository noteRepository,
            LocalSource localSource,
            AccessSource accessSource,
            AnalyticsTracker2 analyticsTracker,
            SettingsSource settingsSource,
            DataSourceProvider preferencesProvider,
            EventChannel eventChannel,
            ServiceLocator serviceLocator) {

        super(HeadwayContext.BOOK, savedStateHandle);
        this.repository = repository;
        this.localSource = localSource;
        this.accessSource = accessSource;
        this.analytics = analyticsTracker;
        this.preferences = preferencesProvider;
        this.eventDispatcher = eventChannel;

        // bookId is read once here and then keys every pipeline below, so this view model serves a
        // single book for its whole life.
        BookArguments args = new BookArguments(savedStateHandle);
        this.bookId = args.getBookId();
        this.hasSample = args.hasSample();
        this.isPreview = args.isPreview();

        // Loading starts true, before any pipeline has delivered data; saving starts false, and
        // the highlight, note, query and error holders start null.
        this.isLoadingState = StateFactory.create(true);
        this.isLoading = FlowCreator.asFlow(this.isLoadingState);
        this.selectedHighlight = StateFactory.create(null);
        this.selectedHighlightFlow = new FlowAdapter(selectedHighlight, (byte) 8);
        this.pendingNote = StateFactory.create(null);
        this.pendingNoteFlow = new FlowAdapter(pendingNote, (byte) 8);
        this.isSaving = StateFactory.create(false);
        this.isSavingFlow = FlowCreator.asFlow(this.isSaving);
        this.currentNote = StateFactory.create(null);
        this.currentNoteFlow = FlowCreator.asFlow(this.currentNote);
        // Page state starts from a fresh PageState rather than null, so readers of pageStateFlow
        // see a non-null value from the start.
        this.pageState = StateFactory.create(new PageState());
        this.pageStateFlow = this.pageState;
        this.searchQuery = StateFactory.create(null);
        // SearchResults is built on a flow of searchQuery, so writing a query into that holder is
        // the input search receives here.
        FlowAdapter searchQueryFlow = new FlowAdapter(searchQuery, (byte) 8);
        this.searchResults = new SearchResults(searchQueryFlow, (byte) 2);
        this.errorState = StateFactory.create(null);

        // The locator is cast to ServiceProvider2; a locator of any other type fails here with
        // ClassCastException before any pipeline starts.
        ServiceProvider2 services = (ServiceProvider2) serviceLocator;

        // The cover holder fetched from the services seeds a state holder, which sharedState
        // combines with errorState and a reading-mode config.
        umd covers = StateFactory.create(services.get(ClassRefs.keyOf(BookCoverHolder.class)));
        ReadingModeConfig readingModeConfig = new ReadingModeConfig((byte) 5);
        this.sharedState = new SharedStateStore(covers, this.errorState, readingModeConfig, (byte) 2);
        this.highlightState = StateFactory.create(null);
        this.highlightStateFlow = new FlowAdapter(highlightState, (byte) 8);
        // events is derived from this channel and is the stream of one-off events for the UI.
        this.eventChannel = ChannelFactory.create(0, 7, null);
        this.events = FlowConverter.asChannelFlow(this.eventChannel);

        // All state fields are assigned above before the first pipeline is launched, so BookLoader
        // and the ReloadActions, which receive this, find them set. In the book pipeline,
        // BookLoader maps each emission and the result is combined with a ReloadAction of kind 1.
        Flow bookFlow = ((BookRepositoryImpl) repository).observeBook(bookId);
        BookLoader loader = new BookLoader(this, null, (byte) 1);
        MappedFlow mappedBook = new MappedFlow(bookFlow, loader, (byte) 1);
        ReloadAction reloadHandler = new ReloadAction(this, null, (byte) 1);
        CombinedFlow2 bookPipeline = new CombinedFlow2(mappedBook, reloadHandler, (byte) 3);
        FlowLauncher.launch(bookPipeline, ViewModelKt.getViewModelScope(this));

        // The local pipeline combines with its reload first and maps errors afterwards, so its
        // ErrorMapper sees the combined output, including anything from the reload side.
        Flow localFlow = ((LocalBookSource) localSource).observe(bookId);
        ReloadAction localReload = new ReloadAction(this, null, (byte) 2);
        CombinedFlow2 localPipeline = new CombinedFlow2(localFlow, localReload, (byte) 3);
        ErrorMapper localMapper = new ErrorMapper((byte) 13);
        MappedFlow mappedLocal = new MappedFlow(localPipeline, localMapper, (byte) 1);
        FlowLauncher.launch(mappedLocal, ViewModelKt.getViewModelScope(this));

        // The overview pipeline uses the opposite order: errors on the repository flow are mapped
        // first, and only then is the result combined with its ReloadAction.
        MappedFlow overviewFlow = ((BookRepositoryImpl) repository).observeOverview(bookId);
        ErrorMapper overviewMapper = new ErrorMapper((byte) 14);
        MappedFlow mappedOverview = new MappedFlow(overviewFlow, overviewMapper, (byte) 1);
        ReloadAction overviewReload = new ReloadAction(this, null, (byte) 3);
        CombinedFlow2 overviewPipeline = new CombinedFlow2(mappedOverview, overviewReload, (byte) 3);
        FlowLauncher.launch(overviewPipeline, ViewModelKt.getViewModelScope(this));

        // The settings source must be a SettingsStore or the cast throws; its pipeline follows the
        // local one, combining with reload and then mapping errors.
        SettingsStore settingsStore = (SettingsStore) settingsSource;
        Flow settingsFlow = settingsStore.observe(bookId);
        ReloadAction settingsReload = new ReloadAction(this, null, (byte) 4);
        CombinedFlow2 settingsPipeline = new CombinedFlow2(settingsFlow, settingsReload, (byte) 3);
        ErrorMapper settingsMapper = new ErrorMapper((byte) 15);
        MappedFlow mappedSettings = new MappedFlow(settingsPipeline, settingsMapper, (byte) 1);
        FlowLauncher.launch(mappedSettings, ViewModelKt.getViewModelScope(this));

        // Notes are observed through a LocaleCategoriesMapper bound to this store and bookId. Each
        // item has its whitespace normalized, and the nested result is flattened into one flow
        // before error mapping and combining with the kind 0 reload.
        NoteStore noteStore = (NoteStore) noteRepository;
        NoteFlow noteSource = noteStore.noteFlow;
        LocaleCategoriesMapper noteMapper = new LocaleCategoriesMapper(noteStore, bookId, (byte) 1);
        Flow flattenedNotes = ChannelFactory.flatten(
                FlowMapper.map(((NoteFlowImpl) noteSource).observe(noteMapper), EntityMapper.normalizeWhitespace));
        ErrorMapper noteErrorMapper = new ErrorMapper((byte) 16);
        MappedFlow mappedNotes = new MappedFlow(flattenedNotes, noteErrorMapper, (byte) 1);
        ReloadAction noteReload = new ReloadAction(this, null, (byte) 0);
        CombinedFlow2 notePipeline = new CombinedFlow2(mappedNotes, noteReload, (byte) 3);
        FlowLauncher.launch(notePipeline, ViewModelKt.getViewModelScope(this));

        // A missing key yields null from the map, and an entry of another type also leaves
        // bookOverview null instead of failing a cast.
        OverviewRegistry registry = (OverviewRegistry) services.get(ClassRefs.keyOf(OverviewRegistry.class));
        BookOverviewKind overviewKind = BookOverviewKind.BOOK_OVERVIEW;
        OverviewEntry entry = (OverviewEntry) registry.entries.get(overviewKind);
        this.bookOverview = entry instanceof BookOverviewState ? (BookOverviewState) entry : null;
    }

    /**
     * Sends the action string in an ActionEvent to the injected EventChannel first, then emits the
     * category as a ToastEvent on the base view model's context.
     */
    public final void dispatchAction(String category, String action) {
        // getClass acts as a null check here; a null argument throws NullPointerException before
        // either event is sent.
        category.getClass();
        action.getClass();
        EventContext context = this.context;
        eventDispatcher.dispatch(new ActionEvent(context, action, (byte) 1));
        emit(context, new ToastEvent(category));
    }
}
