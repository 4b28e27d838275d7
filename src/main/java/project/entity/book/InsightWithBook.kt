/*
 * Pairs one Insight with one Book in a single immutable value.
 */
package project.entity.book

import androidx.annotation.Keep

/**
 * Keep tells code shrinking not to strip or rename this class.
 */
@Keep
data class InsightWithBook(val insight: Insight, val book: Book)
