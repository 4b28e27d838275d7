/*
 * Keeps three observable values current for the growth challenge overview and changes reading
 * progress for the selected book. The constructor seeds the challenge book list from the challenge
 * provider. It then subscribes to the book repository, whose item lists are mapped into journey
 * items, and to subscription status, where each active status reloads the current challenge's
 * books. Both subscriptions are registered with addDisposable. updateChallengeProgress reads
 * currentItem and challengeId, which must be set beforehand, builds book filters and hands one
 * combined library and progress job to subscribeCompletable.
 */
package com.miretra.books.presentation.screens.challenge.growth_challenge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import project.analytics.events.HeadwayContext;
import project.entity.book.Book;
import project.entity.book.Content;
import project.entity.book.LibraryItem;
import project.entity.book.Progress;
import project.entity.book.State;
import project.entity.content.Challenge;
import project.entity.system.JourneyData;
import project.presentation.BaseViewModel;

import unnamed.Analytics;
import unnamed.BookFilter;
import unnamed.BookRepository;
import unnamed.ChallengeProvider;
import unnamed.JourneyMapper;
import unnamed.LibraryRepository;
import unnamed.MapperAdapter;
import unnamed.PredicateAdapter;
import unnamed.ProgressRepository;
import unnamed.RxExtensions;
import unnamed.ScreenShownEvent;
import unnamed.SubscriptionRepository;
import unnamed.au5;
import unnamed.ch1;
import unnamed.cl6;
import unnamed.d31;
import unnamed.eg1;
import unnamed.ek5;
import unnamed.l90;
import unnamed.qf4;
import unnamed.re5;
import unnamed.s90;
import unnamed.sg1;
import unnamed.uf;

public final class GrowthChallengeOverviewViewModel extends BaseViewModel {

    public final Analytics analytics;
    public final LibraryRepository libraryRepository;
    public final ProgressRepository progressRepository;
    public final JourneyMapper journeyMapper;

    /**
     * Must be assigned before updateChallengeProgress runs; while it is null that method throws
     * instead of sending filters.
     */
    public String challengeId;

    /**
     * Overwritten by each list the journey mapper produces from the book repository's items.
     */
    public final ek5<List<JourneyData.Item>> journeyItems = new ek5<>(d31.B);
    /**
     * Starts as the provider's challenge books and is refreshed on each active subscription
     * status; it becomes null when the provider has no current challenge.
     */
    public final ek5<List<String>> challengeBooks;
    /**
     * The item that updateChallengeProgress acts on; that method reads it again at each step
     * rather than once.
     */
    public final ek5<LibraryItem> currentItem = new ek5<>();

    public GrowthChallengeOverviewViewModel(
            ProgressRepository progressRepository,
            LibraryRepository libraryRepository,
            JourneyMapper journeyMapper,
            Analytics analytics,
            ChallengeProvider challengeProvider,
            SubscriptionRepository subscriptionRepository,
            BookRepository bookRepository,
            qf4 scheduler
    ) {
        // Fixes headwayContext, which onScreenShown sends with its analytics event.
        super(HeadwayContext.GROWTH_CHALLENGE);
        this.progressRepository = progressRepository;
        this.libraryRepository = libraryRepository;
        this.journeyMapper = journeyMapper;
        this.analytics = analytics;
        // Seeded in the constructor, so the list has a value before any subscription status is
        // handled.
        challengeBooks = new ek5<>(challengeProvider.challengeBooks());

        // Each list emitted by observeItems goes through journeyMapper before it reaches
        // journeyItems.
        eg1 o1 =
                new ch1<>(bookRepository.observeItems(),
                        new MapperAdapter(library -> this.journeyMapper.map((List) library), 11))
                        .q(scheduler);

        addDisposable(RxExtensions.subscribeOnNext(o1, items -> {
            updateValue(journeyItems, (List) items);
            return re5.a;
        }));

        // Only active subscriptions refresh the challenge books
        eg1 o2 =
                new sg1<>(subscriptionRepository.observeStatus().q(scheduler),
                        new PredicateAdapter(SubscriptionActiveCheck.INSTANCE, 7));

        addDisposable(RxExtensions.subscribeOnNext(o2, status -> {
            // The current challenge is read when the status arrives, not captured at construction,
            // so a challenge switched since then is picked up.
            Challenge challenge = challengeProvider.currentChallenge();
            updateValue(challengeBooks, challenge == null ? null : challenge.getBooks());
            return re5.a;
        }));
    }

    @Override
    public void onScreenShown() {
        analytics.track(new ScreenShownEvent(headwayContext));
    }

    /**
     * Returns null when there is no current item or it has no progress, and re5.a otherwise,
     * including when the content is not a book and nothing is updated.
     */
    public static re5 updateChallengeProgress(GrowthChallengeOverviewViewModel viewModel, int position, int mask) {
        // Bit 0 of the mask means no position was passed
        if ((mask & 1) != 0) {
            position = -1;
        }

        LibraryItem item = viewModel.currentItem.d();
        if (item == null) return null;

        Progress progress = item.getProgress();
        if (progress == null) return null;

        LibraryItem current = viewModel.currentItem.d();
        Content content = current == null ? null : current.getContent();
        Book book = (content instanceof Book) ? (Book) content : null;
        // Non-book content stops here: no filters are built and nothing is subscribed.
        if (book == null) return re5.a;

        BookFilter.StateFilter stateFilter = new BookFilter.StateFilter(State.IN_PROGRESS);
        // Negative positions, including the -1 set for a missing position, become 0 before the
        // position filter is built.
        if (position < 0) position = 0;
        BookFilter.PositionFilter positionFilter = new BookFilter.PositionFilter(position);
        BookFilter.HiddenFilter hiddenFilter = new BookFilter.HiddenFilter(false);
        String challengeId = viewModel.challengeId;
        // Reached only after the early returns above, so a missing challenge id throws only for a
        // current book with progress.
        if (challengeId == null) {
            au5.H("challengeId");
            throw null;
        }
        BookFilter.ChallengeFilter challengeFilter = new BookFilter.ChallengeFilter(challengeId);
        // Base filters in order: this challenge, the in-progress state and not hidden.
        BookFilter[] filters = (BookFilter[]) ((ArrayList) uf.E(new BookFilter[]{challengeFilter, stateFilter, hiddenFilter}))
                .toArray(new BookFilter[0]);

        // The position is sent unless the book is already in progress and no position was given
        int branchIndex = position <= 0 && progress.getState() == State.IN_PROGRESS ? 0 : 1;
        // For example, mask 1 with the book IN_PROGRESS gives position 0 and branch 0, so only the
        // three base filters are sent. The same call for a book in state NON, or any call with
        // position 5, takes branch 1 and adds PositionFilter(0) or PositionFilter(5).
        l90 loadCompletable;
        if (branchIndex == 1) {
            LibraryRepository libraryRepository = viewModel.libraryRepository;
            LibraryItem selected = viewModel.currentItem.d();
            Content content2 = selected == null ? null : selected.getContent();
            au5.i(content2);
            String id = content2.getId();

            // The position filter is added to filtersList after the base filters it was given, so
            // it comes last.
            cl6 filtersList = new cl6(2);
            filtersList.i(filters);
            ((ArrayList) filtersList.C).add(positionFilter);

            BookFilter[] target = new BookFilter[filtersList.j()];
            loadCompletable = libraryRepository.updateProgress(id, (BookFilter[]) ((ArrayList) filtersList.C).toArray(target));
        } else {
            if (branchIndex != 0) {
                throw new NoWhenBranchMatchedException();
            }

            // Branch 0 sends a copy of the three base filters, with no position.
            BookFilter[] baseFilters = filters;
            LibraryRepository libraryRepository = viewModel.libraryRepository;
            LibraryItem selected = viewModel.currentItem.d();
            Content content2 = selected == null ? null : selected.getContent();
            au5.i(content2);
            loadCompletable = libraryRepository.updateProgress(content2.getId(), Arrays.copyOf(baseFilters, baseFilters.length));
        }

        // Only a book in state NON that is not hidden is added to the library; any other state
        // uses s90.B instead.
        boolean notStarted = progress.getState() == State.NON && progress.getHidden() == false;
        l90 markCompletable = (notStarted ? viewModel.libraryRepository.addToLibrary(book) : s90.B);
        // The library step and the progress update go to subscribeCompletable together in one
        // call.
        RxExtensions.subscribeCompletable(markCompletable.d(loadCompletable));
        return re5.a;
    }
}
