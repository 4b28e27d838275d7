/*
 * Pairs an InsightWithBook with a flag recording whether it was seen.
 */
package project.entity.old.system

import project.entity.old.book.InsightWithBook

data class InsightStory(
    val insight: InsightWithBook,
    val seen: Boolean,
)
