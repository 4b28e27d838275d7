/*
 * One analytics event class serves two events, chosen by the type tag each constructor sets: 0 for
 * a highlight edit and 1 for a short quiz answer. Its three untyped fields hold different objects
 * for each tag. getEventName and getProperties both switch on that tag to cast the fields back.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import project.analytics.events.HeadwayContext;

public final class HighlightOrQuizEvent extends AnalyticsEvent {
    // 0 = highlight edited, 1 = short quiz answered
    public final byte type;
    public final String itemId;
    /**
     * Holds the QuizContent or the highlight text; extra holds the Integer index or previous text,
     * and source holds the QuizAnswer or BookInfo.
     */
    public final Object payload;
    public final Object extra;
    public final Object source;

    public HighlightOrQuizEvent(AnalyticsContext context, String itemId, QuizContent content, Integer index, QuizAnswer answer) {
        super(context);
        this.type = 1;
        // Each getClass call throws NullPointerException on null, so a quiz event needs a context,
        // id, content and answer, while index may be null.
        context.getClass();
        itemId.getClass();
        content.getClass();
        answer.getClass();
        this.itemId = itemId;
        this.payload = content;
        this.extra = index;
        this.source = answer;
    }

    @Override
    public final Map getProperties() {
        byte b = this.type;
        Object obj = this.extra;
        Object obj2 = this.source;
        Object obj3 = this.payload;
        String str = this.itemId;
        // Any tag other than 0 takes the quiz branch.
        switch (b) {
            case 0:
                Map properties = super.getProperties();
                // The LinkedHashMap keeps the base properties first, in their order; an event key
                // with the same name overwrites the base value.
                LinkedHashMap result = new LinkedHashMap(properties);
                result.put("highlightId", str);
                BookInfo bookInfo = (BookInfo) obj2;
                if (bookInfo != null) {
                    result.put("book_id", bookInfo.id);
                    result.put("book_name", bookInfo.getName());
                }
                String text = (String) obj3;
                result.put("text", text);
                result.put("length", Integer.valueOf(text.length()));
                String str2 = (String) obj;
                if (str2 != null) {
                    result.put("previous_text", str2);
                }
                return result;
            default:
                Map properties2 = super.getProperties();
                LinkedHashMap result2 = new LinkedHashMap(properties2);
                result2.put("quiz_id", str);
                QuizContent quizContent = (QuizContent) obj3;
                result2.put("book_id", quizContent.book.id);
                result2.put("book_name", quizContent.book.name);
                // Only the answer's correctness is sent, as "correct" or "wrong".
                result2.put("answer", ((QuizAnswer) obj2).correct ? "correct" : "wrong");
                Integer num = (Integer) obj;
                if (num != null) {
                    result2.put("index", Integer.valueOf(num.intValue()));
                }
                return result2;
        }
    }

    @Override
    public final String getEventName() {
        byte b = this.type;
        switch (b) {
            case 0:
                return "highlight_edited";
            default:
                return "short_quiz_answered";
        }
    }

    public HighlightOrQuizEvent(HeadwayContext ctx, String highlightId, BookInfo book, String text, String prevText) {
        super(ctx);
        this.type = 0;
        // Only the context is null-checked here; a null book or prevText just leaves its keys out
        // of the properties.
        ctx.getClass();
        this.itemId = highlightId;
        this.source = book;
        this.payload = text;
        this.extra = prevText;
    }
}
