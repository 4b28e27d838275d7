/*
 * Drives the intro challenge preview, keeping the suggestions, the first suggested book's progress
 * and the current challenge id in three LiveData fields. Suggestions from the challenge repository
 * are turned into BookSuggestion lists by fetching their books, and each list is stored. The first
 * entry of each non-empty list then picks whose progress to follow, and a change of that book
 * restarts the progress stream. A separate subscription stores the challenge id. syncProgress
 * reads these values back, adds the book to the library when needed, and writes an in-progress
 * update filtered by challenge id, state and hidden flag.
 */
package com.miretra.books.presentation.screens.challenge.intro_challenge;

import java.util.ArrayList;
import java.util.List;

import project.analytics.events.HeadwayContext;
import project.entity.book.Book;
import project.entity.book.BookProgress;
import project.entity.book.Progress;
import project.entity.book.State;
import project.entity.content.Challenge;
import project.entity.system.BookSuggestion;
import project.entity.system.Suggestion;
import project.presentation.BaseViewModel;

import unnamed.Action;
import unnamed.Analytics;
import unnamed.ChallengeRepository;
import kotlin.collections.CollectionsKt;
import unnamed.Completable;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.ConsumerFunction;
import unnamed.Filter;
import unnamed.FilterBuilder;
import unnamed.FlatMapFunction;
import unnamed.FlatMapSingleFunction;
import kotlin.jvm.functions.Function1;
import unnamed.Functions;
import unnamed.IntroBackCommand;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Iterables;
import kotlin.jvm.internal.Lambda;
import unnamed.Lists;
import unnamed.MapFunction;
import androidx.lifecycle.MutableLiveData;
import unnamed.Navigator;
import io.reactivex.rxjava3.core.Observable;
import unnamed.ObservableMap;
import unnamed.ProgressRepository;
import unnamed.Router;
import unnamed.Rx;
import io.reactivex.rxjava3.core.Scheduler;
import unnamed.SelectFirstFunction;
import unnamed.Single;
import unnamed.SuggestionRepository;
import kotlin.Unit;

public final class IntroChallengePreviewViewModel extends BaseViewModel {
    public final Navigator navigator;
    public final SuggestionRepository suggestionRepository;
    public final ProgressRepository progressRepository;
    public final Router router;
    /**
     * Written by SuggestionsSaver for every list the book lookup produces, empty ones included.
     * getBook and syncProgress read its first entry.
     */
    public final MutableLiveData<List<BookSuggestion>> suggestions;
    /**
     * Gets a placeholder from BookProgressSaver first, then each value from the repository's
     * progress stream for the current first book.
     */
    public final MutableLiveData<Progress> progress;
    /**
     * Stays null until observeChallenge emits, and while it is null syncProgress leaves out the id
     * filter.
     */
    public final MutableLiveData<String> challengeId;

    public IntroChallengePreviewViewModel(Navigator navigator, SuggestionRepository suggestionRepository, ProgressRepository progressRepository, Router router, ChallengeRepository challengeRepository, Analytics analytics, Scheduler scheduler) {
        super(HeadwayContext.INTRO_CHALLENGE);
        this.navigator = navigator;
        this.suggestionRepository = suggestionRepository;
        this.progressRepository = progressRepository;
        this.router = router;
        suggestions = new MutableLiveData<>();
        progress = new MutableLiveData<>();
        challengeId = new MutableLiveData<>();
        // The screen is tracked once for each view model, when it is built.
        analytics.trackScreen();

        // Turns a list of suggestions into a Single of book suggestions. It collects the
        // suggestion ids in list order, asks the repository for those books, and hands the result
        // to SuggestionBooks together with the original list.
        class SuggestionsToBooks extends Lambda
                implements
                Function1
        {

            SuggestionsToBooks()
            {

                super(1);
            }

            @Override
            public Object invoke(Object o)
            {
                List<Suggestion> list = (List<Suggestion>) o;

                // A null list fails this check before any ids are read.
                Intrinsics.checkNotNullParameter(list, "suggestion");
                SuggestionRepository repo;
                ArrayList<String> ids = new ArrayList<>(Iterables.collectionSizeOrDefault(list, 10));

                for( Suggestion item : list)
                    ids.add(item.id);

                Single single = (repo=IntroChallengePreviewViewModel.this.suggestionRepository).getBooks(ids);

                SuggestionBooks function = new SuggestionBooks(list);
                return single.flatMap(new FlatMapSingleFunction(function, 11));
            }

        }
        Observable suggestionsObservable = challengeRepository.observeSuggestions();

        SuggestionsToBooks suggestionsToBooks = new SuggestionsToBooks();
        // Each emission of observeSuggestions starts its own book lookup. flatMap merges their
        // results, so results of overlapping lookups arrive in the order they complete.
        Observable flatMap = suggestionsObservable.flatMap(new FlatMapFunction(suggestionsToBooks, 11));
        // The subscription, and with it the repository calls, starts on the injected scheduler.
        flatMap = flatMap.subscribeOn(scheduler);

        class SuggestionsSaver extends Lambda
                implements
                Function1
        {

            SuggestionsSaver()
            {

                super(1);
            }

            @Override
            public Object invoke(Object obj)
            {

                List<BookSuggestion> list = (List<BookSuggestion>) obj;

                updateValue(suggestions, list);
                return Unit.INSTANCE;
            }
        }
        SuggestionsSaver consumer = new SuggestionsSaver();
        ConsumerFunction onNext = new ConsumerFunction(consumer, 7);
        Consumer<Object> emptyConsumer = Functions.EMPTY_CONSUMER;
        Action emptyAction = Functions.EMPTY_ACTION;
        // Side effect only: each list is stored in suggestions and then passed on unchanged to the
        // first-book selection below.
        Observable withSuggestions = flatMap.doOnEach(onNext, emptyConsumer, emptyAction, emptyAction);
        FirstBookSelector selector = FirstBookSelector.INSTANCE;
        SelectFirstFunction selectFirst = new SelectFirstFunction(selector, 7);
        // Only a changed first entry drives the progress part; later lists still reach suggestions.
        // Empty lists are skipped, as FirstBookSelector gives null for them.
        Observable map = new ObservableMap<>(withSuggestions.filter(list -> !((List<?>) list).isEmpty()), selectFirst).distinctUntilChanged();

        // Seeds progress with a new BookProgress built from the selected book's id and the fixed
        // arguments shown. The screen then has progress for the new book before the repository
        // answers.
        class BookProgressSaver extends Lambda
                implements
                Function1
        {

            BookProgressSaver()
            {

                super(1);
            }

            @Override
            public Object invoke(Object obj)
            {

                BookSuggestion obj2 = (BookSuggestion) obj;
                updateValue(progress, new BookProgress(0, 0, null, null, obj2.book.getId(), null, 0L, 0L, null, false, false, 2031, null));
                return Unit.INSTANCE;
            }
        }
        BookProgressSaver consumer3 = new BookProgressSaver();
        Observable withBookProgress = map.doOnEach(new MapFunction(consumer3, 5), emptyConsumer, emptyAction, emptyAction);

        // Maps the selected suggestion to the repository's progress stream for its book. A null
        // suggestion fails the check first.
        class ProgressLoader extends Lambda
                implements
                Function1
        {

            ProgressLoader()
            {

                super(1);
            }

            @Override
            public Object invoke(Object obj)
            {

                BookSuggestion it = (BookSuggestion) obj;

                Intrinsics.checkNotNullParameter(it, "it");
                return IntroChallengePreviewViewModel.this.progressRepository.observeProgress(it.book);
            }
        }
        ProgressLoader function = new ProgressLoader();

        class ProgressSaver extends Lambda
                implements
                Function1
        {

            ProgressSaver()
            {

                super(1);
            }

            @Override
            public Object invoke(Object obj)
            {

                BookProgress it = (BookProgress) obj;

                updateValue(progress, it);
                return Unit.INSTANCE;
            }
        }
        // The chain built above is subscribed only here, so this one subscription feeds both
        // suggestions and progress. switchMap drops the previous book's progress stream as soon as
        // another first book is selected, so old progress can't overwrite the new book's value.
        addDisposable(Rx.subscribe(withBookProgress.switchMap(new MapFunction(function, 10)), new ProgressSaver()));

        class ChallengeIdSaver extends Lambda
                implements
                Function1
        {

            ChallengeIdSaver()
            {

                super(1);
            }

            @Override
            public Object invoke(Object obj)
            {

                Challenge it = (Challenge) obj;
                updateValue(challengeId, (it).getId());
                return Unit.INSTANCE;
            }
        }
        // Runs apart from the suggestion chain: each emitted challenge replaces challengeId with
        // that challenge's id.
        addDisposable(Rx.subscribe(challengeRepository.observeChallenge().subscribeOn(scheduler), new ChallengeIdSaver()));

    }

    /**
     * Returns the book of the first stored suggestion. It returns null when no list has been
     * stored yet or the stored list is empty.
     */
    public final Book getBook()
    {

        List<BookSuggestion> list = suggestions.getValue();

        if (list != null) {
            BookSuggestion suggestion = CollectionsKt.firstOrNull(list);
            if (suggestion != null) {
                return suggestion.book;
            }
        }
        return null;
    }

    @Override
    public void onBack()
    {

        router.navigate(new IntroBackCommand(headwayContext));
    }

    /**
     * j is the wanted position, and bit 0 of k replaces it with -1. Nothing is written unless
     * progress and a first book are both present.
     */
    public static void syncProgress(IntroChallengePreviewViewModel model, int j, int k)
    {

        if ((k & 1) != 0) {
            j = -1;
        }
        Progress progress = model.progress.getValue();
        if(progress==null)
            return ;
        Book book = model.getBook();
        if(book == null)
            return ;
        // The book is added to the library only if it has no state and is not hidden. That call
        // runs first: the update below waits for it.
        Completable added = null;
        if ((progress.getState() == State.NON) && (!progress.getHidden())) {
            added = model.progressRepository.addToLibrary(book);
        }

        State inProgress = State.IN_PROGRESS;
        Filter.StateFilter state = new Filter.StateFilter(inProgress);
        // A negative position, including the -1 from k, is written as 0.
        Filter.PositionFilter position = new Filter.PositionFilter(j<0?0:j);
        Filter.HiddenFilter hidden = new Filter.HiddenFilter(false);

        String id = model.challengeId.getValue();
        // When no challenge id has been stored yet, a null takes the id filter's slot, leaving
        // state and hidden as the shared filters.
        List list = Lists.listOfNotNull(new Filter[]{
                id != null ? new Filter.IdFilter(id) : null,
                state,
                hidden
        });
        Filter[] filters = (Filter[]) ((ArrayList) list).toArray(new Filter[0]);

        Completable completable;
        // Position goes into the update when j is positive or the book is not yet in progress.
        // Example: j = 3 in state IN_PROGRESS writes position 3, and j = -1 in state NON writes
        // position 0. j = 0 in state IN_PROGRESS takes the other branch and writes no position.
        if ((j > 0) || (progress.getState() != inProgress))
        {
            ProgressRepository repository = model.progressRepository;
            String bookId = book.getId();
            FilterBuilder builder = new FilterBuilder(2);
            builder.addAll(filters);
            ((ArrayList<Filter>) builder.items).add(position);
            Filter[] filters2 = new Filter[builder.size()];
            completable = repository.updateProgress(bookId, (Filter[]) ((ArrayList<Filter>) builder.items).toArray(filters2));
        }
        else
        {
            ProgressRepository repository = model.progressRepository;
            String bookId = book.getId();
            FilterBuilder builder = new FilterBuilder(2);
            builder.addAll(filters);
            ((ArrayList<Filter>) builder.items).add(hidden);
            Filter[] filters2 = new Filter[builder.size()];
            completable = repository.updateProgress(bookId, (Filter[]) ((ArrayList<Filter>) builder.items).toArray(filters2));
        }
        // The chain is subscribed here and nothing is returned, so the caller can't wait for the
        // add or the update.
        Rx.subscribeCompletable(added != null ? added.andThen(completable) : completable);
    }
}
