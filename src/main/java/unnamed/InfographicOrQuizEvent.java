/*
 * Analytics event with two forms, chosen by kind. Kind 0 is infographics_click, carrying the
 * infographic name, the placement and an optional 1-based position. Kind 1 is quiz_close, carrying
 * the quiz id, an optional book id and name, and an optional 0-based index. getProperties and
 * getEventName both switch on kind, and the payload is cast to match.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InfographicOrQuizEvent extends Action {
    public final byte kind;
    public final String identifier;
    /**
     * An AnalyticsContext in the infographic form, or a Dispatcher that may be null in the quiz
     * form.
     */
    public final Object payload;
    public final Integer index;

    public InfographicOrQuizEvent(AnalyticsContext analyticsContext, String infographicsName, Integer position) {
        super(analyticsContext);
        this.kind = 0;
        // Calling getClass throws NullPointerException at construction when the context or name is
        // null. The position may be null.
        analyticsContext.getClass();
        infographicsName.getClass();

        this.identifier = infographicsName;
        this.payload = analyticsContext;
        this.index = position;
    }

    @Override
    public final Map getProperties() {
        Number index = this.index;
        Object payload = this.payload;
        String identifier = this.identifier;
        switch (this.kind) {
            case 0:
                Map U = super.getProperties();
                Map U2 = new LinkedHashMap();
                // The base properties are copied into a new LinkedHashMap, so they come first in
                // their original order and the base map itself is not changed.
                U2.putAll(U);
                U2.put("infographics_name", identifier);
                U2.put("placement", ((AnalyticsContext) payload).getValue());
                if (index != null) {
                    // Converted to 1-based, so index 0 is reported as position 1.
                    U2.put("position", Integer.valueOf(index.intValue() + 1));
                }
                return U2;
            default:
                Map U3 = super.getProperties();
                Map U4 = new LinkedHashMap();
                U4.putAll(U3);
                U4.put("quiz_id", identifier);
                Dispatcher book = (Dispatcher) payload;
                if (book != null) {
                    U4.put("book_id", book.id);
                    U4.put("book_name", book.name);
                }
                if (index != null) {
                    // Unlike the infographic position, the quiz index is reported as given, with
                    // no shift.
                    U4.put("index", Integer.valueOf(index.intValue()));
                }
                return U4;
        }
    }

    public InfographicOrQuizEvent(AnalyticsContext analyticsContext, String quizId, Dispatcher book, Integer position) {
        super(analyticsContext);

        this.kind = 1;
        // Null context or quiz id fails here. The book and the position may be null.
        analyticsContext.getClass();
        quizId.getClass();

        this.identifier = quizId;
        this.payload = book;
        this.index = position;
    }

    @Override
    public final String getEventName() {
        switch (this.kind) {
            case 0:
                return "infographics_click";
            default:
                return "quiz_close";
        }
    }
}
