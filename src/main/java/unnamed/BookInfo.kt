package unnamed

/** The few fields of a book that lists, events and the player show. */
data class BookInfo(
    val id: String,
    val title: String,
    val cover: String,
    val author: String,
)
