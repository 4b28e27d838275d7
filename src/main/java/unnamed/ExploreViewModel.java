/*
 * Builds the explore screen's item list from the section configs in items and keeps it in
 * itemsState. The constructor seeds itemStates with one entry per section (HiddenItem or null),
 * then walks the entries and, for each section type, builds a header and item, chains a data flow
 * through a type-specific collector and a SectionErrorHandler inside a CatchingFlow, and hands
 * that with scope to ny1.x. Search sections have no flow and are stored at once. publishItems,
 * called directly and through updateItemState, writes a list built from all states, but only once
 * none is null. Dependencies come from lazy handles made by uh3.u.
 */
package unnamed;

import com.miretra.books.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ExploreViewModel implements AutoCloseable {

    public boolean closed;

    /**
     * Section configs in display order; the promo branch also scans this list for the first
     * BannersSection.
     */
    public final List items;

    public final AnalyticsContext repository;

    /**
     * Passed with every section's CatchingFlow to ny1.x and with the preload task to uff.Q.
     */
    public final hj2 scope;

    public final ExplorePreferences preferences;

    /**
     * Each je7 field below is the lazy handle uh3.u returns for the named class; getValue is
     * called at the point where the instance is used.
     */
    public final je7 bookRepositoryLazy;

    public final je7 accessSourceLazy;

    public final je7 eventChannelLazy;

    public final je7 localSourceLazy;

    public final je7 serviceLocatorLazy;

    public final je7 noteFlowLazy;

    public final je7 userProviderLazy;

    public final je7 featureProviderLazy;

    public final je7 noteRepositoryLazy;

    public final je7 collectionRepositoryLazy;

    /**
     * Holds the published item list; after construction, publishItems is the only method in this
     * class that writes it.
     */
    public final umd itemsState;

    /**
     * The same object as itemsState, returned by getItems, so readers see each value publishItems
     * writes.
     */
    public final umd itemsStateView;

    /**
     * State per section, keyed by the config object; a null value means that section has no state
     * yet, and any null holds back publishItems. Being a LinkedHashMap, its values come out in the
     * order keys were first inserted, and replacing a value keeps the key's position.
     */
    public final LinkedHashMap itemStates;

    /**
     * Created after all sections are wired, from the ServiceLocator wrapped in a UiStateFactory
     * and passed to pe7.b.
     */
    public final r9e uiState;

    public ExploreViewModel(List items, AnalyticsContext analyticsContext, hj2 hj2Var, ExplorePreferences preferences) {
        // getClass doubles as a null check: a null items or analyticsContext throws
        // NullPointerException before any field is set.
        items.getClass();
        analyticsContext.getClass();
        this.items = items;
        this.repository = analyticsContext;
        this.scope = hj2Var;
        this.preferences = preferences;
        this.bookRepositoryLazy = uh3.u(BookRepository.class);
        this.accessSourceLazy = uh3.u(AccessSource.class);
        this.eventChannelLazy = uh3.u(EventChannel.class);
        this.localSourceLazy = uh3.u(LocalSource.class);
        this.serviceLocatorLazy = uh3.u(ServiceLocator.class);
        this.noteFlowLazy = uh3.u(NoteFlow.class);
        this.userProviderLazy = uh3.u(UserProvider.class);
        this.featureProviderLazy = uh3.u(FeatureProvider.class);
        this.noteRepositoryLazy = uh3.u(NoteRepository.class);
        this.collectionRepositoryLazy = uh3.u(CollectionRepository.class);
        this.itemsState = abg.a(ze4.a);
        this.itemsStateView = this.itemsState;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // One Pair per section, in items order, carrying the seed state for itemStates.
        ArrayList arrayList = new ArrayList(em2.o(items, 10));
        Iterator it = items.iterator();
        // Hidden sections start with a fixed state; visible ones wait for their flow to emit.
        while (it.hasNext()) {
            ExploreSection section = (ExploreSection) it.next();
            HiddenItem initialState = null;
            if (!section.isVisible()) {
                initialState = HiddenItem.INSTANCE;
            }
            arrayList.add(new Pair(section, initialState));
        }
        y78.i(linkedHashMap, arrayList);
        this.itemStates = linkedHashMap;
        // Every seeded entry is visited, hidden ones included, so a section seeded as HiddenItem
        // still gets its flow or search item wired below.
        for (Map.Entry entry : (Set<Map.Entry>) this.itemStates.entrySet()) {
            ExploreSection section = (ExploreSection) entry.getKey();
            Objects.checkIndex(0, 8);
            // A null section, or one whose type matches none of the branches, falls through to
            // Unreachable.fail at the end of the loop body.
            if (section != null) {
                // Banners: the header shows the section title and, if hideable, a Hide text bound
                // to onBannersHideAction; data starts from the access manager's observed
                // accessState and goes through observeSection with this section as both the item
                // and the banner source.
                if (section instanceof BannersSection) {
                    BannersSection bannersSection = (BannersSection) section;
                    String title = bannersSection.title;
                    RawText titleText = title != null ? new RawText(title) : null;
                    TextPair titlePair = new TextPair(null, titleText, 1);
                    boolean hideable = bannersSection.hideable;
                    Object[] noArgs = new Object[0];
                    ResourceText hideText = new ResourceText(R.string.hide, noArgs);
                    TextPair hidePair = new TextPair(hideText, null, 2);
                    ActionReference hideAction = new ActionReference(0, this, ExploreViewModel.class, "onBannersHideAction", "onBannersHideAction()V", 0, (byte) 19);
                    SectionHeader header = new SectionHeader(null, titlePair, hidePair, hideable, hideAction, 7);
                    BannersItem bannersItem = new BannersItem(header);
                    AccessManager accessManager = (AccessManager) ((AccessSourceImpl) this.accessSourceLazy.getValue()).accessManager;
                    y15 accessFlow = accessManager.observe(accessManager.accessState).asFlow();
                    AccessStateFlow accessStateFlow = new AccessStateFlow(accessFlow, accessManager, (byte) 1);
                    nd2 sectionFlow = observeSection(new SectionFlow(accessStateFlow, this, bannersSection, (byte) 3), bannersSection, bannersSection);
                    BannersCollector collector = new BannersCollector(this, bannersSection, bannersItem, header, null, (byte) 1);
                    OnEachFlow eachFlow = new OnEachFlow(sectionFlow, collector, (byte) 3);
                    SectionErrorHandler errorHandler = new SectionErrorHandler(this, bannersSection, null, (byte) 6);
                    // Each section gets its own CatchingFlow and SectionErrorHandler, so an error
                    // in one section's chain reaches the handler built for that section.
                    ny1.x(new CatchingFlow(eachFlow, errorHandler, (byte) 1), this.scope);
                    continue;
                }
                // Promo sections take their title and banner source from the first BannersSection
                // in items; with none, nothing is wired and the entry keeps its seed value, so a
                // visible promo section's null keeps publishItems waiting.
                if (section instanceof PromoSection) {
                    PromoSection promoSection = (PromoSection) section;
                    ArrayList banners = new ArrayList<>();
                    for (Object item : this.items) {
                        if (item instanceof BannersSection) {
                            banners.add(item);
                        }
                    }
                    BannersSection bannersSection = (BannersSection) CollectionsKt.firstOrNull(banners);
                    if (bannersSection == null) {
                        continue;
                    }
                    String title = bannersSection.title;
                    RawText titleText = title != null ? new RawText(title) : null;
                    TextPair titlePair = new TextPair(null, titleText, 1);
                    SectionHeader header = new SectionHeader(null, titlePair, null, false, null, 87);
                    BannersItem bannersItem = new BannersItem(header);
                    AccessManager accessManager = (AccessManager) ((AccessSourceImpl) this.accessSourceLazy.getValue()).accessManager;
                    y15 accessFlow = accessManager.observe(accessManager.accessState).asFlow();
                    AccessStateFlow accessStateFlow = new AccessStateFlow(accessFlow, accessManager, (byte) 1);
                    // Here item and banner source differ: the promo section is the item, and the
                    // first BannersSection supplies the banners.
                    nd2 sectionFlow = observeSection(new SectionFlow(accessStateFlow, this, promoSection, (byte) 4), promoSection, bannersSection);
                    PromoCollector collector = new PromoCollector(this, promoSection, bannersItem, header, bannersSection, null);
                    OnEachFlow eachFlow = new OnEachFlow(sectionFlow, collector, (byte) 3);
                    SectionErrorHandler errorHandler = new SectionErrorHandler(this, promoSection, null, (byte) 7);
                    ny1.x(new CatchingFlow(eachFlow, errorHandler, (byte) 1), this.scope);
                    continue;
                }
                // New books: the title pairs a string resource with the optional custom title, and
                // the list is the book repository's note flow loading a BooksRequest, mapped for
                // this section by SectionMapFlow.
                if (section instanceof NewBooksSection) {
                    NewBooksSection newBooksSection = (NewBooksSection) section;
                    Object[] noArgs = new Object[0];
                    ResourceText titleText = new ResourceText(R.string.explore_books_new_title, noArgs);
                    String title = newBooksSection.title;
                    RawText customTitle = title != null ? new RawText(title) : null;
                    TextPair titlePair = new TextPair(titleText, customTitle);
                    SectionHeader header = new SectionHeader(titlePair, null, null, false, null, 126);
                    BooksItem booksItem = new BooksItem(header);
                    BookRepositoryImpl bookRepository = (BookRepositoryImpl) this.bookRepositoryLazy.getValue();
                    NoteFlow noteFlow = bookRepository.noteFlow;
                    BooksRequest request = new BooksRequest(bookRepository, (byte) 23);
                    y15 booksFlow = s93.h(((NoteFlowImpl) noteFlow).load(request));
                    // Sorting wraps the flow with SortBooksTransform using the book repository and
                    // a fresh BookOrder; unsorted sections keep the loaded order.
                    if (newBooksSection.sorted) {
                        BookRepositoryImpl sortingRepository = (BookRepositoryImpl) this.bookRepositoryLazy.getValue();
                        BookOrder order = new BookOrder((byte) 6);
                        booksFlow = s93.h(g35.b(booksFlow, new SortBooksTransform((byte) 0, null, sortingRepository, order)));
                    }
                    SectionMapFlow mapFlow = new SectionMapFlow(booksFlow, newBooksSection, (byte) 9);
                    ItemsCollector collector = new ItemsCollector(this, newBooksSection, booksItem, null, (byte) 2);
                    OnEachFlow eachFlow = new OnEachFlow(mapFlow, collector, (byte) 3);
                    SectionErrorHandler errorHandler = new SectionErrorHandler(this, newBooksSection, null, (byte) 9);
                    ny1.x(new CatchingFlow(eachFlow, errorHandler, (byte) 1), this.scope);
                    continue;
                }
                // Books: observes exactly the configured bookIds; title and description come
                // straight from the config, and a null one gives a null RawText in its TextPair.
                if (section instanceof BooksSection) {
                    BooksSection booksSection = (BooksSection) section;
                    String title = booksSection.title;
                    RawText titleText = title != null ? new RawText(title) : null;
                    TextPair titlePair = new TextPair(null, titleText, 1);
                    String description = booksSection.description;
                    RawText descriptionText = description != null ? new RawText(description) : null;
                    TextPair descriptionPair = new TextPair(null, descriptionText, 1);
                    SectionHeader header = new SectionHeader(titlePair, descriptionPair, null, false, null, 118);
                    BooksItem booksItem = new BooksItem(header);
                    BookRepository bookRepository = (BookRepository) this.bookRepositoryLazy.getValue();
                    List bookIds = booksSection.bookIds;
                    y15 booksFlow = ((BookRepositoryImpl) bookRepository).observeBooks(bookIds);
                    // Same optional sort as for new books.
                    if (booksSection.sorted) {
                        BookRepositoryImpl sortingRepository = (BookRepositoryImpl) this.bookRepositoryLazy.getValue();
                        BookOrder order = new BookOrder((byte) 6);
                        booksFlow = s93.h(g35.b(booksFlow, new SortBooksTransform((byte) 0, null, sortingRepository, order)));
                    }
                    ItemsCollector collector = new ItemsCollector(this, booksSection, booksItem, null, (byte) 1);
                    OnEachFlow eachFlow = new OnEachFlow(booksFlow, collector, (byte) 3);
                    SectionErrorHandler errorHandler = new SectionErrorHandler(this, booksSection, null, (byte) 8);
                    ny1.x(new CatchingFlow(eachFlow, errorHandler, (byte) 1), this.scope);
                    // Preload is handed to uff.Q with scope as a separate task, apart from the
                    // display chain wired above.
                    if (booksSection.preload) {
                        uff.Q(this.scope, null, null, new PreloadBooksTask((byte) 26, null, this, booksSection), 3);
                    }
                    continue;
                }
                // Categories: the item starts with ze4.a as its list, takes rowCount from the
                // config and binds onCategoryAction, which takes a CategorySnippet; snippets come
                // from the note repository's catalog request mapped by CategoryMapping.SNIPPETS.
                if (section instanceof CategoriesSection) {
                    CategoriesSection categoriesSection = (CategoriesSection) section;
                    Object[] noArgs = new Object[0];
                    ResourceText titleText = new ResourceText(R.string.explore_categories_title, noArgs);
                    String title = categoriesSection.title;
                    RawText customTitle = title != null ? new RawText(title) : null;
                    TextPair titlePair = new TextPair(titleText, customTitle);
                    String description = categoriesSection.description;
                    RawText descriptionText = description != null ? new RawText(description) : null;
                    TextPair descriptionPair = new TextPair(null, descriptionText, 1);
                    SectionHeader header = new SectionHeader(titlePair, descriptionPair, null, false, null, 118);
                    int rowCount = categoriesSection.rowCount;
                    ArgActionReference categoryAction = new ArgActionReference(1, this, ExploreViewModel.class, "onCategoryAction",
                            "onCategoryAction(Lproject/entity/CategorySnippet;)V", 0, (byte) 20);
                    ze4 empty = ze4.a;
                    CategoriesItem categoriesItem = new CategoriesItem(header, empty, rowCount, categoryAction);
                    NoteRepositoryImpl noteRepository = (NoteRepositoryImpl) this.noteRepositoryLazy.getValue();
                    NoteFlow noteFlow = noteRepository.noteFlow;
                    CatalogRequest request = new CatalogRequest(noteRepository, (byte) 0);
                    y15 categoriesFlow = s93.h(FlowMapping.map(((NoteFlowImpl) noteFlow).load(request), CategoryMapping.SNIPPETS));
                    ItemsCollector collector = new ItemsCollector(this, categoriesSection, categoriesItem, null, (byte) 3);
                    OnEachFlow eachFlow = new OnEachFlow(categoriesFlow, collector, (byte) 3);
                    SectionErrorHandler errorHandler = new SectionErrorHandler(this, categoriesSection, null, (byte) 10);
                    ny1.x(new CatchingFlow(eachFlow, errorHandler, (byte) 1), this.scope);
                    continue;
                }
                // Collections: same shape as categories but with no row count, a CollectionSnippet
                // action bound to onCollectionAction, and data from the collection repository's
                // catalog request.
                if (section instanceof CollectionsSection) {
                    CollectionsSection collectionsSection = (CollectionsSection) section;
                    Object[] noArgs = new Object[0];
                    ResourceText titleText = new ResourceText(R.string.explore_collections_title, noArgs);
                    String title = collectionsSection.title;
                    RawText customTitle = title != null ? new RawText(title) : null;
                    TextPair titlePair = new TextPair(titleText, customTitle);
                    String description = collectionsSection.description;
                    RawText descriptionText = description != null ? new RawText(description) : null;
                    TextPair descriptionPair = new TextPair(null, descriptionText, 1);
                    SectionHeader header = new SectionHeader(titlePair, descriptionPair, null, false, null, 118);
                    ArgActionReference collectionAction = new ArgActionReference(1, this, ExploreViewModel.class, "onCollectionAction",
                            "onCollectionAction(Lproject/entity/CollectionSnippet;)V", 0, (byte) 21);
                    ze4 empty = ze4.a;
                    CollectionsItem collectionsItem = new CollectionsItem(header, empty, collectionAction);
                    CollectionRepositoryImpl collectionRepository = (CollectionRepositoryImpl) this.collectionRepositoryLazy.getValue();
                    NoteFlow noteFlow = collectionRepository.noteFlow;
                    CatalogRequest request = new CatalogRequest(collectionRepository, (byte) 2);
                    y15 collectionsFlow = s93.h(FlowMapping.map(((NoteFlowImpl) noteFlow).load(request), CollectionMapping.SNIPPETS));
                    ItemsCollector collector = new ItemsCollector(this, collectionsSection, collectionsItem, null, (byte) 4);
                    OnEachFlow eachFlow = new OnEachFlow(collectionsFlow, collector, (byte) 3);
                    SectionErrorHandler errorHandler = new SectionErrorHandler(this, collectionsSection, null, (byte) 11);
                    ny1.x(new CatchingFlow(eachFlow, errorHandler, (byte) 1), this.scope);
                    continue;
                }
                // Search has no data flow: a SearchItem already stored for the section is kept,
                // otherwise a new one bound to onSearchAction is stored, and publishItems runs at
                // once.
                if (section instanceof SearchSection) {
                    SearchSection searchSection = (SearchSection) section;
                    ActionReference searchAction = new ActionReference(0, this, ExploreViewModel.class, "onSearchAction", "onSearchAction()V", 0, (byte) 20);
                    SearchItem searchItem = new SearchItem(searchAction);
                    LinkedHashMap states = this.itemStates;
                    ExploreItem current = (ExploreItem) states.get(searchSection);
                    if (current == null) {
                        current = searchItem;
                    }
                    // Any stored state other than a SearchItem is discarded here: for a section
                    // seeded as HiddenItem, get returns HiddenItem, this check turns it into null,
                    // and the new SearchItem replaces it.
                    if (!(current instanceof SearchItem)) {
                        current = null;
                    }
                    SearchItem existing = (SearchItem) current;
                    if (existing != null) {
                        searchItem = existing;
                    }
                    states.put(searchSection, searchItem);
                    // While another section is still null this publish writes nothing, but the
                    // search item stays stored, so a later publish includes it.
                    publishItems();
                    continue;
                }
            }
            // Reached only for a null or unmatched section; throw null raises NullPointerException
            // if fail returns, so construction never goes past an unknown section.
            Unreachable.fail();
            throw null;
        }
        ServiceLocator serviceLocator = (ServiceLocator) this.serviceLocatorLazy.getValue();
        this.uiState = pe7.b(new UiStateFactory(serviceLocator, (byte) 2));
    }

    /**
     * Turns banner models into display items in input order; purchased matters only for
     * InfographicsBanner, where true binds the resend action and false the buy action. For
     * example, [GiftBanner, InfographicsBanner] with purchased false gives a GiftBannerItem bound
     * to onBannerGiftHeadwayClickAction and an InfographicsBannerItem bound to
     * onBannerInfographicsBuyClickAction. A null or unknown banner calls Unreachable.fail and, if
     * that returns, the method returns null rather than a partial list.
     */
    public final ArrayList mapBanners(List banners, boolean purchased) {
        ArrayList result = new ArrayList<>(em2.o(banners, 10));
        for (Banner banner : (List<Banner>) banners) {
            Objects.checkIndex(0, 5);
            if (banner != null) {
                Object item;
                if (banner instanceof DefaultBanner) {
                    // Default banners use a BannerAction on this view model instead of a named
                    // method reference.
                    item = new DefaultBannerItem(new BannerAction(this, (byte) 26));
                    result.add(item);
                    continue;
                }
                if (banner instanceof GiftBanner) {
                    item = new GiftBannerItem(new ActionReference(0, this, ExploreViewModel.class, "onBannerGiftHeadwayClickAction",
                            "onBannerGiftHeadwayClickAction()V", 0, (byte) 15));
                    result.add(item);
                    continue;
                }
                if (banner instanceof InfographicsBanner) {
                    item = new InfographicsBannerItem(purchased
                            ? new ActionReference(0, this, ExploreViewModel.class, "onBannerInfographicsResendClickAction",
                            "onBannerInfographicsResendClickAction()V", 0, (byte) 16)
                            : new ActionReference(0, this, ExploreViewModel.class, "onBannerInfographicsBuyClickAction",
                            "onBannerInfographicsBuyClickAction()V", 0, (byte) 17));
                    result.add(item);
                    continue;
                }
            }
            Unreachable.fail();
            result = null;
            break;
        }
        return result;
    }

    @Override
    public final void close() {
    }

    /**
     * Reads the EventChannel from its lazy handle at call time.
     */
    public final EventChannel getEventChannel() {
        return (EventChannel) this.eventChannelLazy.getValue();
    }

    public final umd getItems() {
        return this.itemsStateView;
    }

    // Publishes the item list only once every section has a state.
    public final void publishItems() {
        Collection values = this.itemStates.values();
        if (values.contains(null)) {
            return;
        }
        // Loops until state.k(previous, next) returns true, rereading the current value on each
        // pass; next is CollectionsKt.K applied to the states in section order. With states
        // {search: SearchItem, books: null} the method returns before this loop; once books holds
        // a state, both values are written.
        umd state = this.itemsState;
        Object value;
        do {
            value = state.getValue();
        } while (!state.k(value, CollectionsKt.K(values)));
    }

    /**
     * Chains a section's source flow: g35.b with SectionStartAction, SectionMapFlow with
     * bannersSection, SectionFlow with item, then g35.b with SectionCompletionAction, which also
     * receives the untouched source flow, item and bannersSection. The banners branch passes the
     * same section as item and bannersSection; the promo branch passes the promo section and the
     * first BannersSection.
     */
    public final nd2 observeSection(y15 flow, ExploreSection item, BannersSection bannersSection) {
        nd2 nd = g35.b(flow, new SectionStartAction(null, this, (byte) 1));
        SectionMapFlow mapFlow = new SectionMapFlow(nd, bannersSection, (byte) 10);
        return g35.b(new SectionFlow(mapFlow, this, item, (byte) 5), new SectionCompletionAction(null, this, flow, item, bannersSection));
    }

    /**
     * Sets a section's state to HiddenItem and republishes, which also fills a still-null entry
     * and can let publishItems write. A section not yet in the map is added at the end and then
     * becomes part of the published list.
     */
    public final void updateItemState(ExploreSection item) {
        this.itemStates.put(item, HiddenItem.INSTANCE);
        publishItems();
    }
}
