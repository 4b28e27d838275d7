/*
 * Describes a book record read from Firestore and exposed through the Content interface. Every
 * constructor parameter has a default, so the class has the no-argument constructor Firestore's
 * object mapping needs. Unknown document fields are ignored rather than failing the mapping.
 */
package com.miretra.books.entity.book

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName
import unnamed.isContentAvailable

@IgnoreExtraProperties
@Keep
data class Book(
    val referral: String = "",
    val slug: String = "",
    val amazonReferralLink: String = "",
    val timeToListen: Int = 0,
    val insightsCount: Int = 0,
    val chaptersCount: Int = 0,
    @get:PropertyName("withSummary")
    internal val withSummary: Boolean = false,
    @get:PropertyName("withRecords")
    internal val withRecords: Boolean = false,
    @get:PropertyName("withInsights")
    internal val withInsights: Boolean = false,
    @get:PropertyName("hasInsightsInSummary")
    internal val hasInsightsInSummary: Boolean = false,
    @get:PropertyName("hasUltrashortSummary")
    internal val hasUltrashortSummary: Boolean = false,
    @get:PropertyName("isFreeBook")
    val isFreeBook: Boolean = false,
    @get:PropertyName("shortDescription")
    val shortDescription: String = "",
    override val timeToRead: Int = 0,
    override val enabled: Boolean = false,
    override val id: String = "",
    override val categories: List<String> = listOf(),
    override val desires: List<String> = listOf(),
    override val keywords: List<String> = listOf(),
    override val title: String = "",
    override val author: String = "",
    override val overview: String = "",
    override val image: String = "",
    override val supportedLanguages: List<String> = listOf(),
    override val donateLink: String = "",
    override val localization: Map<String, LocalizedData> = mapOf(),
) : Content {
    /**
     * Worked out again on each read rather than stored, so it follows the current field values.
     */
    override val isAvailable: Boolean
        get() = isContentAvailable()
}
