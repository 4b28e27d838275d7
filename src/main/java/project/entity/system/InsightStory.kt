/*
 * Wraps an InsightWithBook together with a flag saying whether it was seen.
 */
package project.entity.system

import project.entity.book.InsightWithBook

data class InsightStory(
    val insight: InsightWithBook,
    val seen: Boolean
)
