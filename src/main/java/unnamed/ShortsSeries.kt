/*
 * Holds a series id, title, optional cover URL and its episodes.
 */
package unnamed

data class ShortsSeries(
    val id: String,
    val title: String,
    val coverUrl: String?,
    val episodes: List<ShortsEpisode>,
)
