/*
 * Drives the challenge screen by subscribing to the challenge source on the main scheduler,
 * mapping each emitted list to items, keeping only what ChallengeItems.filterAvailable returns and
 * publishing it in challenges. It logs a screen event when shown. updateProgress writes challenge,
 * state, hidden and optionally position updates for the book held in libraryItem, and first adds
 * the book to the library when its state is NON and it is not hidden. updateProgress relies on
 * libraryItem and challengeId being set beforehand. The constructor's subscription is disposed
 * when the view model is cleared.
 */
package com.miretra.books.presentation.screens.intelligence_type.challenge;

import com.miretra.books.presentation.screens.intelligence_type.IntelligenceTypeHeadwayContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import project.entity.book.Book;
import project.entity.book.Content;
import project.entity.book.LibraryItem;
import project.entity.book.Progress;
import project.entity.book.State;
import project.presentation.BaseViewModel;

import unnamed.Analytics;
import unnamed.ArrayConcatBuilder;
import unnamed.ArrayHelpers;
import unnamed.ChallengeItem;
import unnamed.ChallengeItems;
import unnamed.ChallengeScreenEvent;
import unnamed.ChallengesProvider;
import unnamed.CompletedAction;
import unnamed.Completion;
import unnamed.EmptyListValue;
import kotlin.jvm.internal.Lambda;
import unnamed.LibraryRepository;
import unnamed.LibraryUpdate;
import unnamed.LiveValue;
import unnamed.MappedFlow;
import unnamed.MapperAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Subscriptions;
import io.reactivex.rxjava3.core.Scheduler;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IntelligenceTypeChallengeViewModel extends BaseViewModel {
    public final LibraryRepository challengeRepository;
    public final Analytics eventBus;
    /**
     * Must be assigned before updateProgress reaches a book; while it is null, updateProgress
     * throws an uninitialized-property error instead of writing anything.
     */
    public String challengeId;
    /**
     * Starts as the empty list value, so observers see an empty list before the first emission
     * arrives.
     */
    public final LiveValue<List<ChallengeItem>> challenges;
    /**
     * Starts without a value; updateProgress does nothing and returns null until a library item is
     * set.
     */
    public final LiveValue<LibraryItem> libraryItem;

    public IntelligenceTypeChallengeViewModel(LibraryRepository challengeRepository, final Analytics eventBus, ChallengesProvider challengesSource, Scheduler AndroidSchedulers_mainThread) {
        super(IntelligenceTypeHeadwayContext.INTELLIGENCE_TYPE_CHALLENGE);
        this.challengeRepository = challengeRepository;
        this.eventBus = eventBus;
        this.challenges = new LiveValue<>(EmptyListValue.INSTANCE);
        this.libraryItem = new LiveValue<>();
        // Emissions move to the main thread before mapping, so the observer updates challenges
        // there; disposeOnClear ties the subscription's lifetime to the view model's.
        disposeOnClear(Subscriptions.subscribeFlowable(new MappedFlow<>(challengesSource.challenges().observeOn(AndroidSchedulers_mainThread), new MapperAdapter(ChallengeListMapper.INSTANCE, 11)), new ChallengeListObserver()));
    }

    /**
     * Receives each mapped item list and replaces challenges with only the available items.
     */
    public final class ChallengeListObserver extends Lambda implements Function1 {
        ChallengeListObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            List list = (List) o;
            IntelligenceTypeChallengeViewModel intelligenceTypeChallengeViewModel = IntelligenceTypeChallengeViewModel.this;
            intelligenceTypeChallengeViewModel.update(intelligenceTypeChallengeViewModel.challenges, ChallengeItems.filterAvailable(list));
            return Unit.INSTANCE;
        }
    }

    @Override // project.presentation.BaseViewModel
    public void onScreenShown() {
        // Logs one challenge-screen event per call, tagged with screenContext.
        this.eventBus.log(new ChallengeScreenEvent(this.screenContext));
    }

    // position2 is the default-argument mask: bit 0 set means no position was given
    public static Unit updateProgress(IntelligenceTypeChallengeViewModel intelligenceTypeChallengeViewModel, int position, int position2) {
        // With bit 0 of the mask set, the given position is discarded and becomes -1, so
        // updateProgress(vm, 5, 1) behaves as if no position was passed.
        if ((position2 & 1) != 0) {
            position = -1;
        }
        // Returns null when libraryItem is empty or has no progress; otherwise it returns Unit,
        // even when the content is not a Book and nothing is written.
        LibraryItem item = intelligenceTypeChallengeViewModel.libraryItem.getValue();
        Unit result = null;
        Content content = null;
        if (item != null) {
            Progress progress = item.getProgress();
            if (progress != null) {
                LibraryItem currentItem = intelligenceTypeChallengeViewModel.libraryItem.getValue();
                Content content2 = currentItem != null ? currentItem.getContent() : null;
                Book book2 = content2 instanceof Book ? (Book) content2 : null;
                if (book2 != null) {
                    State state = State.IN_PROGRESS;
                    LibraryUpdate.StateUpdate stateUpdate = new LibraryUpdate.StateUpdate(state);
                    // Negative positions are clamped to 0, so the -1 produced by the mask writes
                    // position 0 whenever the position update is used.
                    LibraryUpdate.ProgressUpdate progressUpdate = new LibraryUpdate.ProgressUpdate(position < 0 ? 0 : position);
                    LibraryUpdate.HiddenUpdate hiddenUpdate = new LibraryUpdate.HiddenUpdate(false);
                    String str = intelligenceTypeChallengeViewModel.challengeId;
                    if (str == null) {
                        Intrinsics.throwUninitializedProperty("challengeId");
                        throw null;
                    }
                    // Every write carries these three updates: tag the challenge, set the state to
                    // in progress, and unhide the item.
                    List filters = ArrayHelpers.mutableListOf(new LibraryUpdate[]{new LibraryUpdate.ChallengeUpdate(str), stateUpdate, hiddenUpdate});
                    LibraryUpdate[] filtersArray = (LibraryUpdate[]) ((ArrayList) filters).toArray(new LibraryUpdate[0]);
                    // the position is only written when one was given or the book is not in progress yet
                    int updateMode = (position <= 0 && progress.getState() == state) ? 0 : 1;
                    Completion progressAction;
                    // Mode 1 appends progressUpdate after the base updates. For example, position
                    // 12 always writes 12, while position -1 on a book already in progress sends
                    // only the three base updates.
                    if (updateMode == 1) {
                        LibraryItem updatedItem = intelligenceTypeChallengeViewModel.libraryItem.getValue();
                        if (updatedItem != null) {
                            content = updatedItem.getContent();
                        }
                        String id = content.getId();
                        ArrayConcatBuilder builder = new ArrayConcatBuilder(2);
                        builder.addSpread(filtersArray);
                        ((ArrayList) builder.items).add(progressUpdate);
                        // The target array is sized from the builder, so toArray fills it exactly
                        // with the three base updates followed by the position.
                        LibraryUpdate[] allUpdates = new LibraryUpdate[builder.size()];
                        progressAction = intelligenceTypeChallengeViewModel.challengeRepository.update(id, (LibraryUpdate[]) ((ArrayList) builder.items).toArray(allUpdates));
                    } else {
                        if (updateMode != 0) {
                            throw new NoWhenBranchMatchedException();
                        }
                        LibraryItem updatedItem = intelligenceTypeChallengeViewModel.libraryItem.getValue();
                        if (updatedItem != null) {
                            content = updatedItem.getContent();
                        }
                        // Mode 0 sends a copy of just the three base updates, with no position.
                        progressAction = intelligenceTypeChallengeViewModel.challengeRepository.update(content.getId(), Arrays.copyOf(filtersArray, filtersArray.length));
                    }
                    // A book whose state is NON and that is not hidden is added to the library
                    // first; any other book uses an already-completed action, so the chain below
                    // still runs.
                    int addMode = (progress.getState() == State.NON && !progress.getHidden()) ? 1 : 0;
                    Completion addAction;
                    if (addMode == 1) {
                        addAction = intelligenceTypeChallengeViewModel.challengeRepository.add(book2);
                    } else {
                        if (addMode != 0) {
                            throw new NoWhenBranchMatchedException();
                        }
                        addAction = CompletedAction.INSTANCE;
                    }
                    // andThen starts the repository update only after the add completes. This
                    // subscription is not registered with disposeOnClear.
                    Subscriptions.subscribeCompletable(addAction.andThen(progressAction));
                }
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
