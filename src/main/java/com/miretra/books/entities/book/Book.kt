/*
 * A book's catalogue record: flags, identifiers, links, reading and listening times, counts, tag
 * lists and a map of LocalizedData. Every property has a default, so a Book can be built with no
 * arguments and only the supplied fields differ from those defaults.
 */
package com.miretra.books.entities.book

import androidx.annotation.Keep
import b.j.c.y.p
import b.j.c.y.q

/**
 * Properties marked internal stay hidden outside the module, and each one's getter annotation
 * repeats the property's own name.
 */
@Keep
@p
data class Book(
    val enabled: Boolean = false,
    val id: String = "",
    @get:q("title")
    internal val title: String = "",
    @get:q("author")
    internal val author: String = "",
    @get:q("overview")
    internal val overview: String = "",
    @get:q("image")
    internal val image: String = "",
    val referral: String = "",
    val slug: String = "",
    val amazonReferralLink: String = "",
    val timeToRead: Int = 0,
    val timeToListen: Int = 0,
    val insightsCount: Int = 0,
    val chaptersCount: Int = 0,
    val categories: List<String> = listOf(),
    val desires: List<String> = listOf(),
    val keywords: List<String> = listOf(),
    @get:q("withSummary")
    internal val withSummary: Boolean = false,
    @get:q("withRecords")
    internal val withRecords: Boolean = false,
    @get:q("withInsights")
    internal val withInsights: Boolean = false,
    @get:q("hasInsightsInSummary")
    internal val hasInsightsInSummary: Boolean = false,
    @get:q("supportedLanguages")
    internal val supportedLanguages: List<String> = listOf(),
    @get:q("localization")
    internal val localization: Map<String, LocalizedData> = mapOf(),
)
