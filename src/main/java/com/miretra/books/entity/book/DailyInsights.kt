/*
 * Maps language keys to daily insight lists and picks one per requested language.
 */
package com.miretra.books.entity.book

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Locale

@Keep
data class DailyInsights(
    @get:SerializedName("items")
    internal val items: Map<String, List<DailyInsight>> = emptyMap()
) {
    fun items(language: String): List<DailyInsight> {
        // Fallback: English, then the first stored list; an empty map throws.
        return items[language] ?: items[Locale.ENGLISH.language] ?: items.values.first()
    }
}
