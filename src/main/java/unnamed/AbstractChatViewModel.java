/*
 * Drives a chat-style screen: click events that come in through handleEvent become analytics calls
 * and posted actions, while a state pipeline feeds the UI. The constructor builds that pipeline in
 * order. _uiEvents is transformed by a ChatFlowHandler and combined with a RepositoryTask in a
 * CachedSource to form _stateFlow. stateFlow is then derived from a read-only view of _stateFlow
 * through a second ChatFlowHandler. The click branches read _stateFlow's current value for
 * analytics context, and onResume launches a session coroutine on every resume.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import project.analytics.events.HeadwayContext;
import kotlinx.coroutines.flow.Flow;

public abstract class AbstractChatViewModel extends LifecycleAwareComponent {
   /**
    * Backing channel for one-off events; consumers reach it only through eventFlow, which wraps
    * it.
    */
   public final EventChannel _eventFlow;

   public final NotesFlow eventFlow;
   public final LoginParams params;
   public final ChatRepository repository;
   public final Dispatcher2 analyticsTracker;
   public final PrefetchRequest _uiEvents;
   public ReadingStatus currentJob;
   public boolean hasPendingUpdate;
   public final BookListFlow _stateFlow;
   public final BookListFlow stateFlow;

   public AbstractChatViewModel(HeadwayContext context, PaymentLandingArgs args, LoginParams params, ChatRepository repository, Dispatcher2 analyticsTracker) {
      super(context, args);
      this.params = params;
      this.repository = repository;
      this.analyticsTracker = analyticsTracker;
      this._eventFlow = ChannelFactory.create(-2, 6, null);
      this.eventFlow = MiscUtils.wrapAsFlow(this._eventFlow);
      this._uiEvents = PluginExceptions.createSharedFlow(0, 0, null, 7);
      Flow uiEventFlow = ResourceDisposer.share(FlowOps.transform(this._uiEvents, new ChatFlowHandler(null, this, (byte) 0)));
      RepositoryTask task = new RepositoryTask((byte) 5, null, this, context);
      // _stateFlow must be assigned before the next line, which wraps it; swapping the two
      // assignments would hand null to ReadOnlyStateFlow.
      this._stateFlow = this.createStateFlow(new CachedSource(uiEventFlow, task, (byte) 3), null);
      this.stateFlow = this.createStateFlow(ResourceDisposer.share(FlowOps.transform(new ReadOnlyStateFlow(this._stateFlow, (byte) 3), new ChatFlowHandler(null, this, (byte) 1))), null);
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.startSession();
   }

   /**
    * Casts params to SubscriptionStateRepository, so any other LoginParams throws
    * ClassCastException. The result combines the store's subscription state with remoteConfig
    * through a DispatchingFlow, which is then shared.
    */
   public Flow buildUiState() {
      SubscriptionStateRepository subscriptionRepository = (SubscriptionStateRepository) this.params;
      BookListFlow subscriptionState = ((SubscriptionStore) subscriptionRepository.store).state;
      AppState remoteConfig = subscriptionRepository.remoteConfig;
      return ResourceDisposer.share(FlowUtils.withStrategy(new DispatchingFlow(subscriptionState, remoteConfig, (byte) 16), FlowStrategy.DEFAULT));
   }

   /**
    * Not final, so subclasses can change what retry does; handleEvent routes every RetryEvent
    * here.
    */
   public void onRetryClicked() {
      RetryAction action = RetryAction.INSTANCE;
      this.postEvent(this.baseContext, action);
   }

   public void onCloseClicked() {
      CloseAction action = CloseAction.INSTANCE;
      this.postEvent(this.baseContext, action);
   }

   /**
    * Empty hook that subclasses can override; the book, text, audio, list and activity branches
    * call it before sending analytics.
    */
   public void onEventStarted() {
   }

   /**
    * Checks the event type in a fixed order, and anything unmatched is logged through
    * AppLog.unexpectedCase and dropped. In the book, text and audio branches the analytics call is
    * skipped while _stateFlow has no value yet, but the action is still posted.
    */
   public final void handleEvent(ChatEvent event) {
      if (event instanceof RetryEvent) {
         this.onRetryClicked();
         return;
      }
      if (event instanceof BookClickEvent) {
         BookClickEvent bookClick = (BookClickEvent) event;
         PositionResolver resolver = bookClick.positionResolver;
         String itemId = bookClick.itemId;
         this.onEventStarted();
         LibraryEvent value = (LibraryEvent) this._stateFlow.state.getValue();
         if (value != null) {
            Integer position = null;
            // A missing resolver leaves the position null in the analytics event, while the action
            // is still posted.
            if (resolver != null) {
               position = resolver.resolve(itemId);
            }
            CoroutineHelper.dispatchAnalytics(new AnalyticsEventParams(this.baseContext, value.bookId, value.title, itemId, position, 48), this.analyticsTracker);
         }
         this.postEvent(this.baseContext, new BookAction(itemId));
         return;
      }
      if (event instanceof TextClickEvent) {
         TextClickEvent textClick = (TextClickEvent) event;
         PositionResolver resolver = textClick.positionResolver;
         String itemId = textClick.itemId;
         this.onEventStarted();
         LibraryEvent value = (LibraryEvent) this._stateFlow.state.getValue();
         if (value != null) {
            Integer position = resolver.resolve(itemId);
            CoroutineHelper.dispatchAnalytics(new AnalyticsEventParams(this.baseContext, value.bookId, value.title, itemId, position, 48), this.analyticsTracker);
         }
         ContentKind kind = ContentKind.TEXT;
         this.postEvent(this.baseContext, new ContentAction(itemId, kind));
         return;
      }
      if (event instanceof AudioClickEvent) {
         AudioClickEvent audioClick = (AudioClickEvent) event;
         PositionResolver resolver = audioClick.positionResolver;
         String itemId = audioClick.itemId;
         this.onEventStarted();
         LibraryEvent value = (LibraryEvent) this._stateFlow.state.getValue();
         if (value != null) {
            Integer position = resolver.resolve(itemId);
            CoroutineHelper.dispatchAnalytics(new AnalyticsEventParams(this.baseContext, value.bookId, value.title, itemId, position, 48), this.analyticsTracker);
         }
         ContentKind kind = ContentKind.AUDIO;
         this.postEvent(this.baseContext, new ContentAction(itemId, kind));
         return;
      }
      // Everything here, the hook included, needs a current state whose slot holds at least one
      // book. For example, books a and b give ListAction([a.id, b.id]), while an empty or missing
      // list posts nothing.
      if (event instanceof ListClickEvent) {
         LibraryEvent value = (LibraryEvent) this._stateFlow.state.getValue();
         if (value != null) {
            ContentSlot slot = value.slot;
            if (slot != null) {
               Iterable books = slot.books;
               if (books != null) {
                  ArrayList ids = new ArrayList<>(CollectionUtils.sizeOrDefault(books, 10));
                  for (Book2 book : (Iterable<Book2>) books) {
                     ids.add(book.id);
                  }
                  if (!ids.isEmpty()) {
                     this.onEventStarted();
                     CoroutineHelper.dispatchAnalytics(new AnalyticsEventParams(this.baseContext, value.bookId, value.title, null, null, 216), this.analyticsTracker);
                     this.postEvent(this.baseContext, new ListAction(ids));
                  }
               }
            }
         }
         return;
      }
      if (!(event instanceof ActivityClickEvent)) {
         AppLog.unexpectedCase();
         return;
      }
      ActivityData data = ((ActivityClickEvent) event).data;
      List bookIds = data.bookIds;
      // Empty bookIds skip the hook, the analytics call and the action. When books are present the
      // action is posted even if there is no state value.
      if (!bookIds.isEmpty()) {
         this.onEventStarted();
         LibraryEvent value = (LibraryEvent) this._stateFlow.state.getValue();
         if (value != null) {
            CoroutineHelper.dispatchAnalytics(new AnalyticsEventParams(this.baseContext, value.bookId, value.title, null, null, 232), this.analyticsTracker);
         }
         this.postEvent(this.baseContext, new ActivityAction(data.quizId, data.bookIds));
      }
   }

   /**
    * Called from onResume, so each resume launches another coroutine in the scope returned by
    * CommonUtils3.getViewModelScope.
    */
   public final void startSession() {
      CoroutineLauncher.launch(CommonUtils3.getViewModelScope(this), null, null, new RiveWorkerCleanup(this, null, (byte) 1), 3);
   }
}
