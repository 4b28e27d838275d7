/*
 * Builds analytics events of five kinds from one class. Each public constructor fixes a variant
 * byte and fills two untyped payload slots. getEventName and properties switch on that same byte
 * and cast the slots back to the types that constructor stored. Any change to a constructor's
 * payload order or types must be mirrored in the matching properties branch.
 */
package unnamed

import java.util.LinkedHashMap

import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.InsightWithBook

class AnalyticsEvent6
private constructor(
    context: AnalyticsContext,
    private val variant: Byte,
    private val payloadA: Any?,
    private val payloadB: Any?,
) : Action(
    context,
) {

    // Maps true to "LIGHT", false to "DARK" and null to "auto", so a missing theme preference is
    // still reported.
    private fun getThemeName(
        shouldBeLight: Boolean?
    ) = shouldBeLight?.let {
        if (shouldBeLight)
            "LIGHT"
        else
            "DARK"
    } ?: "auto"

    constructor(
        context: HeadwayContext,
        currentSummaryTheme: Boolean?,
        userTheme: Boolean?
    ) : this(
        context = context,
        variant = 0,
        payloadA = currentSummaryTheme,
        payloadB = userTheme
    )

    constructor(
        context: AnalyticsContext,
        insightSummary: InsightWithBook,
        bookId: String?
    ) : this(
        context = context,
        variant = 1,
        payloadA = insightSummary,
        payloadB = bookId
    )

    // payloadA holds the context itself so properties can report its value as "source". productId
    // defaults to null when omitted.
    constructor(
        context: AnalyticsContext,
        productId: String? = null
    ) : this(
        context = context,
        variant = 2,
        payloadA = context,
        payloadB = productId
    )

    constructor(
        context: AnalyticsContext,
        quizId: String,
        book: Book?
    ) : this(
        context = context,
        variant = 3,
        payloadA = quizId,
        payloadB = book
    )

    constructor(
        context: AnalyticsContext,
        quizId: String,
        bookIds: List<String>
    ) : this(
        context = context,
        variant = 4,
        payloadA = quizId,
        payloadB = bookIds
    )

    // Variant 4, and any byte outside 0 to 3, is named "quiz_view".
    override fun getEventName() =
        when (variant) {
            0.toByte() -> "summary_theme_changed"
            1.toByte() -> "daily_insight_view"
            2.toByte() -> "payment_maybe_later"
            3.toByte() -> "quiz_finish"
            else -> "quiz_view"
        }

    override fun properties(): Map<String, Any> {

        // Each branch adds its keys on top of the parent's properties. A key that clashes with one
        // from the parent takes the branch's value, both with Map plus and with LinkedHashMap
        // assignment.
        val base = super.properties()

        when (variant) {

            0.toByte() -> {
                // These casts only hold if the constructor for this variant stored these types;
                // otherwise they throw ClassCastException.
                val current = payloadA as Boolean?
                val user = payloadB as Boolean?
                return base + mapOf(
                    "current_summary_theme" to current.let { getThemeName(it) },
                    "theme" to user.let { getThemeName(it) }
                )
            }

            1.toByte() -> {
                // isFreeBook is sent as an Int, not a Boolean: (true).compareTo(false) gives 1
                // when the insight's book id equals bookId, and false gives 0.
                val entry = payloadA as InsightWithBook
                val bookId = payloadB as String?
                return base + mapOf(
                    "insightId" to entry.insight.id,
                    "contents" to entry.insight.text(),
                    "page" to entry.insight.page,
                    "book_id" to entry.book.id,
                    "book_name" to entry.book.title(),
                    "isFreeBook" to (entry.book.id == bookId).compareTo(false)
                )
            }

            2.toByte() -> {
                val src = payloadA as AnalyticsContext
                val productId = payloadB as String?
                val map = LinkedHashMap(base)
                // productId is added only when present, but source is always written.
                if (productId != null) {
                    map["productId"] = productId
                }
                map["source"] = src.value
                return map
            }

            3.toByte() -> {
                val id = payloadA as String
                val book = payloadB as Book?
                val map = LinkedHashMap(base)
                map["quiz_id"] = id
                // Without a book, the event carries only quiz_id.
                if (book != null) {
                    map["book_id"] = book.id
                    map["book_name"] = book.title()
                }
                return map
            }

            else -> {
                val id = payloadA as String
                // This cast is unchecked, so the element types are not verified here.
                val bookIds = payloadB as List<String>
                return base + mapOf(
                    "quiz_id" to id,
                    "book_ids" to bookIds
                )
            }

        }

    }

}
