/*
 * Wraps a one-argument callback around a receiver object and uses the kind byte to route each call
 * to one receiver-specific handler. The superclass stores the receiver, and each branch casts it
 * to the type that branch expects, so pairing a kind with a receiver of another type fails with
 * ClassCastException on the first call. Most branches null-check the argument, cast it and forward
 * it to an onAction, handleAction or similar method. The rest update text holders, switch survey
 * point views, trim event tables, track analytics or navigate. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.talsano.surveys.presentation.widget.MicroSurveyPointImage;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import project.analytics.events.HeadwayContext;

public final class DispatchingFunction extends ReflectiveFunctionReference implements Function1 {
    /**
     * Selects the branch in invoke: the values 0 to 28 each have their own case, and any other
     * value, 29 included, takes the default Pair branch.
     */
    public final byte kind;

    /**
     * Short form that fills in the superclass's reflection metadata for two callables, both with
     * arity 1. Kind 29 names MainTabsViewModel.onReadBookAction taking a Pair, and any other kind
     * names ErrorConsumer.invoke taking a Throwable. The metadata only describes the callable;
     * invoke still dispatches on kind, so among the other kinds only 2 reaches the ErrorConsumer
     * branch.
     */
    public DispatchingFunction(Object receiver, byte kind) {
        super(1, receiver, kind == 29
                        ? MainTabsViewModel.class
                        : ErrorConsumer.class,
                kind == 29
                        ? "onReadBookAction"
                        : "invoke",
                kind == 29
                        ? "onReadBookAction(Lkotlin/Pair;)V"
                        : "invoke(Ljava/lang/Throwable;)V",
                0);
        this.kind = kind;
    }

    /**
     * Full form for every other kind: the caller supplies arity, owner class, name, signature and
     * flags for the superclass, and must pick a kind whose branch casts to the receiver's real
     * type.
     */
    public DispatchingFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Casts obj to the type the chosen branch expects. An argument of the wrong type throws
     * ClassCastException, and a null argument throws NullPointerException in each branch that
     * calls getClass on it or unboxes it.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ScreenAction action = (ScreenAction) obj;
                // getClass is called only to throw on a null action before the receiver is
                // reached.
                action.getClass();
                ((ScreenViewModel) this.receiver).onAction(action);
                return Unit.INSTANCE;
            case 1:
                Set tableIds = (Set) obj;
                tableIds.getClass();

                ListenerRegistry listIdWrapper = (ListenerRegistry) this.receiver;
                List list = null;
                // The listener values are read while the lock is held, and finally releases the
                // lock even if that read throws. No listener is notified until the lock is
                // released, so other threads can use the registry while notifications run.
                ReentrantLock lock = listIdWrapper.lock;
                lock.lock();
                try {
                    list = CollectionsKt.k0(
                            listIdWrapper.listeners.values());
                } finally {
                    lock.unlock();
                }
                Iterator iterator = list.iterator();
                // Each listener is told of the changed set; an empty registry has no effect.
                while (iterator.hasNext()) {
                    ((SetChangeListener) iterator.next()).notifyByTableIds(tableIds);
                }
                return Unit.INSTANCE;
            case 2:
                // No null check here: the Throwable goes straight to ErrorConsumer.invoke.
                Throwable error = (Throwable) obj;
                ((ErrorConsumer) this.receiver).invoke(error);
                return Unit.INSTANCE;
            case 3:
                JourneyAction action2 = (JourneyAction) obj;
                action2.getClass();
                ((JourneyViewModel2) this.receiver).onAction(action2);
                return Unit.INSTANCE;
            case 4:
                // The list is passed to submitItems as it is, without a null check.
                List list2 = (List) obj;
                ((JourneyTimePeriodAdapter) this.receiver).submitItems(list2);
                return Unit.INSTANCE;
            case 5:
                LearningPlanAction action3 = (LearningPlanAction) obj;
                action3.getClass();
                ((LearningPlanViewModel) this.receiver).handleAction(action3);
                return Unit.INSTANCE;
            case 6:
                PlanItemAction action4 = (PlanItemAction) obj;
                action4.getClass();
                ((PlanItemViewModel) this.receiver).handleAction(action4);
                return Unit.INSTANCE;
            case 7:
                LearningPlansAction action5 = (LearningPlansAction) obj;
                action5.getClass();
                ((LearningPlansViewModel) this.receiver).onAction(action5);
                return Unit.INSTANCE;
            case 8:
                String str = (String) obj;
                str.getClass();
                TextInputHolder textInputHolder = (TextInputHolder) this.receiver;
                // The text is stored before the callback runs, so a callback that reads the holder
                // sees the new value; when no callback is set, only the stored text changes.
                textInputHolder.text = str;
                Function1 function1 = textInputHolder.onTextChanged;
                if (function1 != null) {
                    function1.invoke(str);
                }
                return Unit.INSTANCE;
            case 9:
                // Cases 9 and 11 to 14 repeat the store-then-notify steps of case 8 on other
                // holder types.
                String str2 = (String) obj;
                str2.getClass();
                CommentInputHolder commentInputHolder = (CommentInputHolder) this.receiver;
                commentInputHolder.text = str2;
                Function1 function12 = commentInputHolder.onTextChanged;
                if (function12 != null) {
                    function12.invoke(str2);
                }
                return Unit.INSTANCE;
            case 10:
                // True shows selectedView and hides unselectedView, and false does the reverse; in
                // both cases loadingView is hidden and its animation cleared.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MicroSurveyPointImage microSurveyPointImage = (MicroSurveyPointImage) this.receiver;
                int ignored = MicroSurveyPointImage.g;
                View selectedView = microSurveyPointImage.b;
                View loadingView = microSurveyPointImage.d;
                loadingView.clearAnimation();
                View unselectedView = microSurveyPointImage.c;
                unselectedView.setVisibility(!booleanValue ? View.VISIBLE : View.GONE);
                selectedView.setVisibility(!booleanValue ? View.GONE : View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                View shownView = booleanValue ? selectedView : unselectedView;
                ViewGroup container = microSurveyPointImage.a;
                // Animate the container height right away when the shown view is already measured
                if (shownView.isLaidOut() && !shownView.isLayoutRequested()) {
                    // Animates from the container-height dimension resource to the shown view's
                    // measured height over 300 ms, with the update listener bound to the
                    // container.
                    ValueAnimator animator = ValueAnimator.ofInt(container.getResources()
                                    .getDimensionPixelSize(com.miretra.books.R.dimen.talsano_micro_survey_point_image_container_height),
                            shownView.getMeasuredHeight());
                    animator.setDuration(300L);
                    animator.addUpdateListener(new AnimatorUpdateDispatcher(container, (byte) 4));
                    animator.start();
                } else {
                    // Before layout the measured height is not final, so the height change goes to
                    // a HeightLayoutChangeListener that is given both the shown view and the
                    // container.
                    shownView.addOnLayoutChangeListener(new HeightLayoutChangeListener(shownView, container));
                }
                return Unit.INSTANCE;
            case 11:
                String str3 = (String) obj;
                str3.getClass();
                AnswerInputHolder answerInputHolder = (AnswerInputHolder) this.receiver;
                answerInputHolder.text = str3;
                Function1 function13 = answerInputHolder.onTextChanged;
                if (function13 != null) {
                    function13.invoke(str3);
                }
                return Unit.INSTANCE;
            case 12:
                String str4 = (String) obj;
                str4.getClass();
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.receiver;
                viewModelHolder.text = str4;
                Function1 function14 = viewModelHolder.onTextChanged;
                if (function14 != null) {
                    function14.invoke(str4);
                }
                return Unit.INSTANCE;
            case 13:
                String str5 = (String) obj;
                str5.getClass();
                OrderedAnswersViewModel orderedAnswersViewModel = (OrderedAnswersViewModel) this.receiver;
                orderedAnswersViewModel.text = str5;
                Function1 function15 = orderedAnswersViewModel.onTextChanged;
                if (function15 != null) {
                    function15.invoke(str5);
                }
                return Unit.INSTANCE;
            case 14:
                String str6 = (String) obj;
                str6.getClass();
                SingleChoiceViewModel singleChoiceViewModel = (SingleChoiceViewModel) this.receiver;
                singleChoiceViewModel.text = str6;
                Function1 function16 = singleChoiceViewModel.onTextChanged;
                if (function16 != null) {
                    function16.invoke(str6);
                }
                return Unit.INSTANCE;
            case 15:
                ContentBlock contentBlock = (ContentBlock) obj;
                contentBlock.getClass();
                NextBookViewModel nextBookViewModel = (NextBookViewModel) this.receiver;
                nextBookViewModel.getClass();
                ContentBlockEvent contentBlockEvent = new ContentBlockEvent(contentBlock);

                // The event context starts from the view model's analytics context and gets a
                // position only when the block is found in the current list.
                EventContext eventContext = new EventContext(nextBookViewModel.analyticsContext);

                List list3 = (List) nextBookViewModel.currentBookStream.state.getValue();
                Number valueOf = Integer.valueOf(
                        list3.indexOf(contentBlock));
                // indexOf returns -1 when the block is not in the current list; that becomes null,
                // so no position is set. For a list [A, B, C] and block B, position 1 is recorded.
                if (valueOf.intValue() == -1) {
                    valueOf = null;
                }
                if (valueOf != null) {
                    EventContext.withPosition(eventContext, null, null, null, valueOf.intValue(), 7);
                }
                nextBookViewModel.navigate(eventContext, contentBlockEvent);
                return Unit.INSTANCE;
            case 16:
                OtpAction otpAction = (OtpAction) obj;
                otpAction.getClass();
                ((OtpViewModel) this.receiver).onAction(otpAction);
                return Unit.INSTANCE;
            case 17:
                // Cases 17 to 19 accept any Number and pass on its int value, so a Long argument
                // is narrowed.
                int intValue = ((Number) obj).intValue();
                ((ViewStateHolder) this.receiver).onPositionSelected(intValue);
                return Unit.INSTANCE;
            case 18:
                int intValue2 = ((Number) obj).intValue();
                ((TabStateHolder) this.receiver).onPositionSelected(intValue2);
                return Unit.INSTANCE;
            case 19:
                int intValue3 = ((Number) obj).intValue();
                ((PageStateHolder) this.receiver).onPositionSelected(intValue3);
                return Unit.INSTANCE;
            case 20:
                QuizInput action6 = (QuizInput) obj;
                action6.getClass();
                ((QuizAction) this.receiver).onAction(action6);
                return Unit.INSTANCE;
            case 21:
                RecapAction action7 = (RecapAction) obj;
                action7.getClass();
                ((RecapViewModel) this.receiver).onAction(action7);
                return Unit.INSTANCE;
            case 22:
                long longValue = ((Number) obj).longValue();
                EventStorage eventStorage = (EventStorage) this.receiver;
                // Each trim runs while holding the storage object's monitor, so it cannot
                // interleave with other code synchronized on the same storage.
                synchronized (eventStorage) {
                    eventStorage.trimTable(longValue, "events");
                }
                return Unit.INSTANCE;
            case 23:
                long longValue2 = ((Number) obj).longValue();
                EventStorage eventStorage2 = (EventStorage) this.receiver;
                synchronized (eventStorage2) {
                    eventStorage2.trimTable(longValue2, "identifys");
                }
                return Unit.INSTANCE;
            case 24:
                long longValue3 = ((Number) obj).longValue();
                EventStorage eventStorage3 = (EventStorage) this.receiver;
                synchronized (eventStorage3) {
                    // The identify_interceptor table is trimmed only when the storage version is 4
                    // or higher; on older versions this call changes nothing.
                    if (eventStorage3.version >= 4) {
                        eventStorage3.trimTable(longValue3, "identify_interceptor");
                    }
                }
                return Unit.INSTANCE;
            case 25:
                ReviewInput action8 = (ReviewInput) obj;
                action8.getClass();
                ((ReviewAction) this.receiver).onAction(action8);
                return Unit.INSTANCE;
            case 26:
                String str7 = (String) obj;
                str7.getClass();
                MainTabsViewModel mainTabsViewModel = (MainTabsViewModel) this.receiver;
                mainTabsViewModel.getClass();
                AnalyticsContext analyticsContext = mainTabsViewModel.analyticsContext;
                // The analytics event is tracked before navigation, and both steps use the same
                // analytics context.
                ContextEvent contextEvent = new ContextEvent(analyticsContext, (byte) 11);
                CoroutineHelper.track(contextEvent,
                        mainTabsViewModel.analyticsTracker);

                mainTabsViewModel.navigateWithContext(
                        analyticsContext, new StringValue(str7));
                return Unit.INSTANCE;
            case 27:
                PlayerMode playerMode = (PlayerMode) obj;
                playerMode.getClass();
                VideoRepository videoRepository = (VideoRepository) this.receiver;
                videoRepository.getClass();
                AtomicStateFlow atomicStateFlow = videoRepository.playerMode;
                // Nothing is tracked or written when the requested mode is already the current
                // value.
                if (playerMode != atomicStateFlow.getValue()) {
                    TrackingEvent trackingEvent = new TrackingEvent(
                            videoRepository.analyticsContext, playerMode);
                    CoroutineHelper.track(trackingEvent,
                            videoRepository.eventTracker);

                    Object value2;
                    // The loop rereads the current value and retries compareAndSet until it
                    // succeeds, so the flow ends up holding playerMode even if another thread
                    // changed it in the meantime.
                    do {
                        value2 = atomicStateFlow.getValue();
                    } while (!atomicStateFlow.compareAndSet(value2,
                            playerMode));
                }
                return Unit.INSTANCE;
            case 28:
                VideoAction action9 = (VideoAction) obj;
                action9.getClass();
                VideoRepository videoRepository2 = (VideoRepository) this.receiver;
                PlayerController playerController = videoRepository2.playerController;
                ShortOptionsDelegate mp = videoRepository2.gestureDelegate;
                ShortOptionsDelegate cp = videoRepository2.infographicDelegate;
                ShortOptionsDelegate au = videoRepository2.factDelegate;
                SwipeDelegate swipeDelegate = videoRepository2.swipeDelegate;
                // Shown and hidden actions are routed by the type of their item, and all other
                // actions by their own type; an action that matches none of these checks is
                // ignored.
                if (action9 instanceof ItemShownAction) {
                    ItemShownAction shownAction = (ItemShownAction) action9;
                    ListItem listItem = shownAction.item;
                    int position = shownAction.position;
                    if (listItem instanceof LibraryState) {
                        LibraryState libraryState = (LibraryState) listItem;
                        playerController.getClass();
                        // For a library item, the controller records the position, tracks a shown
                        // event with it, and stores an episode state under the item's id in the
                        // repository that owns the controller.
                        playerController.position = position;
                        LibraryShownEvent libraryShownEvent = new LibraryShownEvent(
                                (AnalyticsContext) playerController.analyticsContext, libraryState,
                                        position);
                        CoroutineHelper.track(libraryShownEvent,
                            (Analytics) playerController.analytics);

                        VideoRepository videoRepository3 = (VideoRepository) playerController.owner;
                        String id = libraryState.id;
                        EpisodeState episodeState = PlayerController.toEpisodeState(libraryState);
                        // id is null-checked only after toEpisodeState has run, just before it is
                        // used as the key.
                        id.getClass();
                        videoRepository3.episodes.put(id, episodeState);
                    } else if (listItem instanceof GestureState) {
                        mp.onGestureShown((GestureState) listItem, position);
                    } else if (listItem instanceof InfographicState) {
                        cp.onInfographicShown((InfographicState) listItem, position);
                    } else if (listItem instanceof InterestingFactState) {
                        au.onFactShown((InterestingFactState) listItem, position);
                    } else if (listItem instanceof SwipeState) {
                        swipeDelegate.onSwipeShown((SwipeState) listItem, position);
                    }
                } else if (action9 instanceof ItemHiddenAction) {
                    ListItem item = ((ItemHiddenAction) action9).item;
                    if (item instanceof LibraryState) {
                        // A library item gets no type-specific hide call; only the controller is
                        // null-checked.
                        playerController.getClass();
                    } else if (item instanceof GestureState) {
                        mp.onGestureHidden((GestureState) item);
                    } else if (item instanceof InfographicState) {
                        cp.onInfographicHidden((InfographicState) item);
                    } else if (item instanceof InterestingFactState) {
                        au.onFactHidden((InterestingFactState) item);
                    } else if (item instanceof SwipeState) {
                        swipeDelegate.onSwipeHidden((SwipeState) item);
                    }

                    // onItemHidden runs for every hidden item, whatever its type, after any
                    // type-specific call.
                    videoRepository2.onItemHidden(item.getId());
                } else if (action9 instanceof PlayerEvent) {
                    playerController.onPlayerEvent((PlayerEvent) action9);
                } else if (action9 instanceof GestureEvent) {
                    mp.onGestureEvent((GestureEvent) action9);
                } else if (action9 instanceof Binding) {
                    cp.onInfographicEvent((Binding) action9);
                } else if (action9 instanceof FactEvent) {
                    au.onFactEvent((FactEvent) action9);
                } else if (action9 instanceof SwipeEvent) {
                    swipeDelegate.onSwipeEvent((SwipeEvent) action9);
                }
                return Unit.INSTANCE;
            default:
                // Default branch, reached with kind 29: builds a ReadBookTarget from the pair's id
                // and config value, then navigates with the continue-reading context.
                Pair pair = (Pair) obj;
                pair.getClass();
                MainTabsViewModel mainTabsViewModel2 = (MainTabsViewModel) this.receiver;
                mainTabsViewModel2.getClass();
                ReadBookTarget readBookTarget = new ReadBookTarget(
                        SharedUtils.pairFirstId(pair),
                        SharedUtils.pairSecondConfig(pair).value());
                mainTabsViewModel2.navigate(HeadwayContext.CONTINUE_READING, readBookTarget);
                return Unit.INSTANCE;
        }
    }
}
