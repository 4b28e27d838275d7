/*
 * Describes a book collection that is read from Firestore and can also be serialized with kotlinx,
 * and it resolves the collection's text and images per language. Every language-aware function
 * goes through localizedData, which uses ContentLanguage.current() unless a language is passed. As
 * a result, the title, image, overview and enabled state always come from the same resolved entry.
 */
package project.entity.content

import java.util.Locale
import kotlinx.serialization.Serializable

import unnamed.ContentLanguage
import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.IgnoreExtraProperties
import unnamed.CollectionOverview

/**
 * The title, imageUrl, isEnabled and localization properties are internal, so code outside the
 * module reads them through the language-aware functions below.
 */
@IgnoreExtraProperties
@Serializable
data class Collection(
    @PropertyName("id") val id: String = "",
    @PropertyName("enabled") internal val isEnabled: Boolean = false,
    @PropertyName("isSensitive") val isSensitive: Boolean = false,
    @PropertyName("order") val order: Int = 0,
    @PropertyName("title") internal val title: String = "",
    @PropertyName("image") internal val imageUrl: String = "",
    @PropertyName("bookIds") val booksIds: List<String> = emptyList(),
    @PropertyName("localization") internal val localization: Map<String, LocalizedData>? = null,
) {
    /**
     * Holds one language's values. Its isEnabled defaults to true, so a stored entry that lacks
     * the field counts as enabled.
     */
    @IgnoreExtraProperties
    @Serializable
    data class LocalizedData(
        @PropertyName("enabled") val isEnabled: Boolean = true,
        @PropertyName("title") val title: String = "",
        @PropertyName("image") val imageUrl: String = "",
        @PropertyName("overviewTitle") val overviewLabel: String = "",
        @PropertyName("overviewImageLightTheme") val overviewImageLightThemeUrl: String = "",
        @PropertyName("overviewImageDarkTheme") val overviewImageDarkThemeUrl: String = "",
        @PropertyName("overviewSubtitle") val overviewDescription: String = "",
    )

    /**
     * Lists only the exact keys that are stored. Languages that are served through the English
     * fallback are not included, and the result is empty when localization is null.
     */
    fun supportedLocales(): Set<String> {
        return localization?.keys ?: emptySet()
    }

    fun title(language: String = ContentLanguage.current()): String {
        return localizedData(language).title.trim()
    }

    fun imageUrl(language: String = ContentLanguage.current()): String {
        return localizedData(language).imageUrl
    }

    fun overview(language: String = ContentLanguage.current()): CollectionOverview {
        val data = localizedData(language)

        return CollectionOverview(
            data.overviewLabel,
            data.overviewImageLightThemeUrl,
            data.overviewImageDarkThemeUrl,
            data.overviewDescription,
        )
    }

    fun isEnabled(ignoreIsEnabled: Boolean = false, language: String = ContentLanguage.current()): Boolean {
        val data = localizedData(language)

        // ignoreIsEnabled skips only the collection-level flag. With no localized entry, the
        // fallback has isEnabled false, so the result is false even when ignoreIsEnabled is true.
        return (ignoreIsEnabled || isEnabled) && booksIds.isNotEmpty() && data.isEnabled && data.title.isNotBlank() && data.imageUrl.isNotBlank()
    }

    // French and German fall back to English; without any localized entry the collection's own title and image are used.
    private fun Collection.localizedData(language: String): LocalizedData {
        val currentLocalizedData = localization?.get(language)
        val localizedData = when {
            // The exact key lookup runs first. Because the check uses startsWith, a tag such as
            // "fr-CA" that is missing from localization still reaches the "en" entry.
            currentLocalizedData == null && language.startsWith(Locale.FRANCE.language) -> localization?.get(Locale.ENGLISH.language)
            currentLocalizedData == null && language.startsWith(Locale.GERMAN.language) -> localization?.get(Locale.ENGLISH.language)
            else -> currentLocalizedData
        }

        // The built entry leaves all overview fields empty and is marked disabled. For such
        // languages, overview() therefore returns blank strings and isEnabled() returns false.
        return localizedData ?: LocalizedData(
            isEnabled = false,
            title = title,
            imageUrl = imageUrl,
        )
    }
}
