/*
 * Defines the fixed option lists for book-rating feedback, one for negative ratings and one for
 * positive, built once when the class loads and returned unchanged by the two getters. Each list
 * is flat. A top-level option, built with 6 and null, is followed directly by its sub-options,
 * each built with 4 and the parent's string id. The order of the entries is what records the
 * grouping.
 */
package unnamed;

import com.miretra.books.R;

import java.util.List;

public abstract class BookRateFeedbackOptions {

   /**
    * Holds 18 entries: nine top-level options, where option 1 has five sub-options and options 3
    * and 4 have two each.
    */
   public static final List<FeedbackOption> negativeOptions;

   /**
    * Holds 16 entries: nine top-level options, with five sub-options under option 1 and two under
    * option 4.
    */
   public static final List<FeedbackOption> positiveOptions;

   static {
      Integer id;
      // The id = ... assignment inside the first sub-option of a group sets the parent for that
      // entry and for every bare id after it. Moving a bare-id entry ahead of a new assignment
      // would attach it to the previous group's parent, for example option 1 instead of option 3.
      negativeOptions = kotlin.collections.b.h(new FeedbackOption[]{new FeedbackOption(R.string.book_rate_feedback_options_negative_option_1, 6, null), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_1_sub_1, 4, id = R.string.book_rate_feedback_options_negative_option_1), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_1_sub_2, 4, id), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_1_sub_3, 4, id), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_1_sub_4, 4, id), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_1_sub_5, 4, id), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_2, 6, null), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_3, 6, null), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_3_sub_1, 4, id = R.string.book_rate_feedback_options_negative_option_3), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_3_sub_2, 4, id), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_4, 6, null), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_4_sub_1, 4, id = R.string.book_rate_feedback_options_negative_option_4), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_4_sub_2, 4, id), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_5, 6, null), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_6, 6, null), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_7, 6, null), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_8, 6, null), new FeedbackOption(R.string.book_rate_feedback_options_negative_option_9, 6, null)});
      Integer id2;
      // Follows the same pattern with its own id2 variable, so the parent ids of this list are set
      // only by the assignments in this expression.
      positiveOptions = kotlin.collections.b.h(new FeedbackOption[]{new FeedbackOption(R.string.book_rate_feedback_options_positive_option_1, 6, null), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_1_sub_1, 4, id2 = R.string.book_rate_feedback_options_positive_option_1), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_1_sub_2, 4, id2), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_1_sub_3, 4, id2), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_1_sub_4, 4, id2), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_1_sub_5, 4, id2), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_2, 6, null), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_3, 6, null), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_4, 6, null), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_4_sub_1, 4, id2 = R.string.book_rate_feedback_options_positive_option_4), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_4_sub_2, 4, id2), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_5, 6, null), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_6, 6, null), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_7, 6, null), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_8, 6, null), new FeedbackOption(R.string.book_rate_feedback_options_positive_option_9, 6, null)});
   }

   /**
    * Returns the shared static list itself, so every caller gets the same instance.
    */
   public static final List<FeedbackOption> getNegativeOptions() {
      return negativeOptions;
   }

   public static final List<FeedbackOption> getPositiveOptions() {
      return positiveOptions;
   }
}
