package unnamed;

import android.content.Intent;

import kotlin.collections.CollectionsKt;

import project.analytics.events.HeadwayContext;

/** View model for the recap screen. */
public final class RecapViewModel extends LifecycleAwareComponent {

  /** The [BookRepository3] dependency. */
  public final BookRepository3 bookRepository;

  /** Builds the intent used for sharing. */
  public final ShareIntentFactory shareHelper;

  /** The [Dispatcher2] dependency for analytics tracking. */
  public final Dispatcher2 dispatcher;

  /** Reads the ids and position from the screen arguments. */
  public final ArgsReader stateHolder;

  /** Holds the first id of the recap. */
  public final i9d titleFlow;

  /** Holds whether the recap is shown after the summary. */
  public final i9d afterSummaryFlow;

  /** State built from the observed summaries. */
  public final BookListFlow summaryFlow;

  /** Wraps the observed tags. */
  public final WrappedFlow cachedCards;

  /** Combined flow providing all data required by the UI. */
  public final e90 combinedState;

  /** State whose current value is read when sharing or opening an item. */
  public final BookListFlow ctaFlow;

  /** The flow of intents to be started by the screen. */
  public final qw1 actions;

  /** The public flow of intents to be started by the screen. */
  public final hb2 actionsFlow;

  /** Indicates whether the user has navigated away from the recap screen. */
  public boolean isNavigated;

  /** Creates a new instance of the recap view model. */
  public RecapViewModel(
      final PaymentLandingArgs paymentLandingArgs,
      final SummarySource summarySource,
      final AudioStore store,
      final ShareIntentFactory shareHelper,
      final BookRepository3 bookRepository,
      final Dispatcher2 dispatcher) {
    super(HeadwayContext.RECAP, paymentLandingArgs);
    // Each dependency is null-checked here; getClass() throws NullPointerException on a null
    // argument.
    paymentLandingArgs.getClass();
    summarySource.getClass();
    store.getClass();
    shareHelper.getClass();
    bookRepository.getClass();
    dispatcher.getClass();

    this.shareHelper = shareHelper;
    this.bookRepository = bookRepository;
    this.dispatcher = dispatcher;

    // Ids and position are read from the screen arguments through stateHolder, which is used
    // several times below.
    this.stateHolder = new ArgsReader(paymentLandingArgs, (byte) 19);

    ReadingEventRequest openEvent =
        new ReadingEventRequest(
            getContext(), stateHolder.getIds(), (byte) 5);
    // The open event is tracked once per view model, before any flow is built.
    dispatcher.track(openEvent);

    // The title starts as CollectionsKt.L of the ids and is replaced by title actions in
    // handleAction.
    this.titleFlow = csf.i(CollectionsKt.L(stateHolder.getIds()));

    RecapPosition position = stateHolder.getPosition();
    RecapPosition expected = RecapPosition.AFTER_SUMMARY;
    // This is true only for the after-summary position; action case 1 later forces it to false.
    this.afterSummaryFlow = csf.i(position == expected);

    SummarySourceImpl summarySourceImpl = (SummarySourceImpl) summarySource;
    cz4 summaries = summarySourceImpl.observe(stateHolder.getIds());
    MapperLambda summaryMapper = new MapperLambda((byte) 25);
    // Summary and book states start as null until their observed flows emit.
    this.summaryFlow = collectAsState(new MappingFlow(summaries, summaryMapper, (byte) 1), null);

    cz4 books = ((BookRepositoryImpl2) bookRepository).observeBooks(stateHolder.getIds());
    MapperLambda bookMapper = new MapperLambda((byte) 24);
    BookListFlow bookListStateFlow =
        collectAsState(new MappingFlow(books, bookMapper, (byte) 1), null);

    cz4 tagListFlow = ((AudioStoreImpl) store).observeTags(stateHolder.getIds());
    this.cachedCards = new WrappedFlow(tagListFlow, (byte) 18);

    ReviewListMapper mapper = new ReviewListMapper(this, null);
    // This must come after summaryFlow and titleFlow are assigned, or null fields would be passed
    // in.
    this.combinedState = s59.g(this.summaryFlow, bookListStateFlow, this.titleFlow, mapper);

    SuspendTaskLambda3 ctaUpdater = new SuspendTaskLambda3(null, this, (byte) 13);
    // The initial value depends on afterSummaryFlow at construction: an item list built from gc4.a
    // when it is true, otherwise NoItemsState.
    this.ctaFlow =
        collectAsStateWithInitial(
            k05.b(this.afterSummaryFlow, ctaUpdater),
            ((Boolean) this.afterSummaryFlow.getValue()).booleanValue()
                ? new ItemList2(gc4.a)
                : NoItemsState.INSTANCE);

    // actions is exposed only through actionsFlow; share intents are sent into it from
    // handleAction.
    this.actions = kf3.a(0, 7, null);
    this.actionsFlow = qw2.U(this.actions);

    FlowWrapper flowWrapper = new FlowWrapper(this.ctaFlow, (byte) 8);
    SwitchingFlow switchingFlow =
        new SwitchingFlow(flowWrapper, (byte) 11);
    cz4 flowMapped = j73.s(switchingFlow);
    SuspendBlock suspendBlock =
        new SuspendBlock(summarySourceImpl, null, (byte) 3);
    TransformingFlow3 nxaFlow =
        new TransformingFlow3(flowMapped, suspendBlock, (byte) 3);
    j73.z(nxaFlow, cm.L(this));

    EncryptionManager3 tagUpdaterLambda =
        new EncryptionManager3(this, null, (byte) 5);
    xze.Z(cm.L(this), null, null, tagUpdaterLambda, 3);
  }

  /** Handles the specified [RecapAction]. */
  public final void handleAction(final RecapAction action) {
    int actionType = ParcelListHelper.actionIndex(action);
    RecapExit fallback = RecapExit.DEFAULT;
    ArgsReader holder = this.stateHolder;
    BookListFlow bookListFlow = this.ctaFlow;
    ReviewItemValue value = null;
    Dispatcher2 dispatcher = this.dispatcher;
    AnalyticsContext context = this.baseContext;

    switch (actionType) {
      case 0:
        {
          ReadingEventRequest closingEvent = new ReadingEventRequest(context, holder.getIds(), (byte) 3);
          CoroutineHelper.trackEvent(closingEvent, dispatcher);
          // isNavigated lets finish run at most once even if both close and swipe arrive, but the
          // event is tracked on every call.
          if (!this.isNavigated) {
            this.isNavigated = true;
            finish(context, fallback);
          }
          break;
        }
      case 1:
        {
          Object currentVal;
          // The loop retries until the swap from the value just read succeeds, so a concurrent
          // update is not overwritten.
          do {
            currentVal = this.afterSummaryFlow.getValue();
          } while (!this.afterSummaryFlow.k(currentVal, Boolean.FALSE));
          break;
        }
      case 2:
        {
          Object existingTitle;
          do {
            existingTitle = this.titleFlow.getValue();
          } while (!this.titleFlow.k(existingTitle, ((TitleAction) action).getTitle()));
          break;
        }
      case 3:
        {
          ResultHolder data = ((ShareAction) action).getItem();
          Object state = bookListFlow.state.getValue();
          NamedEntry namedState = state instanceof NamedEntry ? (NamedEntry) state : null;
          // Sharing needs both a loaded item in ctaFlow and a result on the action; if either is
          // missing, nothing is tracked or sent.
          if (namedState != null) {
            ReviewItemValue provider = namedState.getItem();
            if (provider == null) {
              break;
            }
            BookResult2 inactive = data.getResult();
            if (inactive == null) {
              break;
            }
            PurchaseEvent event =
                new PurchaseEvent(context, provider, inactive.getText(), (byte) 1);
            CoroutineHelper.trackEvent(event, dispatcher);

            ShareItem backgroundItem = DialogUtils.toShareItem(provider);

            String title = inactive.getText();
            ShareIntentFactoryImpl shareHelper = (ShareIntentFactoryImpl) this.shareHelper;

            String text = ns8.z(title).toString();

            Intent intent =
                Intent.createChooser(
                    ShareIntentFactoryImpl.createShareIntent(
                        AppUtil.buildShareData(
                            shareHelper.linkSource,
                            shareHelper.linkConfig,
                            backgroundItem,
                            new LinkParams().build(),
                            text,
                            ((UserRepositoryImpl) shareHelper.userProvider).getCurrentUid())),
                    null);
            // The chooser intent is only emitted for the screen to start; this method does not
            // start it.
            this.actions.l(intent);
          }
          break;
        }
      case 4:
        {
          BookResult2 book = ((SelectItemAction) action).getItem().getResult();
          // Unlike sharing, selection goes on without a loaded ctaFlow item, and the event then
          // carries null.
          if (book == null) {
            break;
          }
          Object providerState = bookListFlow.state.getValue();
          NamedEntry namedEntry =
              providerState instanceof NamedEntry ? (NamedEntry) providerState : null;
          if (namedEntry != null) {
            value = namedEntry.getItem();
          }
          PurchaseEvent purchaseEvent =
              new PurchaseEvent(context, value, book.getText(), (byte) 0);
          CoroutineHelper.trackEvent(purchaseEvent, dispatcher);

          PaymentPlansListener initializer =
              new PaymentPlansListener((byte) 16, null, this, book);
          xze.Z(cm.L(this), null, null, initializer, 3);
          break;
        }
      case 5:
        {
          BookResult2 displayedBook = ((ItemInfoAction) action).getItem().getResult();
          if (displayedBook == null) {
            break;
          }
          Object nullableState = bookListFlow.state.getValue();
          NamedEntry entry = nullableState instanceof NamedEntry ? (NamedEntry) nullableState : null;
          if (entry != null) {
            value = entry.getItem();
          }
          AnalyticsEvent3 infoEvent =
              new AnalyticsEvent3(context, displayedBook.getId(), value, displayedBook.getText());
          CoroutineHelper.trackEvent(infoEvent, dispatcher);

          BookRepositoryImpl2 repo = (BookRepositoryImpl2) this.bookRepository;
          // Info opens nothing here; it only tracks the event and refreshes the book by its id.
          repo.refreshBook(displayedBook.getId());
          break;
        }
      case 6:
        {
          ReadingEventRequest swipeEvent = new ReadingEventRequest(context, holder.getIds(), (byte) 4);
          CoroutineHelper.trackEvent(swipeEvent, dispatcher);
          if (!this.isNavigated) {
            this.isNavigated = true;
            finish(context, fallback);
          }
          break;
        }
      default:
        // Action indices outside 0 to 6 are treated as impossible.
        Assertions.unreachable();
    }
  }
}
