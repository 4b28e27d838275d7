/*
 * An analytics action covering three events in one class: kind 0 for a deleted highlight, kind 1
 * for an edited highlight, and kind 2 for an answered short quiz. Each constructor sets kind and
 * stores its inputs in highlightId and param1 to param3, whose meaning depends on kind.
 * getEventName picks the name from kind. getParams copies the base parameters into an
 * insertion-ordered map and adds the fields for that kind, skipping most of the ones that may be
 * null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import project.analytics.events.HeadwayContext;

public final class ReaderAnalyticsEvent extends Action {
    /**
     * Selects the event: 0 is a deleted highlight, 1 an edited highlight, 2 a quiz answer. Both
     * switches treat any other value like 0.
     */
    public final byte kind;
    public final String highlightId;
    /**
     * These slots are reused per kind. For 0 they hold book id, book name and text. For 1 they
     * hold new text, previous text and the book. For 2 they hold the quiz question, answer index
     * and answer.
     */
    public final Object param1;
    public final Object param2;
    public final Object param3;

    /**
     * Builds a deleted-highlight event. A null book leaves both book slots null, and the text may
     * be null.
     */
    public ReaderAnalyticsEvent(AnalyticsContext context, String highlightId, BookInfo highlight, String text) {
        super(context);
        this.kind = 0;
        Objects.requireNonNull(context);
        Objects.requireNonNull(highlightId);
        this.highlightId = highlightId;
        String bookId;
        if (highlight != null) {
            bookId = highlight.bookId;
        } else {
            bookId = null;
        }
        this.param1 = bookId;
        String bookName;
        if (highlight != null) {
            bookName = highlight.bookName;
        } else {
            bookName = null;
        }
        this.param2 = bookName;
        this.param3 = text;
    }

    /**
     * Builds an edited-highlight event. str3 becomes the edited text and str4 the previous text,
     * as read by getParams.
     */
    public ReaderAnalyticsEvent(HeadwayContext headwayContext, String highlightId, BookInfo value, String str3, String str4) {
        super(headwayContext);
        this.kind = 1;
        Objects.requireNonNull(headwayContext);
        this.highlightId = highlightId;
        this.param3 = value;
        this.param1 = str3;
        this.param2 = str4;
    }

    /**
     * Builds a quiz-answer event. The quiz id is kept in highlightId, and the index may be null.
     */
    public ReaderAnalyticsEvent(AnalyticsContext context, String quizId, QuizQuestion quiz, Integer index, Answer answer) {
        super(context);
        this.kind = 2;
        Objects.requireNonNull(context);
        Objects.requireNonNull(quizId);
        Objects.requireNonNull(quiz);
        Objects.requireNonNull(answer);
        this.highlightId = quizId;
        this.param1 = quiz;
        this.param2 = index;
        this.param3 = answer;
    }

    /**
     * Works the same as the BookInfo overload but reads book id and name from a BookRef.
     */
    public ReaderAnalyticsEvent(AnalyticsContext context, String highlightId, BookRef highlight, String text) {
        super(context);
        this.kind = 0;
        Objects.requireNonNull(context);
        Objects.requireNonNull(highlightId);
        this.highlightId = highlightId;
        String bookId;
        if (highlight != null) {
            bookId = highlight.bookId;
        } else {
            bookId = null;
        }
        this.param1 = bookId;
        String bookName;
        if (highlight != null) {
            bookName = highlight.bookName;
        } else {
            bookName = null;
        }
        this.param2 = bookName;
        this.param3 = text;
    }

    @Override
    public final Map getParams() {
        Map linkedHashMap;
        switch (this.kind) {
            case 1:
                {
                    // Text is required for this kind, since text.length() throws on null. Length
                    // is the character count, so "hello" adds length 5.
                    linkedHashMap = new LinkedHashMap(super.getParams());
                    linkedHashMap.put("highlightId", this.highlightId);
                    BookInfo book = (BookInfo) this.param3;
                    if (book != null) {
                        linkedHashMap.put("book_id", book.bookId);
                        // The book name comes from getTitle() here, not from a name field.
                        linkedHashMap.put("book_name", book.getTitle());
                    }
                    String text = (String) this.param1;
                    linkedHashMap.put("text", text);
                    linkedHashMap.put("length", text.length());
                    String previousText = (String) this.param2;
                    if (previousText != null) {
                        linkedHashMap.put("previous_text", previousText);
                    }
                    return linkedHashMap;
                }
            case 2:
                {
                    linkedHashMap = new LinkedHashMap(super.getParams());
                    linkedHashMap.put("quiz_id", this.highlightId);
                    QuizQuestion quiz = (QuizQuestion) this.param1;
                    // The quiz's book is read without a null check, so it must be set.
                    linkedHashMap.put("book_id", quiz.book.bookId);
                    linkedHashMap.put("book_name", quiz.book.bookName);
                    // Only whether the answer was correct is reported, as "correct" or "wrong".
                    linkedHashMap.put("answer", ((Answer) this.param3).correct ? "correct" : "wrong");
                    Integer index = (Integer) this.param2;
                    if (index != null) {
                        linkedHashMap.put("index", index.intValue());
                    }
                    return linkedHashMap;
                }
            default:
                {
                    // Book id, book name and text are each added only when present, and length
                    // appears only with text.
                    linkedHashMap = new LinkedHashMap(super.getParams());
                    linkedHashMap.put("highlightId", this.highlightId);
                    String bookId = (String) this.param1;
                    if (bookId != null) {
                        linkedHashMap.put("book_id", bookId);
                    }
                    String bookName = (String) this.param2;
                    if (bookName != null) {
                        linkedHashMap.put("book_name", bookName);
                    }
                    String text = (String) this.param3;
                    if (text != null) {
                        linkedHashMap.put("text", text);
                        linkedHashMap.put("length", text.length());
                    }
                    return linkedHashMap;
                }
        }
    }

    @Override
    public final String getEventName() {
        switch (this.kind) {
            case 1:
                return "highlight_edited";
            case 2:
                return "short_quiz_answered";
            default:
                // Covers kind 0 and any unexpected value.
                return "highlight_deleted";
        }
    }
}
