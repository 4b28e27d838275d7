/*
 * Holds an interactive short video's parts and metadata, and picks its starting part once at
 * construction.
 */
package unnamed

data class ShortsInteractiveVideo(
    val id: String,
    val parts: List<Part>,
    val startPartId: String?,
    val longestScenarioDuration: Int?,
    val seriesId: String?,
    val seriesTitle: String?,
    val episodeId: String?,
    val episodeTitle: String?,
    val episodeNumber: Int?,
    val isScenarioBased: Boolean,
    val isHuman: Boolean
) {
    /**
     * Falls back to the last part when startPartId is null or matches no part; an empty parts list
     * throws NoSuchElementException during construction.
     */
    val startPart: Part = parts.firstOrNull { it.id == startPartId } ?: parts.last()
}
