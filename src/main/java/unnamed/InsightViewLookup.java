/*
 * Supplier that finds one child view of an InsightCardView by id. The byte index chooses which
 * view: the insight text, the share button, the repetition add button or the repetition remove
 * button.
 */
package unnamed;

import feature.book_reader.text.widgets.SummaryContent;

public final class InsightViewLookup implements kotlin.jvm.functions.Function0 {

    public final byte index;

    public final InsightCardView view;

    public InsightViewLookup(InsightCardView view, byte b) {
        this.index = b;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The cast throws ClassCastException if the found view is not a SummaryContent. A
                // missing id returns null, and the cast does not fail on null.
                return (SummaryContent) this.view.findViewById(com.miretra.books.R.id.tv_insight);
            case 1:
                return this.view.findViewById(com.miretra.books.R.id.btn_insight_share);
            case 2:
                return this.view.findViewById(com.miretra.books.R.id.btn_repetition_add);
            default:
                return this.view.findViewById(com.miretra.books.R.id.btn_repetition_remove);
        }
    }
}
