package unnamed

import java.util.LinkedHashMap

class OverviewViewEvent(
    context: AnalyticsContext,
    private val product: ContentBlock,
    private val bookId: String?
) : AnalyticsEvent(context, product) {

    override val eventName: String
        get() = "overview_view"

    override val parameters: Map<String, *>
        get() = LinkedHashMap<String, Any?>(super.parameters).also {
            // compareTo(false) turns the match into 1 when product.id equals bookId, otherwise 0.
            it["isFreeBook"] = (product.id == bookId).compareTo(false)
        }
}
