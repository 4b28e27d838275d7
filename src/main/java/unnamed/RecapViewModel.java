package unnamed;

import android.content.Intent;

import java.util.List;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import project.analytics.events.HeadwayContext;
import project.entity.book.Book;

/** View model for the recap screen. */
public final class RecapViewModel extends LifecycleAwareComponent {

  /** The highlights kept of the recap's books. */
  public final HighlightsStore bookRepository;

  /** Builds the intent used for sharing. */
  public final ShareIntentFactory shareHelper;

  /** The [Analytics] dependency for analytics tracking. */
  public final Analytics dispatcher;

  /** Reads the ids and position from the screen arguments. */
  public final ArgsReader stateHolder;

  /** Holds the first id of the recap. */
  public final MutableStateFlow<String> titleFlow;

  /** Holds whether the recap is shown after the summary. */
  public final MutableStateFlow<Boolean> afterSummaryFlow;

  /** State built from the observed summaries. */
  public final StateFlow<List<BookRecap>> summaryFlow;

  /** The intro over the covers of the recap's books. */
  public final Flow<RecapIntroState> cachedCards;

  /** Combined flow providing all data required by the UI. */
  public final Flow<Object> combinedState;

  /** State whose current value is read when sharing or opening an item. */
  public final StateFlow<Object> ctaFlow;

  /** The flow of intents to be started by the screen. */
  public final MutableSharedFlow<Intent> actions;

  /** The public flow of intents to be started by the screen. */
  public final SharedFlow<Intent> actionsFlow;

  /** Indicates whether the user has navigated away from the recap screen. */
  public boolean isNavigated;

  /** Creates a new instance of the recap view model. */
  public RecapViewModel(
      final SavedStateHandle paymentLandingArgs,
      final SummarySource summarySource,
      final AudioStore store,
      final ShareIntentFactory shareHelper,
      final HighlightsStore bookRepository,
      final Analytics dispatcher) {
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

    // The title starts as the first of the ids and is replaced by title actions in
    // handleAction.
    this.titleFlow = StateFlowKt.MutableStateFlow(CollectionsKt.first(stateHolder.getIds()));

    RecapPosition position = stateHolder.getPosition();
    RecapPosition expected = RecapPosition.AFTER_SUMMARY;
    // This is true only for the after-summary position; action case 1 later forces it to false.
    this.afterSummaryFlow = StateFlowKt.MutableStateFlow(position == expected);

    SummarySourceImpl summarySourceImpl = (SummarySourceImpl) summarySource;
    Flow<List<BookRecap>> summaries = summarySourceImpl.observe(stateHolder.getIds());
    // Summary and book states start as null until their observed flows emit.
    this.summaryFlow = runAsync(summaries, null);

    Flow<List<TextSegmentSource>> books = bookRepository.observeBooks(stateHolder.getIds());
    StateFlow<List<TextSegmentSource>> bookListStateFlow = runAsync(books, null);

    Flow<List<Book>> tagListFlow = ((DefaultAudioStore) store).observeTags(stateHolder.getIds());
    this.cachedCards = RecapPartsKt.introOf(tagListFlow);

    ReviewListMapper mapper = new ReviewListMapper(this);
    // This must come after summaryFlow and titleFlow are assigned, or null fields would be passed
    // in.
    this.combinedState = FlowKt.combine(this.summaryFlow, bookListStateFlow, this.titleFlow, mapper);

    // The initial value depends on afterSummaryFlow at construction: an intro over no covers yet
    // when it is true, otherwise NoItemsState.
    this.ctaFlow =
        runAsync(
            RecapPartsKt.recapStates(this),
            this.afterSummaryFlow.getValue().booleanValue()
                ? new RecapIntroState(EmptyList.INSTANCE)
                : NoItemsState.INSTANCE);

    // actions is exposed only through actionsFlow; share intents are sent into it from
    // handleAction.
    this.actions = SharedFlowKt.MutableSharedFlow(0, 7, BufferOverflow.SUSPEND);
    this.actionsFlow = FlowKt.asSharedFlow(this.actions);
  }

  /** Handles the specified [RecapAction]. */
  public final void handleAction(final RecapAction action) {
    int actionType = ParcelListHelper.actionIndex(action);
    RecapExit fallback = RecapExit.DEFAULT;
    ArgsReader holder = this.stateHolder;
    StateFlow<Object> bookListFlow = this.ctaFlow;
    Dispatcher value = null;
    Analytics dispatcher = this.dispatcher;
    AnalyticsContext context = getContext();

    switch (actionType) {
      case 0:
        {
          ReadingEventRequest closingEvent = new ReadingEventRequest(context, holder.getIds(), (byte) 3);
          JourneyHostKt.trackEvent(closingEvent, dispatcher);
          // isNavigated lets finish run at most once even if both close and swipe arrive, but the
          // event is tracked on every call.
          if (!this.isNavigated) {
            this.isNavigated = true;
            navigate(context, fallback);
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
          } while (!this.afterSummaryFlow.compareAndSet((Boolean) currentVal, Boolean.FALSE));
          break;
        }
      case 2:
        {
          Object existingTitle;
          do {
            existingTitle = this.titleFlow.getValue();
          } while (!this.titleFlow.compareAndSet((String) existingTitle, ((TitleAction) action).getTitle()));
          break;
        }
      case 3:
        {
          ListItem data = ((ShareAction) action).getItem();
          Object state = bookListFlow.getValue();
          RecapEntry namedState = state instanceof RecapEntry ? (RecapEntry) state : null;
          // Sharing needs both a loaded item in ctaFlow and a result on the action; if either is
          // missing, nothing is tracked or sent.
          if (namedState != null) {
            Dispatcher provider = namedState.getItem();
            if (provider == null) {
              break;
            }
            TextSegmentSource inactive = data.getHighlight();
            if (inactive == null) {
              break;
            }
            PurchaseEvent event =
                new PurchaseEvent(context, provider, inactive.getText(), (byte) 1);
            JourneyHostKt.trackEvent(event, dispatcher);

            Dispatcher backgroundItem = provider;

            String title = inactive.getText();
            ShareIntentFactoryImpl shareHelper = (ShareIntentFactoryImpl) this.shareHelper;

            String text = StringsKt.trim((CharSequence) title).toString();

            Intent intent =
                Intent.createChooser(
                    ShareIntentFactoryImpl.createShareIntent(
                        ShareIntentFactoryImpl.buildShareData(
                            shareHelper.linkSource,
                            shareHelper.linkConfig,
                            backgroundItem,
                            text,
                            shareHelper.userProvider.customerUserId())),
                    null);
            // The chooser intent is only emitted for the screen to start; this method does not
            // start it.
            this.actions.tryEmit(intent);
          }
          break;
        }
      case 4:
        {
          TextSegmentSource book = ((SelectItemAction) action).getItem().getHighlight();
          // Unlike sharing, selection goes on without a loaded ctaFlow item, and the event then
          // carries null.
          if (book == null) {
            break;
          }
          Object providerState = bookListFlow.getValue();
          RecapEntry namedEntry =
              providerState instanceof RecapEntry ? (RecapEntry) providerState : null;
          if (namedEntry != null) {
            value = namedEntry.getItem();
          }
          PurchaseEvent purchaseEvent =
              new PurchaseEvent(context, value, book.getText(), (byte) 0);
          JourneyHostKt.trackEvent(purchaseEvent, dispatcher);

          PaymentPlansListener initializer =
              new PaymentPlansListener((byte) 16, null, this, book);
          CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, initializer, 3);
          break;
        }
      case 5:
        {
          TextSegmentSource displayedBook = ((ItemInfoAction) action).getItem().getHighlight();
          if (displayedBook == null) {
            break;
          }
          Object nullableState = bookListFlow.getValue();
          RecapEntry entry = nullableState instanceof RecapEntry ? (RecapEntry) nullableState : null;
          if (entry != null) {
            value = entry.getItem();
          }
          HighlightDeletedEvent infoEvent =
              new HighlightDeletedEvent(context, displayedBook.getId(), value, displayedBook.getText());
          JourneyHostKt.trackEvent(infoEvent, dispatcher);

          HighlightsStore repo = this.bookRepository;
          // It opens nothing; it tracks the deletion and removes the highlight kept under its id.
          repo.remove(displayedBook.getId()).subscribe();
          break;
        }
      case 6:
        {
          ReadingEventRequest swipeEvent = new ReadingEventRequest(context, holder.getIds(), (byte) 4);
          JourneyHostKt.trackEvent(swipeEvent, dispatcher);
          if (!this.isNavigated) {
            this.isNavigated = true;
            navigate(context, fallback);
          }
          break;
        }
      default:
        // Action indices outside 0 to 6 are treated as impossible.
        throw new NoWhenBranchMatchedException();
    }
  }
}
