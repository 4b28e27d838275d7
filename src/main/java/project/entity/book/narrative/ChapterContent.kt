/*
 * Wraps a raw string-keyed map as typed chapter content whose properties are read through Kotlin
 * map delegation, so each access looks the key up again. An absent key other than audio throws
 * NoSuchElementException, and a value of another type fails with a cast exception on access.
 */
package project.entity.book.narrative

import androidx.annotation.Keep

@Keep
sealed interface ChapterContent {

    data class AnimatedContent(
        override val map: Map<String, Any>
    ) : ChapterContent {
        // A missing audio entry reads as an empty string.
        private object AnimatedStringDefault : (String) -> String {
            override fun invoke(key: String): String = ""
        }

        override val id: String by map
        override val content: String by map
        override val audio: String by map.withDefault(AnimatedStringDefault)
        /**
         * Only animated content exposes url, read from the same map.
         */
        val url: String by map

        override fun toString(): String = "Animated(map=$map)"
    }

    data class KeyInsightContent(
        override val map: Map<String, Any>
    ) : ChapterContent {
        // A missing audio entry reads as an empty string.
        private object KeyInsightStringDefault : (String) -> String {
            override fun invoke(key: String): String = ""
        }

        override val id: String by map
        override val content: String by map
        override val audio: String by map.withDefault(KeyInsightStringDefault)

        override fun toString(): String = "KeyInsight(map=$map)"
    }

    val id: String
    val content: String
    val audio: String
    val map: Map<String, Any>
}
