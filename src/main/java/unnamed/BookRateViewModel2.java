/*
 * Keeps the state of a book rating screen in value flows: the book id and a starting rating read
 * from the screen args, a nullable book info value, and two fixed trees of negative and positive
 * feedback options. Each tree is paired with a flow holding a map from each selected option to its
 * string value. The constructor also launches a suspend block on the view model scope.
 * toggleOption changes a selection map through a compare-and-set retry loop, and
 * trackSummaryRating builds its analytics event from the book info and the current rating, but
 * sends it only once the book info is non-null.
 */
package unnamed;

import com.miretra.books.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import project.analytics.events.HeadwayContext;

/**
 * A view model for the book rating screen.
 */
public final class BookRateViewModel2 extends LifecycleAwareComponent {
    public final Dispatcher2 bookRepository;
    public final AudioStore bookStore;
    public final AnalyticsUserState analytics;
    public final String bookId;
    /**
     * Starts as null, and trackSummaryRating sends nothing while it stays null; other code reads
     * it through bookInfoStateFlow.
     */
    public final ValueFlowImpl bookInfoState;
    public final ReadOnlyFlow bookInfoStateFlow;
    public final ValueFlowImpl ratingState;
    /**
     * Same object as ratingState rather than a separate wrapper, so a write through either field
     * is seen through both.
     */
    public final ValueFlowImpl ratingStateFlow;
    public final ListBodyProvider negativeOptions;
    /**
     * Map from each selected negative FeedbackOption to its string value; it starts as
     * DefaultConfig2.EMPTY and is meant to change through toggleOption.
     */
    public final ValueFlowImpl negativeSelectionState;
    public final SelectionFlow negativeSelectionStateFlow;
    public final ListBodyProvider positiveOptions;
    public final ValueFlowImpl positiveSelectionState;
    public final SelectionFlow positiveSelectionStateFlow;
    public boolean isDirty;
    public String selectedReason;


    /**
     * Toggles the selection of a feedback option; removing an option also removes its children.
     * @param stateFlow The flow holding the selected options.
     * @param feedbackOption The feedback option to toggle.
     * @param str The value associated with the option.
     */
    public static void toggleOption(MutableValueFlow stateFlow, FeedbackOption feedbackOption, String str) {
        // Optimistic update: read the current map, build the new one, then publish it with
        // compareAndSet; if another writer changed the flow in between, the set fails and the loop
        // starts again from the fresh value.
        while (true) {
            ValueFlowImpl flow = (ValueFlowImpl) stateFlow;
            Object value = flow.getValue();
            Map mutableMap = CommonUtils5.copyToMutableMap((Map) value);
            // For example, with negative option 1 and two of its sub options selected, toggling
            // option 1 removes all three entries; a child with no entry is removed without effect.
            if (mutableMap.containsKey(feedbackOption)) {
                mutableMap.remove(feedbackOption);
                for (FeedbackOption key : (Set<FeedbackOption>) CollectionsKt.o0(feedbackOption.getChildren())) {
                    mutableMap.remove(key);
                }
            } else {
                // Selecting stores str as the value; toggling a child touches only that child,
                // never its parent.
                mutableMap.put(feedbackOption, str);
            }
            if (flow.compareAndSet(value, CommonUtils5.optimizeReadOnlyMap(mutableMap))) {
                return;
            }
        }
    }
    public BookRateViewModel2(PaymentLandingArgs args, Dispatcher2 bookRepository, AudioStore bookStore, AnalyticsUserState analytics) {
        super(HeadwayContext.BOOK_RATE, args);
        this.bookRepository = bookRepository;
        this.bookStore = bookStore;
        this.analytics = analytics;
        MultiRoleWrapper wrapper = new MultiRoleWrapper(args);
        // The book id is read once from the args' text value and kept final for the life of the
        // view model.
        this.bookId = wrapper.getText();
        this.bookInfoState = StateFlowFactory.create(null);
        this.bookInfoStateFlow = new ReadOnlyFlow(this.bookInfoState, (byte) 3);
        CoroutineLauncher.launch(CommonUtils3.getViewModelScope(this), null, null, new SuspendBlock(this, null, (byte) 12), 3);
        Integer ratingVal = wrapper.getInteger();
        // A missing rating becomes 0, and any value is clamped to 0..5: 7 becomes 5, -2 becomes 0,
        // and 3 stays 3.
        this.ratingState = StateFlowFactory.create(RangeUtils.coerceIn(ratingVal != null ? ratingVal.intValue() : 0, 0, 5));
        this.ratingStateFlow = this.ratingState;
        // Nine top-level negative options: option 1 has five sub options, options 3 and 4 have two
        // each, and the rest have none. These objects are the keys the negative selection map can
        // hold.
        List d3 = kotlin.collections.a.d(kotlin.collections.b.h(new FeedbackOption[]{new FeedbackOption(R.string.book_rate_feedback_options_negative_option_1, kotlin.collections.a.d(kotlin.collections.b.h(new FeedbackOption[]{new FeedbackOption(R.string.book_rate_feedback_options_negative_option_1_sub_1), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_1_sub_2), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_1_sub_3), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_1_sub_4), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_1_sub_5)}))), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_2), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_3, kotlin.collections.a.d(kotlin.collections.b.h(new FeedbackOption[]{new FeedbackOption(R.string.book_rate_feedback_options_negative_option_3_sub_1), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_3_sub_2)}))), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_4, kotlin.collections.a.d(kotlin.collections.b.h(new FeedbackOption[]{new FeedbackOption(R.string.book_rate_feedback_options_negative_option_4_sub_1), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_4_sub_2)}))), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_5), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_6), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_7), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_8), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_9)}));
        this.negativeOptions = new ListBodyProvider(d3, (byte) 3);
        DefaultConfig2.EMPTY.getClass();
        // Both selection flows start from the same DefaultConfig2.EMPTY value.
        this.negativeSelectionState = StateFlowFactory.create(DefaultConfig2.EMPTY);
        this.negativeSelectionStateFlow = new SelectionFlow(this.negativeSelectionState, (byte) 0);
        // Nine top-level positive options: option 1 has five sub options, option 4 has two, and
        // the rest have none.
        List d4 = kotlin.collections.a.d(kotlin.collections.b.h(new FeedbackOption[]{new FeedbackOption(R.string.book_rate_feedback_options_positive_option_1, kotlin.collections.a.d(kotlin.collections.b.h(new FeedbackOption[]{new FeedbackOption(R.string.book_rate_feedback_options_positive_option_1_sub_1), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_1_sub_2), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_1_sub_3), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_1_sub_4), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_1_sub_5)}))), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_2), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_3), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_4, kotlin.collections.a.d(kotlin.collections.b.h(new FeedbackOption[]{new FeedbackOption(R.string.book_rate_feedback_options_positive_option_4_sub_1), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_4_sub_2)}))), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_5), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_6), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_7), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_8), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_9)}));
        this.positiveOptions = new ListBodyProvider(d4, (byte) 3);
        this.positiveSelectionState = StateFlowFactory.create(DefaultConfig2.EMPTY);
        this.positiveSelectionStateFlow = new SelectionFlow(this.positiveSelectionState, (byte) 1);
    }

    /**
     * Tracks the event of setting a summary rating.
     */
    public final void trackSummaryRating() {
        BookInfo bookValue = (BookInfo) this.bookInfoState.getValue();
        // While the book info is unset, the call is a no-op and no event is sent.
        if (bookValue != null) {
            Pair[] pairs = new Pair[4];
            pairs[0] = new Pair<>("book_id", bookValue.id);
            pairs[1] = new Pair<>("title", bookValue.title);
            // The rating is read at call time, so the event carries the latest value in
            // ratingState, not the starting one.
            pairs[2] = new Pair<>("rating", this.ratingState.getValue());
            pairs[3] = new Pair<>("slug", bookValue.slug);
            Map map = CommonUtils5.createMap(pairs);
            AnalyticsUserState analytics = this.analytics;
            analytics.getClass();
            // The four pairs (book_id, title, rating, slug) become the properties of the
            // summary_finish_rating event.
            analytics.track(new BranchingLambda2("summary_finish_rating", map, (byte) 24));
        }
    }
}
