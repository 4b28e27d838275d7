/*
 * Models a book, deserialized with kotlinx.serialization, whose per-language content lives in a
 * localization map keyed by language code. Each public accessor takes a language, which defaults
 * to ContentLanguage.current(), and resolves it through the private localizedData(language). That
 * lookup reads the lazily built cache of usable localizations and falls back to an empty
 * LocalizedData. Because of that fallback, an unknown or unusable language yields blank strings,
 * zero counts and false rather than an error.
 */
package project.entity.book

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import unnamed.ContentLanguage

@Serializable
data class Book(
    val id: String = "",
    @SerialName("isFreeBook")
    val isFree: Boolean = false,
    val isSensitive: Boolean = false,
    val slug: String = "",
    @SerialName("donateLink")
    val donateUrl: String = "",
    @SerialName("essenseOfUkraineLink")
    val essenceOfUkraineLink: String = "",
    internal val supportedLanguages: List<String> = listOf(),
    val localization: Map<String, LocalizedData> = mapOf(),
) : java.io.Serializable {

    fun amazonUrl(language: String = ContentLanguage.current()) = localizedData(language).amazonUrl

    fun author(language: String = ContentLanguage.current()) = localizedData(language).author

    fun authorOverview(language: String = ContentLanguage.current()) = localizedData(language).authorOverview

    fun hasInsights(language: String = ContentLanguage.current()) = localizedData(language).hasInsights

    /**
     * True only when both overviews are non-blank and learningItems is neither null nor empty, so
     * a null list from JSON counts as empty.
     */
    fun hasOverviewAndKeyPoints(language: String = ContentLanguage.current()) = localizedData(language).let {
        it.overviewV2.isNotBlank()
            && !it.learningItems.isNullOrEmpty()
            && it.authorOverview.isNotBlank()
    }

    fun hasRecords(language: String = ContentLanguage.current()) = localizedData(language).hasRecords

    fun hasSummary(language: String = ContentLanguage.current()) = localizedData(language).hasSummary

    /**
     * Every localization in the cache already has a summary and records, so this is true for any
     * cached language and false only for the empty fallback.
     */
    fun hasSummaryAndRecords(language: String = ContentLanguage.current()) = localizedData(language).let {
        it.hasSummary && it.hasRecords
    }

    fun imageUrl(language: String = ContentLanguage.current()) = localizedData(language).imageUrl

    fun insightsCount(language: String = ContentLanguage.current()) = localizedData(language).insightsCount

    /**
     * Repeats the cache filter, so it is false exactly when the language resolves to the empty
     * fallback, for example a language absent from supportedLanguages.
     */
    fun isEnabled(language: String = ContentLanguage.current()) = localizedData(language).let {
        it.isEnabled && it.hasSummary && it.hasRecords
    }

    fun keyPointsCount(language: String = ContentLanguage.current()) = localizedData(language).keyPointsCount

    /**
     * A null learningItems list becomes an empty list, so callers never see null.
     */
    fun learningItems(language: String = ContentLanguage.current()) = localizedData(language).learningItems ?: listOf()

    fun overview(language: String = ContentLanguage.current()) = localizedData(language).overview

    fun overviewV2(language: String = ContentLanguage.current()) = localizedData(language).overviewV2

    fun timeToListen(language: String = ContentLanguage.current()) = localizedData(language).timeToListen

    fun timeToRead(language: String = ContentLanguage.current()) = localizedData(language).timeToRead

    fun title(language: String = ContentLanguage.current()) = localizedData(language).title

    /**
     * Keeps the text before the first colon, so "Sapiens: A Brief History" gives "Sapiens". A
     * title without a colon is only trimmed, and a blank title gives an empty string.
     */
    fun titleShort(language: String = ContentLanguage.current()) = title(language).split(":").first().trim()

    @Serializable
    data class LocalizedData(
        @SerialName("enabled")
        internal val isEnabled: Boolean = false,
        internal val title: String = "",
        @SerialName("image")
        internal val imageUrl: String = "",
        internal val author: String = "",
        internal val authorOverview: String = "",
        internal val overview: String = "",
        internal val overviewV2: String = "",
        internal val learningItems: List<String>? = listOf(),
        internal val timeToRead: Int = 0,
        internal val timeToListen: Int = 0,
        @SerialName("chaptersCount")
        val keyPointsCount: Int = 0,
        val insightsCount: Int = 0,
        @SerialName("withSummary")
        internal val hasSummary: Boolean = false,
        @SerialName("withRecords")
        internal val hasRecords: Boolean = false,
        @SerialName("hasInsightsInSummary")
        internal val hasInsights: Boolean = false,
        @SerialName("amazonReferralLink")
        internal val amazonUrl: String = "",
    ) : java.io.Serializable

    // Cached enabled localizations of the supported languages, in supported-language order
    @Transient
    private lateinit var _localizedData: Map<String, LocalizedData>

    internal val localizedData: Map<String, LocalizedData>
        get() {
            // Built only on first read, with no locking, so concurrent first reads may each build
            // an equal map.
            if (!::_localizedData.isInitialized) {
                // Languages with no localization entry are dropped, then entries lacking enabled,
                // summary or records are removed; insertion order follows supportedLanguages.
                _localizedData = supportedLanguages
                    .mapNotNull { language -> localization[language]?.let { language to it } }
                    .toMap()
                    .filterValues { it.isEnabled && it.hasSummary && it.hasRecords }
            }
            return _localizedData
        }

    // French and German fall back to English; otherwise an empty localization is used
    private fun localizedData(language: String) = localizedData.let {
        // An exact key wins first. A regional code such as "fr-CA" that is not in the map starts
        // with "fr" and resolves to "en", and if "en" is also missing the result is
        // LocalizedData().
        it[language]
            ?: when {
                language.startsWith(Locale.FRANCE.language) -> it[Locale.ENGLISH.language]
                language.startsWith(Locale.GERMAN.language) -> it[Locale.ENGLISH.language]
                else -> null
            }
            ?: LocalizedData()
    }
}
