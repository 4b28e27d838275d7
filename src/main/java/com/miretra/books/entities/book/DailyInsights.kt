package com.miretra.books.entities.book

import androidx.annotation.Keep
import b.j.c.y.p
import b.j.c.y.q
import java.util.Locale

@Keep
@p
data class DailyInsights(
    @get:q(
        "items",
    )
    internal val items: Map<String, List<DailyInsight>> = mapOf(),
) {

    // Falls back to English, then to every language's insights combined
    fun items(language: String): List<DailyInsight> {
        // A language key holding an empty list returns that empty list; only absent keys fall
        // back.
        return items[language]
            ?: items[Locale.ENGLISH.language]
            ?: items.values.flatten()
    }

}
