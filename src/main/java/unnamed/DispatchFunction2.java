/*
 * Routes two-argument calls from one function object to a handler chosen by the kind byte fixed at
 * construction. The handler works on the receiver held by the reflective reference base class.
 * Kinds 0 to 3 pass a feedback option and a string into a selection state on a rating view model.
 * Kind 4 updates the reader scale; kinds 5, 6, 7 and 10 post item events; kind 8 pins or unpins a
 * handle on a focus node; kind 9 updates book progress. Any other kind combines two result values,
 * and every other branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The casts of both arguments and of the receiver assume the instance was built with a kind that
 * matches the receiver's type; a mismatch throws ClassCastException.
 */
public final class DispatchFunction2 extends ReflectiveFunctionReference implements Function2 {
    /**
     * Selects the branch of invoke; values outside 0 to 10 fall to the default combine branch.
     */
    public final byte kind;

    /**
     * Everything except kind goes to the base class, which exposes the receiver that invoke casts
     * per branch.
     */
    public DispatchFunction2(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        PinnedHandle pinnedHandle = null;
        switch (this.kind) {
            case 0:
                FeedbackOption feedbackOption = (FeedbackOption) obj;
                String str = (String) obj2;
                // Calling getClass on the arguments and the receiver throws NullPointerException
                // for null, so these lines act as non-null checks before any work.
                feedbackOption.getClass();
                str.getClass();
                BookRateViewModel2 bookRateViewModel2 = (BookRateViewModel2) this.receiver;
                bookRateViewModel2.getClass();
                // Kinds 0 and 1 differ only in the state passed: negative selections here,
                // positive selections in kind 1.
                BookRateViewModel2.toggleOption(bookRateViewModel2.negativeSelectionState, feedbackOption, str);
                return unit;
            case 1:
                FeedbackOption feedbackOption2 = (FeedbackOption) obj;
                String str2 = (String) obj2;
                feedbackOption2.getClass();
                str2.getClass();
                BookRateViewModel2 bookRateViewModel22 = (BookRateViewModel2) this.receiver;
                bookRateViewModel22.getClass();
                BookRateViewModel2.toggleOption(bookRateViewModel22.positiveSelectionState, feedbackOption2, str2);
                return unit;
            case 2:
                FeedbackOption feedbackOption3 = (FeedbackOption) obj;
                String str3 = (String) obj2;
                feedbackOption3.getClass();
                str3.getClass();
                BookRatingFeedbackViewModel bookRatingFeedbackViewModel = (BookRatingFeedbackViewModel) this.receiver;
                bookRatingFeedbackViewModel.getClass();
                // Kinds 2 and 3 repeat the same pattern on the feedback view model, with selected
                // reasons for kind 2 and positive reasons for kind 3.
                BookRatingFeedbackViewModel.toggleOption(bookRatingFeedbackViewModel.selectedReasons, feedbackOption3, str3);
                return unit;
            case 3:
                FeedbackOption feedbackOption4 = (FeedbackOption) obj;
                String str4 = (String) obj2;
                feedbackOption4.getClass();
                str4.getClass();
                BookRatingFeedbackViewModel bookRatingFeedbackViewModel2 = (BookRatingFeedbackViewModel) this.receiver;
                bookRatingFeedbackViewModel2.getClass();
                BookRatingFeedbackViewModel.toggleOption(bookRatingFeedbackViewModel2.positiveReasons, feedbackOption4, str4);
                return unit;
            case 4:
                // The scale arrives as any Number and is narrowed to float; the string gets no
                // null check here, unlike the other branches, and goes straight into the event.
                float newScale = ((Number) obj).floatValue();
                String str5 = (String) obj2;
                BookReaderViewModel bookReaderViewModel = (BookReaderViewModel) this.receiver;
                MutableValueFlow scaleFlow = bookReaderViewModel.scale;
                Object previous;
                Number previousNumber;
                // Compare-and-set loop: it rereads the current scale and retries until the new
                // scale is stored with no other write in between, so previous holds exactly the
                // value that was replaced.
                do {
                    previous = scaleFlow.getValue();
                    previousNumber = (Number) previous;
                    previousNumber.floatValue();
                } while (!scaleFlow.compareAndSet(previous, newScale));
                // Example: an old scale of 1.0 and a new one of 1.25 differ, so a change event is
                // logged below; setting 1.25 again still reaches the connector but logs nothing.
                float oldScale = previousNumber.floatValue();
                BookPlaybackConnector bookPlaybackConnector = (BookPlaybackConnector) bookReaderViewModel.readerHost;
                bookPlaybackConnector.getClass();
                // The connector update goes to runWhenConnected whether or not the scale actually
                // changed.
                bookPlaybackConnector.runWhenConnected(new ActionCallback(bookPlaybackConnector, newScale, (byte) 0));
                if (oldScale != newScale) {
                    ReaderCache readerCache = bookReaderViewModel.eventLogger;
                    ChapterInfo chapter;
                    // The chapter number is looked up by the current chapter id and is null when
                    // that id has no entry in the chapters map.
                    ScaleChangedEvent event = new ScaleChangedEvent(readerCache.bookId, newScale, str5, readerCache.getFormat(), readerCache.source, readerCache.getLanguage(),
                            (chapter = (ChapterInfo) readerCache.chapters.get(readerCache.currentChapterId)) != null ? Integer.valueOf(chapter.number) : null);
                    readerCache.analytics.log(event);
                }
                return unit;
            case 5:
                String str6 = (String) obj;
                int position = ((Number) obj2).intValue();
                str6.getClass();
                BookReaderViewModel bookReaderViewModel2 = (BookReaderViewModel) this.receiver;
                bookReaderViewModel2.getClass();
                // Kind 5 sends the raw position with the view model's base context; unlike kinds
                // 6, 7 and 10, the position is not shifted.
                ReaderItemEvent readerItemEvent = new ReaderItemEvent(str6, position);
                bookReaderViewModel2.sendEvent(bookReaderViewModel2.baseContext, readerItemEvent);
                return unit;
            case 6:
                String str7 = (String) obj;
                int position2 = ((Number) obj2).intValue();
                str7.getClass();
                ProfileViewModel profileViewModel = (ProfileViewModel) this.receiver;
                profileViewModel.getClass();
                ProfileItemEvent profileItemEvent = new ProfileItemEvent(str7);
                EventContext eventContext = new EventContext(profileViewModel.getContext());
                // The position is passed plus one, so the item at index 0 is reported as 1; kinds
                // 7 and 10 do the same.
                EventContext.update(eventContext, null, null, null, position2 + 1, 7);
                profileViewModel.postEvent(eventContext, profileItemEvent);
                return unit;
            case 7:
                String str8 = (String) obj;
                int position3 = ((Number) obj2).intValue();
                str8.getClass();
                CollectionViewModel collectionViewModel = (CollectionViewModel) this.receiver;
                collectionViewModel.getClass();
                CollectionItemEvent collectionItemEvent = new CollectionItemEvent(str8);
                EventContext eventContext2 = new EventContext(collectionViewModel.getContext());
                EventContext.update(eventContext2, null, null, null, position3 + 1, 7);
                collectionViewModel.postEvent(eventContext2, collectionItemEvent);
                return unit;
            case 8:
                // The first argument is the old state and the second the new one; nothing happens
                // unless the node is attached and the active flag actually flipped between them.
                ConnectivityViewModel previousState = (ConnectivityViewModel) obj;
                ConnectivityViewModel newState = (ConnectivityViewModel) obj2;
                FocusTargetNode focusTargetNode = (FocusTargetNode) this.receiver;
                if (focusTargetNode.isAttached) {
                    boolean isActive = newState.isActive();
                    if (isActive != previousState.isActive()) {
                        if (isActive) {
                            CoroutineState coroutineState = new CoroutineState(0);
                            FlowOps.observeReads(focusTargetNode, new DispatchingFunction0(coroutineState, focusTargetNode, (byte) 24));
                            // The handle is read back from coroutineState.value after observeReads
                            // returns; when it is null nothing is acquired and pinHandle becomes
                            // null.
                            pinnedHandle = (PinnedHandle) coroutineState.value;
                            if (pinnedHandle != null) {
                                pinnedHandle.acquire();
                            }
                            focusTargetNode.pinHandle = pinnedHandle;
                        } else {
                            // On deactivation the stored handle is released and then cleared, so a
                            // later deactivation finds null and does not release it again.
                            PinnedHandle previousHandle = focusTargetNode.pinHandle;
                            if (previousHandle != null) {
                                previousHandle.release();
                            }
                            focusTargetNode.pinHandle = null;
                        }
                    }
                }
                return unit;
            case 9:
                String str9 = (String) obj;
                int progress = ((Number) obj2).intValue();
                str9.getClass();
                // Kind 9 passes progress first and the string second to the repository, the
                // reverse of invoke's argument order.
                MainTabsViewModel mainTabsViewModel = (MainTabsViewModel) this.receiver;
                mainTabsViewModel.getClass();
                ((BookRepository) mainTabsViewModel.contentSource).updateProgress(progress, str9);
                return unit;
            case 10:
                String str10 = (String) obj;
                int position4 = ((Number) obj2).intValue();
                str10.getClass();
                ReadingSession readingSession = (ReadingSession) this.receiver;
                readingSession.getClass();
                SessionItemEvent sessionItemEvent = new SessionItemEvent(str10);
                EventContext eventContext3 = new EventContext(readingSession.getContext());
                EventContext.update(eventContext3, null, null, null, position4 + 1, 7);
                readingSession.postEvent(eventContext3, sessionItemEvent);
                return unit;
            default:
                // Any kind not matched above, negative bytes included, combines the two arguments
                // as result values and returns that combination instead of Unit.
                return ElementFactory.combine((ResultValue) obj, (ResultValue) obj2);
        }
    }
}
