/*
 * Turns a serialized image description, whose loose fields arrive as raw JSON, into a CardBadge
 * through toModel. toModel returns null when no path resolves from baseUrl and path. It coerces
 * the other fields: fit mode is matched by name, quality is kept only when it is a positive
 * integer, and progressive is true only when the JSON holds a boolean true.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

@Serializable
class ImageRequest(
    val baseUrl: String? = null,
    val path: String? = null,
    val fitMode: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val params: JsonElement? = null,
    val format: JsonElement? = null,
    val quality: JsonElement? = null,
    val crop: JsonElement? = null,
    val progressive: JsonElement? = null,
) {
    fun toModel(): CardBadge? {
        // Returns before any other field is parsed, so a request without a usable path yields no
        // badge at all.
        val normalizedPath = CardJsonUtils.resolvePath(baseUrl, path) ?: return null
        // Match the fit mode by name, ignoring case and any non-alphanumeric characters
        val normalizedFitMode = fitMode
            ?.filter { it.isLetterOrDigit() }
            ?.lowercase()
            ?.let { normalized ->
                FitMode.entries.firstOrNull {
                    // For example "Fit" and "F-I-T" both reduce to "fit" and match FIT; an unknown
                    // or null value falls back to FIT.
                    it.name.filter { char -> char.isLetterOrDigit() }.lowercase() == normalized
                }
            } ?: FitMode.FIT

        return CardBadge(
            path = normalizedPath,
            fitMode = normalizedFitMode,
            width = CardJsonUtils.normalizeInt(width),
            height = CardJsonUtils.normalizeInt(height),
            params = CardJsonUtils.toMap(params, false),
            format = CardJsonUtils.parseValue(format),
            quality = CardJsonUtils.normalizeInt(
                (quality as? JsonPrimitive)?.let { JsonPrimitives.intOrNull(it) }?.takeIf { it > 0 },
            ),
            crop = CardJsonUtils.parseValue(crop),
            progressive = (progressive as? JsonPrimitive)?.let { JsonPrimitives.booleanOrNull(it) } == true,
        )
    }
}
