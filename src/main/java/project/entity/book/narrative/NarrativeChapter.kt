package project.entity.book.narrative

import androidx.annotation.Keep

@Keep
data class NarrativeChapter(
    val title: String = "",
    val content: List<Map<String, Any>> = emptyList(),
    val chapter: Int = 0
) {

    // Each raw content map is turned into a typed entry by its "type" value.
    val convertedContentTypes: List<ChapterContent> by lazy {
        content.map {
            // A missing or non-String "type" fails the cast, and an unknown name makes valueOf
            // throw, on first access.
            val type = NarrativeContentType.valueOf(it["type"] as String)
            when (type) {
                NarrativeContentType.ANIMATION -> ChapterContent.AnimatedContent(it)
                NarrativeContentType.KEY_INSIGHT -> ChapterContent.KeyInsightContent(it)
            }
        }
    }
}
