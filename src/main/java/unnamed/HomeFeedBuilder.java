/*
 * Builds a home feed from a list of HomeItem configs. Each item gets an entry in itemActions, and
 * every item type except SearchItem starts a flow that is collected in the given scope, with
 * loaders that receive this builder and the item. refreshState publishes the values of itemActions
 * as a list into the state flow, but only when no entry is null, so one unready item holds back
 * the whole feed. Services come lazily from Logger4.lazySingleton, and several click actions point
 * back to methods of this class by name and descriptor.
 */
package unnamed;

import com.miretra.books.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class HomeFeedBuilder implements AutoCloseable {
   public boolean isClosed;
   /**
    * The configured items; besides seeding itemActions, the list is scanned again for BannerItem
    * when a BannerSummaryItem is built.
    */
   public final List items;
   public final AnalyticsContext dataSource;
   public final ScopeHandle scope;
   public final Router router;
   public final Lazy homeViewModelLazy;
   public final Lazy settingsLazy;
   public final Lazy analyticsLazy;
   public final Lazy sessionLazy;
   public final Lazy profileLazy;
   public final Lazy libraryLazy;
   public final Lazy bookmarksLazy;
   public final Lazy notesLazy;
   public final Lazy categoriesLazy;
   public final Lazy collectionsLazy;
   /**
    * Starts at ItemsArray.INSTANCE, the value the code elsewhere uses as the empty item list;
    * state is the same object, exposed through getState.
    */
   public final AtomicStateFlow mutableState;
   public final AtomicStateFlow state;
   /**
    * Maps each HomeItem to its current feed entry. A null value means not ready and blocks
    * refreshState, and a LinkedHashMap keeps insertion order, which sets the order of the
    * published list.
    */
   public final LinkedHashMap itemActions;
   /**
    * Built lazily from the config provider through CachedExplore; it is assigned last, after every
    * pipeline has been started.
    */
   public final LazyValue uiState;

   public HomeFeedBuilder(List items, AnalyticsContext dataSource, ScopeHandle scope, Router router) {
      // Only items and dataSource are null-checked; scope and router are stored as given.
      items.getClass();
      dataSource.getClass();

      this.items = items;
      this.dataSource = dataSource;
      this.scope = scope;
      this.router = router;
      this.homeViewModelLazy = Logger4.lazySingleton(AudioStore.class);
      this.settingsLazy = Logger4.lazySingleton(Handler2.class);
      this.analyticsLazy = Logger4.lazySingleton(Analytics.class);
      this.sessionLazy = Logger4.lazySingleton(SessionStore.class);
      this.profileLazy = Logger4.lazySingleton(ConfigProvider.class);
      this.libraryLazy = Logger4.lazySingleton(BookSource.class);
      this.bookmarksLazy = Logger4.lazySingleton(BookmarkProvider.class);
      this.notesLazy = Logger4.lazySingleton(NotesProvider.class);
      this.categoriesLazy = Logger4.lazySingleton(CategoryHolder.class);
      this.collectionsLazy = Logger4.lazySingleton(CollectionHolder.class);
      this.mutableState = StateFlowFactory.create(ItemsArray.INSTANCE);
      this.state = this.mutableState;
      LinkedHashMap actions = new LinkedHashMap<>();
      // Presized from the item count, with 10 as the default hint.
      ArrayList pairs = new ArrayList<>(CollectionOps.sizeHint(items, 10));

      for (Object element : items) {
         HomeItem item = (HomeItem) element;
         // Shown items start as VISIBLE and hidden ones as null, so a hidden item keeps the state
         // unpublished until its entry is replaced, for example through clearAction.
         pairs.add(new Pair(item, !item.isHidden() ? ItemVisibility.VISIBLE : null));
      }

      MapFactory.putPairsFromList(actions, pairs);
      this.itemActions = actions;

      // The loop walks the map, not the list, so equal items are handled once. Each branch builds
      // a Section header and a source flow, wraps the flow in a CachedSource with a type-specific
      // loader, merges that with a LocaleVoiceoverLambda and collects it in scope.
      for (Map.Entry entry : (Set<Map.Entry>) this.itemActions.entrySet()) {
         HomeItem item = (HomeItem) entry.getKey();
         if (item instanceof BannerItem) {
            BannerItem banner = (BannerItem) item;
            String text = banner.text;
            TextValue textValue = text != null ? new TextValue(text) : null;
            // The title uses only the banner's own text; unlike the recommendations, categories
            // and collections branches, no string resource is passed with it.
            FirstNonEmptyText title = new FirstNonEmptyText(null, textValue, 1);
            boolean showButton = banner.showButton;
            Object[] noArgs = new Object[0];
            TextResource hideText = new TextResource(R.string.hide, noArgs);
            FirstNonEmptyText hideButton = new FirstNonEmptyText(hideText, null, 2);
            // The method is named by string and descriptor, so renaming onBannersHideAction means
            // changing both strings here.
            ClickAction hideAction = new ClickAction(0, this, HomeFeedBuilder.class, "onBannersHideAction", "onBannersHideAction()V", 0, (byte) 18);
            Section section = new Section(null, title, hideButton, showButton, hideAction, 7);
            BaseBanners banners = new BaseBanners(section);
            // The casts assume the Handler2 singleton is an AccessProvider whose access is an
            // AppPreferences; anything else throws ClassCastException.
            AppPreferences preferences = (AppPreferences) ((AccessProvider) (Handler2) this.settingsLazy.getValue()).access;
            Flow preferencesFlow = preferences.getDs2(preferences.context).getFlow();
            TaggedCollectorFlow tagged = new TaggedCollectorFlow(preferencesFlow, preferences, (byte) 1);
            // The tagged preferences flow goes through combineWithActions, with the same banner
            // passed as both the home item and the banner item.
            ConfigSource2 source = this.combineWithActions(new ActionFlowFunction(tagged, this, banner, (byte) 3), banner, banner);
            BannerLoader loader = new BannerLoader(this, banner, banners, section, null, (byte) 1);
            CachedSource cached = new CachedSource(source, loader, (byte) 3);
            LocaleVoiceoverLambda lambda = new LocaleVoiceoverLambda(this, banner, null, (byte) 6);
            Flows.collectIn(new MergedSource(cached, lambda, (byte) 1), this.scope);
         } else if (item instanceof BannerSummaryItem) {
            BannerSummaryItem summary = (BannerSummaryItem) item;
            ArrayList bannerItems = new ArrayList<>();
            for (Object element : this.items) {
               if (element instanceof BannerItem) {
                  bannerItems.add(element);
               }
            }

            // This takes the first BannerItem of the whole configured list; when there is none,
            // the summary gets no pipeline and its entry keeps its initial value.
            BannerItem firstBanner = (BannerItem) CollectionsKt.firstOrNull(bannerItems);
            if (firstBanner == null) {
               continue;
            }

            String text = firstBanner.text;
            TextValue textValue = text != null ? new TextValue(text) : null;
            FirstNonEmptyText title = new FirstNonEmptyText(null, textValue, 1);
            Section section = new Section(null, title, null, false, null, 87);
            BaseBanners banners = new BaseBanners(section);
            AppPreferences preferences = (AppPreferences) ((AccessProvider) (Handler2) this.settingsLazy.getValue()).access;
            Flow preferencesFlow = preferences.getDs2(preferences.context).getFlow();
            TaggedCollectorFlow tagged = new TaggedCollectorFlow(preferencesFlow, preferences, (byte) 1);
            // Here the summary is the home item and the first banner supplies the banner data, so
            // actions are tied to the summary's entry.
            ConfigSource2 source = this.combineWithActions(new ActionFlowFunction(tagged, this, summary, (byte) 4), summary, firstBanner);
            ItemLoader loader = new ItemLoader(this, summary, banners, section, firstBanner, null);
            CachedSource cached = new CachedSource(source, loader, (byte) 3);
            LocaleVoiceoverLambda lambda = new LocaleVoiceoverLambda(this, summary, null, (byte) 7);
            Flows.collectIn(new MergedSource(cached, lambda, (byte) 1), this.scope);
         } else if (item instanceof RecommendationsItem) {
            RecommendationsItem recommendations = (RecommendationsItem) item;
            Object[] noArgs = new Object[0];
            TextResource titleText = new TextResource(R.string.explore_books_new_title, noArgs);
            String text = recommendations.text;
            TextValue textValue = text != null ? new TextValue(text) : null;
            FirstNonEmptyText title = new FirstNonEmptyText(titleText, textValue);
            Section section = new Section(title, null, null, false, null, 126);
            BooksSection booksSection = new BooksSection(section);
            // Recent books come from the HomeViewModel; when shuffled is set they first pass
            // through RecommendationsSuspendLambda.
            Flow books = ((HomeViewModel) (AudioStore) this.homeViewModelLazy.getValue()).observeRecentBooks();
            if (recommendations.shuffled) {
               HomeViewModel viewModel = (HomeViewModel) (AudioStore) this.homeViewModelLazy.getValue();
               viewModel.getClass();
               MessageSend message = new MessageSend((byte) 6);
               // The shuffle step is the same for recommendations and book lists: a MessageSend
               // with kind 6 on the same view model.
               books = Flows.wrapFlow(FlowOperators.applyFlow(books, new RecommendationsSuspendLambda((byte) 0, null, viewModel, message)));
            }

            DispatchingFlow dispatching = new DispatchingFlow(books, recommendations, (byte) 9);
            SectionLoader loader = new SectionLoader(this, recommendations, booksSection, null, (byte) 2);
            CachedSource cached = new CachedSource(dispatching, loader, (byte) 3);
            LocaleVoiceoverLambda lambda = new LocaleVoiceoverLambda(this, recommendations, null, (byte) 9);
            Flows.collectIn(new MergedSource(cached, lambda, (byte) 1), this.scope);
         } else if (item instanceof BookListItem) {
            BookListItem bookList = (BookListItem) item;
            String text = bookList.text;
            TextValue textValue = text != null ? new TextValue(text) : null;
            FirstNonEmptyText title = new FirstNonEmptyText(null, textValue, 1);
            String secondaryText = bookList.secondaryText;
            TextValue secondaryValue = secondaryText != null ? new TextValue(secondaryText) : null;
            FirstNonEmptyText subtitle = new FirstNonEmptyText(null, secondaryValue, 1);
            Section section = new Section(title, subtitle, null, false, null, 118);
            BooksSection booksSection = new BooksSection(section);
            AudioStore store = (AudioStore) this.homeViewModelLazy.getValue();
            List bookIds = bookList.bookIds;
            // Books are observed by the configured ids rather than from the recent list.
            Flow books = ((HomeViewModel) store).observeBooksSorted(bookIds);
            if (bookList.shuffled) {
               HomeViewModel viewModel = (HomeViewModel) (AudioStore) this.homeViewModelLazy.getValue();
               viewModel.getClass();
               MessageSend message = new MessageSend((byte) 6);
               books = Flows.wrapFlow(FlowOperators.applyFlow(books, new RecommendationsSuspendLambda((byte) 0, null, viewModel, message)));
            }

            SectionLoader loader = new SectionLoader(this, bookList, booksSection, null, (byte) 1);
            CachedSource cached = new CachedSource(books, loader, (byte) 3);
            LocaleVoiceoverLambda lambda = new LocaleVoiceoverLambda(this, bookList, null, (byte) 8);
            Flows.collectIn(new MergedSource(cached, lambda, (byte) 1), this.scope);
            // refreshOnLoad launches a separate coroutine in scope, in addition to the collection
            // started just above.
            if (bookList.refreshOnLoad) {
               Coroutines.launch(this.scope, null, null, new Main((byte) 26, null, this, bookList), 3);
            }
         } else if (item instanceof CategoriesItem) {
            CategoriesItem categories = (CategoriesItem) item;
            Object[] noArgs = new Object[0];
            TextResource titleText = new TextResource(R.string.explore_categories_title, noArgs);
            String text = categories.text;
            TextValue textValue = text != null ? new TextValue(text) : null;
            FirstNonEmptyText title = new FirstNonEmptyText(titleText, textValue);
            String secondaryText = categories.secondaryText;
            TextValue secondaryValue = secondaryText != null ? new TextValue(secondaryText) : null;
            FirstNonEmptyText subtitle = new FirstNonEmptyText(null, secondaryValue, 1);
            Section section = new Section(title, subtitle, null, false, null, 118);
            int rowsCount = categories.rowsCount;
            ListItemContainer onCategory = new ListItemContainer(1, this, HomeFeedBuilder.class, "onCategoryAction",
                    "onCategoryAction(Lproject/entity/CategorySnippet;)V", 0, (byte) 22);
            ItemsArray emptyItems = ItemsArray.INSTANCE;
            // The section starts with the empty ItemsArray as its items, and rowsCount is taken
            // from the config.
            CategoriesSection categoriesSection = new CategoriesSection(section, emptyItems, rowsCount, onCategory);
            CategoryRepository repository = (CategoryRepository) (CategoryHolder) this.categoriesLazy.getValue();
            BookSource source = repository.source;
            DispatchFunction3 mapper = new DispatchFunction3(repository, (byte) 0);
            // Categories come from the repository's BookSource mapped through DispatchFunction3
            // and combined with ItemRank.CATEGORIES.
            Flow categoriesFlow = Flows.wrapFlow(FlowJoins.combine(((BookSourceImpl) source).map(mapper), ItemRank.CATEGORIES));
            SectionLoader loader = new SectionLoader(this, categories, categoriesSection, null, (byte) 3);
            CachedSource cached = new CachedSource(categoriesFlow, loader, (byte) 3);
            LocaleVoiceoverLambda lambda = new LocaleVoiceoverLambda(this, categories, null, (byte) 10);
            Flows.collectIn(new MergedSource(cached, lambda, (byte) 1), this.scope);
         } else if (item instanceof CollectionsItem) {
            CollectionsItem collections = (CollectionsItem) item;
            Object[] noArgs = new Object[0];
            TextResource titleText = new TextResource(R.string.explore_collections_title, noArgs);
            String text = collections.text;
            TextValue textValue = text != null ? new TextValue(text) : null;
            FirstNonEmptyText title = new FirstNonEmptyText(titleText, textValue);
            String secondaryText = collections.secondaryText;
            TextValue secondaryValue = secondaryText != null ? new TextValue(secondaryText) : null;
            FirstNonEmptyText subtitle = new FirstNonEmptyText(null, secondaryValue, 1);
            Section section = new Section(title, subtitle, null, false, null, 118);
            ListItemContainer onCollection = new ListItemContainer(1, this, HomeFeedBuilder.class, "onCollectionAction",
                    "onCollectionAction(Lproject/entity/CollectionSnippet;)V", 0, (byte) 23);
            ItemsArray emptyItems = ItemsArray.INSTANCE;
            CollectionsSection collectionsSection = new CollectionsSection(section, emptyItems, onCollection);
            // Collections come straight from the CardController singleton, with no extra mapping.
            Flow collectionsFlow = ((CardController) (CollectionHolder) this.collectionsLazy.getValue()).collectionsFlow();
            SectionLoader loader = new SectionLoader(this, collections, collectionsSection, null, (byte) 4);
            CachedSource cached = new CachedSource(collectionsFlow, loader, (byte) 3);
            LocaleVoiceoverLambda lambda = new LocaleVoiceoverLambda(this, collections, null, (byte) 11);
            Flows.collectIn(new MergedSource(cached, lambda, (byte) 1), this.scope);
         } else if (item instanceof SearchItem) {
            SearchItem search = (SearchItem) item;
            // The method is named by string and descriptor, so renaming onSearchAction means
            // changing both strings here.
            ClickAction onSearch = new ClickAction(0, this, HomeFeedBuilder.class, "onSearchAction", "onSearchAction()V", 0, (byte) 19);
            SearchAction searchAction = new SearchAction(onSearch);
            LinkedHashMap actionsMap = this.itemActions;
            // An already stored search action is kept instead of the new one
            FeedEntry current = (FeedEntry) actionsMap.get(search);
            if (current == null) {
               current = searchAction;
            }

            // Any entry that is not a SearchAction is dropped; for example a VISIBLE entry becomes
            // null here, so the new action is stored.
            if (!(current instanceof SearchAction)) {
               current = null;
            }

            SearchAction existing = (SearchAction) current;
            if (existing != null) {
               searchAction = existing;
            }

            // search is already a key, so this put only replaces a value and is not a structural
            // change, which keeps the surrounding entrySet iteration valid.
            actionsMap.put(search, searchAction);
            // Search has no data flow, so its entry is ready at once and the state is republished
            // now.
            this.refreshState();
         } else {
            // Any other HomeItem subtype is rejected; if throwUnreachable returns, throw null
            // raises a NullPointerException.
            Assertions2.throwUnreachable();
            throw null;
         }
      }

      ConfigProvider provider = (ConfigProvider) this.profileLazy.getValue();
      this.uiState = LazyFactory.create(new CachedExplore(provider, (byte) 6));
   }

   /**
    * Maps each Banner2 to a feed entry carrying its click action, in input order.
    * InfographicsBanner gets the resend action when isTickEnabled is true and the buy action
    * otherwise. An unknown banner type reaches throwUnreachable, and if that returns, the method
    * returns null instead of a partial list.
    */
   public final ArrayList buildItems(List banners, boolean isTickEnabled) {
      ArrayList result = new ArrayList<>(CollectionOps.sizeHint(banners, 10));

      for (Banner2 banner : (List<Banner2>) banners) {
         if (banner instanceof ClickableBanner) {
            // ClickableBanner uses a BannerClickAction bound to this builder instead of a method
            // named by string.
            result.add(new ClickActionWrapper(new BannerClickAction(this, (byte) 24)));
            continue;
         }

         if (banner instanceof GiftHeadwayBanner) {
            result.add(new GiftHeadway(new ClickAction(0, this, HomeFeedBuilder.class, "onBannerGiftHeadwayClickAction",
                    "onBannerGiftHeadwayClickAction()V", 0, (byte) 14)));
            continue;
         }

         if (banner instanceof InfographicsBanner) {
            result.add(new Infographics2(isTickEnabled
                    ? new ClickAction(0, this, HomeFeedBuilder.class, "onBannerInfographicsResendClickAction",
                    "onBannerInfographicsResendClickAction()V", 0, (byte) 15)
                    : new ClickAction(0, this, HomeFeedBuilder.class, "onBannerInfographicsBuyClickAction",
                    "onBannerInfographicsBuyClickAction()V", 0, (byte) 16)));
            continue;
         }

         Assertions2.throwUnreachable();
         result = null;
         break;
      }

      return result;
   }

   /**
    * Does nothing; the collections and coroutines started in scope are not stopped here.
    */
   @Override
   public final void close() {
   }

   public final Analytics getAnalytics() {
      return (Analytics) this.analyticsLazy.getValue();
   }

   public final AtomicStateFlow getState() {
      return this.state;
   }

   /**
    * The compare-and-set loop rereads the current value on each try, so an update that lands
    * between the read and the write causes a retry instead of being overwritten. The new list is
    * built from actions on every attempt, so it also picks up entries changed during the retry.
    */
   public final void refreshState() {
      Collection actions = this.itemActions.values();
      // Publishes only once every item has an entry
      if (!actions.contains(null)) {
         AtomicStateFlow stateFlow;
         Object current;
         do {
            stateFlow = this.mutableState;
            Object value;
            current = value = stateFlow.getValue();
            List list = (List) value;
         } while (!stateFlow.compareAndSet(current, CollectionsKt.J((Iterable) actions)));
      }
   }

   /**
    * Runs the flow through HomeWidgetLoader, then a DispatchingFlow keyed by the banner item, then
    * an ActionFlowFunction for the home item, and finally applies BannerActionLambda, which also
    * receives the original unprocessed flow.
    */
   public final ConfigSource2 combineWithActions(Flow flow, HomeItem homeItem, BannerItem bannerItem) {
      ConfigSource2 withWidgets = FlowOperators.applyFlow(flow, new HomeWidgetLoader(null, this, (byte) 1));
      DispatchingFlow dispatching = new DispatchingFlow(withWidgets, bannerItem, (byte) 10);
      return FlowOperators.applyFlow(new ActionFlowFunction(dispatching, this, homeItem, (byte) 5),
              new BannerActionLambda(null, this, flow, homeItem, bannerItem));
   }

   /**
    * Marking an item VISIBLE removes a null entry, so if every other entry is set, the call
    * releases the feed that was held back.
    */
   public final void clearAction(HomeItem item) {
      this.itemActions.put(item, ItemVisibility.VISIBLE);
      this.refreshState();
   }
}
