/*
 * Keeps the state of a book rating and feedback screen: the selected book, the rating, and two
 * fixed trees of negative and positive feedback options with the reasons picked from each. The
 * constructor builds every holder, starts a background task on the view model's scope and wires
 * read-only flows over the mutable holders. Selections change through toggleOption, which replaces
 * a reason map atomically. When the user is done, trackRatingFinished reports the selected book
 * and current rating to analytics.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class BookRatingFeedbackViewModel extends BookRateViewModel {
    public boolean isFeedbackSent;
    public String feedbackText;
    public final Dispatcher2 userDataStore;
    public final UserRepository userRepository;
    public final RemoteConfig remoteConfig;
    public final AnalyticsUserState analytics;
    public final String sourceId;
    public final MutableStateHolderImpl selectedBook;
    public final ReadOnlyStateFlow selectedBookFlow;
    public final MutableStateHolderImpl showFeedback;
    public final MutableStateHolderImpl rating;
    public final MutableStateHolderImpl ratingFlow;
    public final ListBodyProvider negativeOptions;
    public final MutableStateHolderImpl selectedNegativeReasons;
    public final SelectionFlow negativeReasonsFlow;
    public final ListBodyProvider positiveOptions;
    public final MutableStateHolderImpl selectedPositiveReasons;
    public final SelectionFlow positiveReasonsFlow;

    public BookRatingFeedbackViewModel(PaymentLandingArgs args, Dispatcher2 userDataStore, UserRepository userRepository, RemoteConfig remoteConfig, AnalyticsUserState analytics) {
        super(args);
        this.userDataStore = userDataStore;
        this.userRepository = userRepository;
        this.remoteConfig = remoteConfig;
        this.analytics = analytics;
        // Takes a value from ListenBookFunction.sourceIds() through CollectionsKt.L and casts it
        // to String; it stays fixed for the view model's lifetime.
        this.sourceId = (String) CollectionsKt.L(ListenBookFunction.sourceIds());
        // No book is selected at first, so trackRatingFinished sends nothing until this holder is
        // given a book.
        this.selectedBook = MutableStates.of(null);
        this.selectedBookFlow = new ReadOnlyStateFlow(this.selectedBook, (byte) 3);
        // The ViewModelTask is launched with this view model before showFeedback, rating and the
        // option fields below are assigned, so moving this line changes which fields the task can
        // find already set.
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new ViewModelTask(this, null, (byte) 13), 3);
        // showFeedback is the inherited viewState holder itself, not a new one, so writes through
        // either name reach the same state.
        this.showFeedback = viewState;
        this.rating = MutableStates.of(0);
        // ratingFlow is the same object as rating; no separate read-only wrapper is made here.
        this.ratingFlow = this.rating;
        // Nine top-level negative options, each identified by a string resource; option 1 carries
        // five sub-options and options 3 and 4 two each.
        List negativeList = kotlin.collections.a.d(kotlin.collections.b.h(new FeedbackOption[]{new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_1,
                kotlin.collections.a.d(kotlin.collections.b.h(new FeedbackOption[]{new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_1_sub_1),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_1_sub_2),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_1_sub_3),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_1_sub_4),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_1_sub_5)}))),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_2),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_3,
                kotlin.collections.a.d(kotlin.collections.b.h(new FeedbackOption[]{new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_3_sub_1),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_3_sub_2)}))),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_4,
                kotlin.collections.a.d(kotlin.collections.b.h(new FeedbackOption[]{new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_4_sub_1),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_4_sub_2)}))),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_5),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_6),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_7),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_8),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_negative_option_9)}));
        this.negativeOptions = new ListBodyProvider(negativeList, (byte) 3);
        // Both selection maps start from the same shared EmptyReasons instance; toggleOption never
        // edits it in place, it only swaps in new maps.
        EmptyReasons emptyReasons = EmptyReasons.instance;
        this.selectedNegativeReasons = MutableStates.of(emptyReasons);
        this.negativeReasonsFlow = new SelectionFlow(this.selectedNegativeReasons, (byte) 2);
        // Nine top-level positive options; option 1 has five sub-options and option 4 has two.
        List positiveList = kotlin.collections.a.d(kotlin.collections.b.h(new FeedbackOption[]{new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_positive_option_1,
                kotlin.collections.a.d(kotlin.collections.b.h(new FeedbackOption[]{new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_positive_option_1_sub_1),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_positive_option_1_sub_2),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_positive_option_1_sub_3),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_positive_option_1_sub_4),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_positive_option_1_sub_5)}))),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_positive_option_2),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_positive_option_3),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_positive_option_4,
                kotlin.collections.a.d(kotlin.collections.b.h(new FeedbackOption[]{new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_positive_option_4_sub_1),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_positive_option_4_sub_2)}))),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_positive_option_5),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_positive_option_6),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_positive_option_7),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_positive_option_8),
                new FeedbackOption(com.miretra.books.R.string.book_rate_feedback_options_positive_option_9)}));
        this.positiveOptions = new ListBodyProvider(positiveList, (byte) 3);
        this.selectedPositiveReasons = MutableStates.of(emptyReasons);
        this.positiveReasonsFlow = new SelectionFlow(this.selectedPositiveReasons, (byte) 3);
    }

    /**
     * Toggles one option in the selection map held by stateFlow, keyed by option with the given
     * text as value. It reads the current map, edits a mutable copy and publishes it with
     * compareAndSet, looping if another writer replaced the map meanwhile, so concurrent toggles
     * are not lost. Only the key's presence decides the branch, so toggling a selected option
     * removes it even when value differs. Example: from {A: "x", A1: ""} with A1 a child of A,
     * toggling A gives {}; toggling A again gives {A: value} without A1.
     */
    public static void toggleOption(MutableStateHolder stateFlow, FeedbackOption option, String value) {
        MutableStateHolderImpl stateFlow2;
        Object copy;
        Map copyToMutableMap2;
        do {
            // The cast assumes the holder passed in is a MutableStateHolderImpl; any other
            // implementation fails here.
            stateFlow2 = (MutableStateHolderImpl) stateFlow;
            copy = stateFlow2.getValue();
            copyToMutableMap2 = MapUtilsKt.copyToMutableMap((Map) copy);
            if (copyToMutableMap2.containsKey(option)) {
                // Deselecting an option also deselects its sub-options.
                copyToMutableMap2.remove(option);
                for (FeedbackOption child : (Set<FeedbackOption>) CollectionsKt.o0(option.getChildren())) {
                    copyToMutableMap2.remove(child);
                }
            } else {
                // Selecting adds only this option; its sub-options are chosen by their own
                // toggles.
                copyToMutableMap2.put(option, value);
            }
        } while (!stateFlow2.compareAndSet(copy, MapUtilsKt.optimizeReadOnlyMap(copyToMutableMap2)));
    }

    /**
     * Sends a summary_finish_rating event with the selected book's id, title and slug and the
     * current rating value. If no book has been selected yet, nothing is sent.
     */
    public final void trackRatingFinished() {
        Value value = (Value) this.selectedBook.getValue();
        if (value != null) {
            Pair[] items = new Pair[4];
            items[0] = new Pair<>("book_id", value.id);
            items[1] = new Pair<>("title", value.title);
            items[2] = new Pair<>("rating", this.rating.getValue());
            items[3] = new Pair<>("slug", value.slug);
            this.analytics.track(new BranchingLambda2("summary_finish_rating", MapUtilsKt.createMap(items), (byte) 24));
        }
    }
}
