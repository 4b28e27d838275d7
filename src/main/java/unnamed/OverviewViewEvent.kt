/*
 * Builds the overview_view analytics event by copying the base properties and then adding the book
 * id, a free-book marker and the optional summary id and position.
 */
package unnamed

import project.entity.book.Book
import java.util.LinkedHashMap

class OverviewViewEvent(
    context: AnalyticsContext,
    private val product: Book,
    private val bookId: String?,
    private val summaryId: String? = null,
    private val position: Int? = null,
) : Action(context) {

    override fun getEventName(): String = "overview_view"

    override fun properties(): Map<String, Any> =
        LinkedHashMap<String, Any>(super.properties()).also {
            it["book_id"] = product.id
            // Boolean.compareTo(false) gives 1 when the product id equals bookId and 0 otherwise,
            // so this value is stored as an Int.
            it["isFreeBook"] = (product.id == bookId).compareTo(false)
            // A null summaryId or position leaves its key out of the map rather than storing null.
            summaryId?.let { id -> it["summary_id"] = id }
            position?.let { index -> it["position"] = index }
        }
}
