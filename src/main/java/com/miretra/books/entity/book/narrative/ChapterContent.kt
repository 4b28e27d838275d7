/*
 * Wraps one raw chapter content map as a typed entry whose properties are read from the map by key
 * each time they are accessed, so nothing is checked at construction.
 */
package com.miretra.books.entity.book.narrative

import androidx.annotation.Keep

@Keep
sealed interface ChapterContent {
    val id: String
    val content: String
    val audio: String
    val map: Map<String, Any>

    data class AnimatedContent(
        override val map: Map<String, Any>
    ) : ChapterContent {
        // A missing key throws on access, and a value of another type fails the cast.
        override val id: String by map
        override val content: String by map
        // Through withDefault, a missing audio key reads as an empty string instead of throwing.
        override val audio: String by map.withDefault { "" }
        val url: String by map

        override fun toString(): String = "Animated(map=$map)"
    }

    data class KeyInsightContent(
        override val map: Map<String, Any>
    ) : ChapterContent {
        override val id: String by map
        override val content: String by map
        override val audio: String by map.withDefault { "" }

        override fun toString(): String = "KeyInsight(map=$map)"
    }
}
