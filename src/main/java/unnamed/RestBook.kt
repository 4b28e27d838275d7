package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A book as the backend sends it, in the locale asked for; only [id] is always there. */
@Serializable
@SerialName("data.source.remote.network.rest.entity.RestBook")
data class RestBook(
    val id: String,
    val slug: String = "",
    val title: String = "",
    val image: String = "",
    val author: String = "",
    val authorOverview: String = "",
    val overview: String = "",
    val overviewV2: String? = null,
    val learningItems: List<String> = emptyList(),
    val microtopics: List<String>? = null,
    val chaptersCount: Int = 0,
    val timeToRead: Int = 0,
    val timeToListen: Int = 0,
    val amazonReferralLink: String = "",
    val donateLink: String? = null,
    val essenseOfUkraineLink: String? = null,
)

/** The books of a `private/books` query. */
@Serializable
data class RestBooksResponse(val books: List<RestBook> = emptyList())
