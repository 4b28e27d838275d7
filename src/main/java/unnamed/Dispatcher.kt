package unnamed

/**
 * A book as the shorts, recaps, the mini player and their analytics events show it: its id, title,
 * subtitle and cover image. Its callers read the title also as the book's name and the image also
 * as its cover.
 */
data class Dispatcher(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val imageUrl: String,
) {
    @JvmField
    val name: String = title

    @JvmField
    val cover: String = imageUrl

    companion object
}
