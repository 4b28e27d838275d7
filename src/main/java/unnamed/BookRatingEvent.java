/*
 * Builds the parameters of the "book_rating" analytics event. It starts from the parameters of the
 * Action base class and adds the book id, the name when present and the mark. For a positive mark
 * it also adds the feedback entries and any user text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

public final class BookRatingEvent extends Action {

    public final String bookId;
    public final String bookName;

    public final int mark;

    public final ArrayList feedback;
    public final String userFeedback;

    public BookRatingEvent(AnalyticsContext context,
                           String bookId, String bookName, int mark,
                           ArrayList feedback, String userFeedback) {
        super(context);
        // getClass() on a null context or a null book id throws NullPointerException, which
        // rejects them early; book name, feedback and user text are not checked here.
        context.getClass();

        this.bookId = bookId;
        bookId.getClass();

        this.bookName = bookName;

        this.mark = mark;

        this.feedback = feedback;
        this.userFeedback = userFeedback;
    }

    @Override
    public final Map getParams() {
        // Copies the base parameters into an insertion-ordered map, so the added keys come after
        // them and the base map itself is not changed.
        Map<String, Object> linkedHashMap = new LinkedHashMap<>(super.getParams());
        linkedHashMap.put("book_id", this.bookId);
        if (this.bookName != null) {
            linkedHashMap.put("book_name", this.bookName);
        }
        linkedHashMap.put("mark", Integer.valueOf(this.mark));
        // Feedback keys are written only for a mark above zero; a mark of 0 or less sends just id,
        // name and mark. With a positive mark, feedback must be non-null or isEmpty throws.
        if (this.mark > 0) {
            ArrayList arrayList = this.feedback;
            // An empty list is treated as absent, so no empty "feedback" array is sent.
            if (arrayList.isEmpty()) {
                arrayList = null;
            }
            if (arrayList != null) {
                linkedHashMap.put("feedback",
                        arrayList.toArray(new String[0]));
            }
            String str2 = this.userFeedback;
            // Null or whitespace-only user text adds no key.
            if (str2 != null && !StringsKt.isBlank(str2)) {
                if (str2 != null) {
                    linkedHashMap.put("user_feedback", str2);
                }
            }
        }
        return linkedHashMap;
    }

    @Override
    public final String getEventName() {
        return "book_rating";
    }
}
