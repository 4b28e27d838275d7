/*
 * Holds the library item shown on the challenge overview and writes challenge progress for its
 * book. The libraryItem LiveData and the challengeId field are not set anywhere in this class, and
 * syncChallengeState reads both. It builds filters for the challenge id, the in-progress state and
 * the hidden flag, may add a position, and chains an optional add-to-library call before the
 * progress update. The constructor only stores its collaborators and creates the empty LiveData.
 */
package com.miretra.books.presentation.screens.challenge.overview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import project.analytics.events.HeadwayContext;
import project.entity.book.Book;
import project.entity.book.Content;
import project.entity.book.LibraryItem;
import project.entity.book.Progress;
import project.entity.book.State;
import project.presentation.BaseViewModel;

import unnamed.ArrayLists;
import unnamed.Completable;
import unnamed.EmptyCompletable;
import unnamed.Filter;
import unnamed.FilterBuilder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import unnamed.Navigator;
import unnamed.ProgressRepository;
import unnamed.Router;
import unnamed.Rx;
import io.reactivex.rxjava3.core.Scheduler;
import kotlin.Unit;

public final class ChallengeOverviewViewModel extends BaseViewModel {
    public final Navigator bookRepository;
    public final ProgressRepository progressRepository;
    public final Router router;
    public final Scheduler scheduler;
    public final MutableLiveData<LibraryItem> libraryItem;
    /**
     * Must be assigned before syncChallengeState reaches the filter step, which throws an
     * uninitialized-property exception while this is null.
     */
    public String challengeId;

    public ChallengeOverviewViewModel(Navigator navigator, ProgressRepository progressRepository, Router router, Scheduler scheduler) {
        super(HeadwayContext.CHALLENGES);
        bookRepository = navigator;
        this.progressRepository = progressRepository;
        this.router = router;
        this.scheduler = scheduler;
        libraryItem = new MutableLiveData<>();
    }

    /**
     * Returns null when there is no library item or it has no progress. Otherwise it returns Unit,
     * even when the content is not a Book and nothing is written. Bit 0 of flags replaces i with
     * -1.
     */
    public static Unit syncChallengeState(ChallengeOverviewViewModel challengeOverviewViewModel, int i, int flags) {
        if ((flags & 1) != 0) {
            i = -1;
        }
        LibraryItem value = challengeOverviewViewModel.libraryItem.getValue();
        Unit re = null;
        if(value!=null)
        {
            Progress progress = value.getProgress();
            if (progress != null) {
                LibraryItem value2 = challengeOverviewViewModel.libraryItem.getValue();
                Content content = value2 != null ? value2.getContent() : null;
                Book book = content instanceof Book ? (Book) content : null;
                if (book != null) {
                    State state = State.IN_PROGRESS;
                    Filter.StateFilter stateFilter = new Filter.StateFilter(state);

                    // Negative positions, such as the -1 from flags, are written as 0.
                    Filter.PositionFilter positionFilter = new Filter.PositionFilter(i < 0 ? 0 : i);
                    Filter.HiddenFilter hiddenFilter = new Filter.HiddenFilter(false);
                    String str = challengeOverviewViewModel.challengeId;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("challengeId");
                        throw null;
                    }
                    Filter.IdFilter idFilter = new Filter.IdFilter(str);
                    List listOf = ArrayLists.mutableListOf(new Filter[]{idFilter, stateFilter, hiddenFilter});
                    Filter[] filtersArray = (Filter[]) ((ArrayList) listOf).toArray(new Filter[0]);
                    Completable completable1;
                    // Only an in-progress book with no positive position skips the position
                    // filter. Example: i = -1 in state IN_PROGRESS updates with id, state and
                    // hidden only. i = 5 in any state, or any i in state NON, also writes the
                    // position, as 0 when i is negative.
                    if (i <= 0 && progress.getState() == state) {
                        ProgressRepository progressRepository = challengeOverviewViewModel.progressRepository;
                        LibraryItem value3 = challengeOverviewViewModel.libraryItem.getValue();
                        Content content2 = value3 != null ? value3.getContent() : null;
                        Intrinsics.checkNotNull(content2);
                        completable1 = progressRepository.updateProgress(content2.getId(), Arrays.copyOf(filtersArray, filtersArray.length));
                    } else {
                        ProgressRepository progressRepository2 = challengeOverviewViewModel.progressRepository;
                        LibraryItem value4 = challengeOverviewViewModel.libraryItem.getValue();
                        Content content3 = value4 != null ? value4.getContent() : null;
                        Intrinsics.checkNotNull(content3);
                        String id = content3.getId();

                        FilterBuilder builder = new FilterBuilder(2);
                        builder.addAll(filtersArray);
                        ((ArrayList<Filter>) builder.items).add(positionFilter);
                        Filter[] filters2 = new Filter[builder.size()];
                        completable1 = progressRepository2.updateProgress(id, (Filter[])
                                ((ArrayList<Filter>) builder.items).toArray(filters2));

                    }
                    Completable completable2;
                    // The book is added to the library only when its state is NON and it is not
                    // hidden. In every other case an empty completable stands first, so the update
                    // still runs.
                    if (progress.getState() != State.NON || progress.getHidden()) {
                        completable2 = EmptyCompletable.INSTANCE;
                    } else {
                        completable2 = challengeOverviewViewModel.progressRepository.addToLibrary(book);
                    }
                    // The progress update is chained after the optional add, and the call returns
                    // without waiting for either.
                    Rx.subscribeCompletable(completable2.andThen(completable1));
                }
                re = Unit.INSTANCE;
            }
        }
        return re;
    }
}
