/*
 * Holds the display data for one completed test: its id, completion instant, titles, highlighted
 * title part, and result image and page URLs, compared by value.
 */
package unnamed

import kotlinx.datetime.Instant

class CompletedTest(
    val id: String,
    val completedAt: Instant,
    val title: String,
    val resultsReadyTitle: String,
    val resultsReadyTitleHighlightedPart: String,
    val resultsImageUrl: String,
    val resultsUrl: String
) {
    /**
     * Two instances are equal only when all seven properties match; completedAt is compared by the
     * Instant's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedTest) return false

        if (id != other.id) return false
        if (completedAt != other.completedAt) return false
        if (title != other.title) return false
        if (resultsReadyTitle != other.resultsReadyTitle) return false
        if (resultsReadyTitleHighlightedPart != other.resultsReadyTitleHighlightedPart) return false
        if (resultsImageUrl != other.resultsImageUrl) return false
        if (resultsUrl != other.resultsUrl) return false

        return true
    }

    /**
     * Folds each property's hash in declaration order with multiplier 31, so equal instances hash
     * equally; with just two fields a and b this would give 31 * a.hashCode() + b.hashCode().
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + completedAt.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + resultsReadyTitle.hashCode()
        result = 31 * result + resultsReadyTitleHighlightedPart.hashCode()
        result = 31 * result + resultsImageUrl.hashCode()
        result = 31 * result + resultsUrl.hashCode()
        return result
    }

    /**
     * Prints every property in declaration order, the URLs included.
     */
    override fun toString(): String {
        return "CompletedTest(id=$id, completedAt=$completedAt, title=$title, resultsReadyTitle=$resultsReadyTitle, resultsReadyTitleHighlightedPart=$resultsReadyTitleHighlightedPart, resultsImageUrl=$resultsImageUrl, resultsUrl=$resultsUrl)"
    }


}
