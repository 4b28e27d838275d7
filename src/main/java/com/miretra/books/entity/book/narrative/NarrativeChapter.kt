/*
 * Holds one chapter's title, number and raw content maps, and turns those maps into typed content
 * on first use.
 */
package com.miretra.books.entity.book.narrative

import androidx.annotation.Keep

@Keep
data class NarrativeChapter(
    val title: String = "",
    val content: List<Map<String, Any>> = emptyList(),
    val chapter: Int = 0,
) {
    /**
     * Computed once and then cached; the type string must match a NarrativeContentType name
     * exactly or valueOf throws, and a missing type key fails the cast to String.
     */
    val convertedContentTypes: List<ChapterContent> by lazy {
        content.map { map ->
            when (NarrativeContentType.valueOf(map["type"] as String)) {
                NarrativeContentType.ANIMATION -> ChapterContent.AnimatedContent(map)
                NarrativeContentType.KEY_INSIGHT -> ChapterContent.KeyInsightContent(map)
            }
        }
    }
}
