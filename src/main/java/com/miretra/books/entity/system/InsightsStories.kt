/*
 * Lists insight keys with a state map that, by default, maps every key to false, so duplicate keys
 * collapse into one entry.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class InsightsStories(
    val insights: List<String> = emptyList(),
    val state: Map<String, Boolean> = insights.map { it to false }.toMap().toMutableMap(),
)
