/*
 * A single-method interface that supplies a SummaryContent on request.
 */
package unnamed;

import feature.book_reader.text.widgets.SummaryContent;

public interface SummaryProvider {

    SummaryContent getSummary();
}
