/*
 * One episode's number, title, optional cover, lock flag and video.
 */
package unnamed

data class Episode(
    val id: String,
    val number: Int,
    val title: String,
    val coverUrl: String?,
    val isLocked: Boolean,
    val video: ShortsInteractiveVideo,
)
