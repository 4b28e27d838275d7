/*
 * Keeps three observable values current for the growth plan overview and changes reading progress
 * for the selected book. The constructor seeds the plan book list from the provider. It then
 * subscribes to the book repository, whose item lists are mapped into journey items, and to
 * subscription status, where each active status resets the plan books. Both subscriptions are
 * registered with addDisposable. updatePlanProgress reads currentItem and challengeId, which must
 * be set beforehand, builds book filters and hands one combined library and progress job to
 * subscribeCompletable.
 */
package com.miretra.books.presentation.screens.challenge.growth_plan;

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
import project.entity.system.JourneyData;
import project.presentation.BaseViewModel;

import unnamed.Analytics;
import unnamed.BookFilter;
import unnamed.BookRepository;
import unnamed.ChallengeProvider;
import unnamed.FilterAdapter;
import unnamed.JourneyMapper;
import unnamed.LibraryRepository;
import unnamed.MappingAdapter;
import unnamed.PlanScreenShownEvent;
import unnamed.ProgressRepository;
import unnamed.RxExtensions;
import unnamed.SubscriptionRepository;
import unnamed.au5;
import unnamed.ch1;
import unnamed.cl6;
import unnamed.d31;
import unnamed.eg1;
import unnamed.ek5;
import unnamed.em1;
import unnamed.l90;
import unnamed.qf4;
import unnamed.re5;
import unnamed.s90;
import unnamed.sg1;
import unnamed.uf;

public final class GrowthPlanOverviewViewModel extends BaseViewModel {

    public final Analytics analytics;

    public final LibraryRepository libraryRepository;

    public final ProgressRepository progressRepository;

    public final JourneyMapper journeyMapper;

    /**
     * Must be assigned before updatePlanProgress runs; while it is null that method throws instead
     * of sending filters.
     */
    public String challengeId;

    /**
     * Overwritten by each list the journey mapper produces from the book repository's items.
     */
    public final ek5<List<JourneyData.Item>> journeyItems = new ek5<>(d31.B);

    /**
     * Starts as the provider's challenge books and, on each active subscription status, is set to
     * d31.B, the same value journeyItems starts with.
     */
    public final ek5<List<String>> planBooks;

    /**
     * The item that updatePlanProgress acts on; that method reads it again at each step rather
     * than once.
     */
    public final ek5<LibraryItem> currentItem = new ek5<>();

    public GrowthPlanOverviewViewModel(
            ProgressRepository progressRepository,
            LibraryRepository libraryRepository,
            JourneyMapper journeyMapper,
            Analytics analytics,
            ChallengeProvider planProvider,
            SubscriptionRepository subscriptionRepository,
            BookRepository booksRepository,
            qf4 scheduler
    ) {
        // Same GROWTH_CHALLENGE context as the challenge view model, so onScreenShown reports
        // under it.
        super(HeadwayContext.GROWTH_CHALLENGE);
        this.progressRepository = progressRepository;
        this.libraryRepository = libraryRepository;
        this.journeyMapper = journeyMapper;
        this.analytics = analytics;
        this.planBooks = new ek5<>(planProvider.challengeBooks());
        // The anonymous mapper passes each emitted list, after the au5.l check, to journeyMapper;
        // the result replaces journeyItems.
        eg1 observable = new ch1<>(booksRepository.observeItems(), new MappingAdapter(new em1() {
            @Override
            public final Object c(Object obj) {
                List list = (List) obj;
                au5.l(list, "it");
                return GrowthPlanOverviewViewModel.this.journeyMapper.map(list);
            }
        }, 9)).q(scheduler);
        addDisposable(RxExtensions.subscribeOnNext(observable, obj -> {
            updateValue(journeyItems, (List) obj);
            return re5.a;
        }));
        // An active subscription clears the plan books
        addDisposable(RxExtensions.subscribeOnNext(new sg1<>(subscriptionRepository.observeStatus().q(scheduler),
                new FilterAdapter(PlanSubscriptionActiveCheck.INSTANCE, 10)), obj -> {
            // The status value and the provider are not consulted; only passing the
            // PlanSubscriptionActiveCheck filter matters.
            updateValue(planBooks, d31.B);
            return re5.a;
        }));
    }

    @Override
    public void onScreenShown() {
        analytics.track(new PlanScreenShownEvent(headwayContext));
    }

    /**
     * Returns null when there is no current item or it has no progress, and re5.a otherwise,
     * including when the content is not a book and nothing is updated.
     */
    public static re5 updatePlanProgress(final GrowthPlanOverviewViewModel viewModel, int position, int mask) {
        // Bit 0 of the mask means no position was passed
        if ((mask & 1) != 0) {
            position = -1;
        }
        LibraryItem item = viewModel.currentItem.d();
        if (item == null) {
            return null;
        }
        Progress progress = item.getProgress();
        if (progress == null) {
            return null;
        }
        LibraryItem current = viewModel.currentItem.d();
        Content content = current != null ? current.getContent() : null;
        Book book = (content instanceof Book) ? (Book) content : null;
        // Non-book content stops here: no filters are built and nothing is subscribed.
        if (book == null) {
            return re5.a;
        }
        BookFilter.StateFilter stateFilter = new BookFilter.StateFilter(State.IN_PROGRESS);
        // Negative positions, including the -1 set for a missing position, become 0 before the
        // position filter is built.
        if (position < 0) {
            position = 0;
        }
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
        // For example, position 3 takes branch 1 and sends four filters ending with
        // PositionFilter(3). A call with mask 1 for a book already IN_PROGRESS ends at position 0
        // and branch 0 and sends only the three base filters.
        l90 loadCompletable;
        if (branchIndex == 1) {
            LibraryRepository repository = viewModel.libraryRepository;
            LibraryItem selected = viewModel.currentItem.d();
            Content selectedContent = selected != null ? selected.getContent() : null;
            au5.i(selectedContent);
            String id = selectedContent.getId();
            // The position filter is added to filtersList after the base filters it was given, so
            // it comes last.
            cl6 filtersList = new cl6(2);
            filtersList.i(filters);
            ((ArrayList) filtersList.C).add(positionFilter);
            BookFilter[] target = new BookFilter[filtersList.j()];
            loadCompletable = repository.updateProgress(id, (BookFilter[]) ((ArrayList) filtersList.C).toArray(target));
        } else {
            if (branchIndex != 0) {
                throw new NoWhenBranchMatchedException();
            }
            // Branch 0 sends a copy of the three base filters, with no position.
            LibraryRepository repository = viewModel.libraryRepository;
            LibraryItem selected = viewModel.currentItem.d();
            Content selectedContent = selected != null ? selected.getContent() : null;
            au5.i(selectedContent);
            loadCompletable = repository.updateProgress(selectedContent.getId(), Arrays.copyOf(filters, filters.length));
        }
        // 1 only for a book in state NON that is not hidden; 1 adds the book to the library, 0
        // uses s90.B.
        int notStarted = progress.getState() == State.NON && progress.getHidden() == false ? 1 : 0;
        l90 markCompletable;
        if (notStarted == 1) {
            markCompletable = viewModel.libraryRepository.addToLibrary(book);
        } else {
            if (notStarted != 0) {
                throw new NoWhenBranchMatchedException();
            }
            markCompletable = s90.B;
        }
        // The library step and the progress update go to subscribeCompletable together in one
        // call.
        RxExtensions.subscribeCompletable(markCompletable.d(loadCompletable));
        return re5.a;
    }
}
