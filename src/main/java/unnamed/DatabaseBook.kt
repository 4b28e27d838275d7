/*
 * Holds a book's stored details as an immutable value: reading counts and times, text, links,
 * learning points and optional microtopics. The generated data-class equals compares all sixteen
 * properties. The hashCode and toString overrides cover those same sixteen, so equal books always
 * hash alike.
 */
package unnamed

data class DatabaseBook(
    val keyPointsCount: Int,
    val timeToRead: Int,
    val timeToListen: Int,
    val id: String,
    val slug: String,
    val title: String,
    val imageUrl: String,
    val author: String,
    val authorOverview: String,
    val overviewOld: String,
    val overview: String,
    val amazonUrl: String,
    val donateUrl: String,
    val eouUrl: String,
    val learningItems: List<DatabaseLearningPoint>,
    val microtopics: List<DatabaseCategory>?
) {
    // hashCode and toString follow the field order, not the constructor order
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, so reordering these lines
        // changes every resulting hash value.
        var result = id.hashCode()
        result = result * 31 + slug.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + imageUrl.hashCode()
        result = result * 31 + author.hashCode()
        result = result * 31 + authorOverview.hashCode()
        result = result * 31 + overviewOld.hashCode()
        result = result * 31 + overview.hashCode()
        result = result * 31 + learningItems.hashCode()
        // A null microtopics adds 0, while an empty list hashes to 1, so the two give different
        // hashes.
        result = result * 31 + (microtopics?.hashCode() ?: 0)
        result = result * 31 + keyPointsCount.hashCode()
        result = result * 31 + timeToRead.hashCode()
        result = result * 31 + timeToListen.hashCode()
        result = result * 31 + amazonUrl.hashCode()
        result = result * 31 + donateUrl.hashCode()
        result = result * 31 + eouUrl.hashCode()
        return result
    }

    override fun toString(): String =
        "DatabaseBook(id=$id, slug=$slug, title=$title, imageUrl=$imageUrl, author=$author, " +
            "authorOverview=$authorOverview, overviewOld=$overviewOld, overview=$overview, " +
            "learningItems=$learningItems, microtopics=$microtopics, keyPointsCount=$keyPointsCount, " +
            "timeToRead=$timeToRead, timeToListen=$timeToListen, amazonUrl=$amazonUrl, " +
            "donateUrl=$donateUrl, eouUrl=$eouUrl)"
}
