/*
 * Holds one book record that either Gson or kotlinx.serialization can fill, with per-language data
 * keyed by language code. Every accessor goes through getLocalizedData, which takes the device
 * language if LanguageConfig lists it as available and otherwise uses
 * LanguageConfig.defaultLanguage. It looks that code up in the map built lazily by getLocalized.
 * That map keeps only languages listed in supportedLanguages whose localization is enabled, has a
 * summary and has records. Any other language yields an all-default LocalizedData, so accessors
 * return empty strings, zero, false or null instead of failing.
 */
package project.entity.old.book

import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.LanguageConfig

@Serializable
data class Book(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("isFreeBook")
    @SerialName("isFreeBook")
    val isFree: Boolean = false,
    @SerializedName("isSensitive")
    val isSensitive: Boolean = false,
    @SerializedName("slug")
    val slug: String = "",
    @SerializedName("supportedLanguages")
    internal val supportedLanguages: List<String> = listOf(),
    @SerializedName("localization")
    internal val localization: Map<String, LocalizedData> = mapOf()
) : java.io.Serializable {
    // Enabled localizations of the supported languages, built on first use; also serialized
    private var _localized: Map<String, LocalizedData> = mapOf()

    private fun getLocalizedData(
        languageCode: String = LanguageConfig.availableLanguages.find { it == Locale.getDefault().language }
            ?: LanguageConfig.defaultLanguage
    ): LocalizedData {
        val localized = getLocalized()
        val localeIndex = localized.keys.find { it == languageCode }
        // A missing key returns a fresh default LocalizedData, so the !! in the other branch only
        // runs once the key is known to be present.
        return if (localeIndex == null) {
            LocalizedData()
        } else {
            localized[languageCode]!!
        }
    }

    fun author(): String {
        return getLocalizedData().author
    }

    internal fun getLocalized(): Map<String, LocalizedData> {
        // An empty result is not remembered: if no language passes the filters, the map is rebuilt
        // on every call.
        if (_localized.isEmpty()) {
            // mapNotNull drops languages that have no localization entry before the flag filters
            // run, and toMap collapses duplicate language codes into one entry.
            _localized = supportedLanguages
                .mapNotNull { language -> localization[language]?.let { language to it } }
                .toMap()
                .filter { it.value.isEnabled }
                .filter { it.value.hasSummary }
                .filter { it.value.hasRecords }
        }
        return _localized
    }

    fun hasSummaryAndRecords(): Boolean {
        with(getLocalizedData()) {
            return hasSummary && hasRecords
        }
    }

    fun imageUrl(): String {
        return getLocalizedData().imageUrl
    }

    /**
     * True only when the chosen language survived getLocalized's filters, because any other
     * language falls back to defaults whose flags are all false.
     */
    fun isEnabled(): Boolean {
        with(getLocalizedData()) {
            return isEnabled && hasSummary && hasRecords
        }
    }

    fun keyPointsCount(): Int {
        return getLocalizedData().keyPointsCount
    }

    fun microtopics(): List<String>? {
        return getLocalizedData().microtopics
    }

    fun title(): String {
        return getLocalizedData().title
    }

    fun titleShort(): String {
        // Keeps the text before the first colon, trimmed: "Deep Work: Rules" gives "Deep Work"; a
        // title without a colon is only trimmed, and an empty title gives "".
        return title().split(":")[0].trim()
    }

    @Serializable
    data class LocalizedData(
        @SerializedName("enabled")
        @SerialName("enabled")
        internal val isEnabled: Boolean = false,
        @SerializedName("title")
        internal val title: String = "",
        @SerializedName("image")
        @SerialName("image")
        internal val imageUrl: String = "",
        @SerializedName("author")
        internal val author: String = "",
        @SerializedName("chaptersCount")
        @SerialName("chaptersCount")
        val keyPointsCount: Int = 0,
        @SerializedName("withSummary")
        @SerialName("withSummary")
        internal val hasSummary: Boolean = false,
        @SerializedName("withRecords")
        @SerialName("withRecords")
        internal val hasRecords: Boolean = false,
        @SerializedName("microtopics")
        internal val microtopics: List<String>? = null
    ) : java.io.Serializable
}
