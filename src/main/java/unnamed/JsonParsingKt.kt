/*
 * Turns loosely typed JSON config values into typed models. Bad input yields null, a fallback or a
 * dropped entry. Enum lookups compare both sides after reducing them to lowercase letters and
 * digits. Strings are read through getNonBlankString and links through parseHttpsUrl. Nested text
 * and asset maps recurse through parseLocalizedText and key their entries with normalizeLocaleKey;
 * parseLocalizedTexts and parseUnwrappedMap keep raw keys.
 */
@file:JvmName("JsonParsingKt")

package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

val defaultSerializer: SerializerCache = AnalyticsTracker.create(SerializerConfig(8))

// Enum names and inputs are compared by their letters and digits only, ignoring case
fun parseEnumPair(first: String?, second: String?): EnumPair? {
    // A blank first gives a null slot, but a non-blank first that matches no constant makes the
    // whole pair null.
    val a = if (first.isNullOrBlank()) null
    else {
        val key = first.filter { it.isLetterOrDigit() }.lowercase()
        TextAlignment2.values().firstOrNull { e -> e.name.filter { it.isLetterOrDigit() }.lowercase() == key }
            ?: return null
    }
    // An unmatched second only leaves b null and never fails the pair.
    val b =
        if (second == null) null
        else {
            val key = second.filter { it.isLetterOrDigit() }.lowercase()
            TextAlignment2.values().firstOrNull { e -> e.name.filter { it.isLetterOrDigit() }.lowercase() == key }
        }
    return EnumPair(a, b)
}

/**
 * Null only when both parts are missing; text is trimmed and the link must pass parseHttpsUrl.
 */
fun parseTextAndUrl(text: String?, url: String?): IconSource? {
    val t = text?.trim()?.takeIf { it.isNotEmpty() }
    val u = parseHttpsUrl(url)
    return if (t == null && u == null) null else IconSource(t, u)
}

fun getNonBlankString(b: JsonElement?): String? {
    // Numbers and booleans are not strings, so they give null here just like blank text.
    val primitive = (b as? JsonPrimitive)?.takeIf { it.isString } ?: return null
    val s = if (primitive is JsonNull) null else primitive.content
    return if (s != null && !s.isBlank()) s else null
}

/**
 * Both a null value and a value matching no constant return fallback.
 */
fun parseThemeModeOrDefault(value: String?, fallback: TextAlignment): TextAlignment {
    if (value == null) return fallback
    val key = value.filter { it.isLetterOrDigit() }.lowercase()
    return TextAlignment.values().firstOrNull { e -> e.name.filter { it.isLetterOrDigit() }.lowercase() == key }
        ?: fallback
}

// Accepts RRGGBB (made fully opaque) or AARRGGBB, with an optional leading '#'
fun parseHexColor(value: String): Long? {
    val raw = value.trim().removePrefix("#")
    val long = raw.toLongOrNull(16) ?: return null
    // "FF0000" becomes 0xFFFF0000, "#80FF0000" is kept as 0x80FF0000, and "123" parses but fails
    // the length check.
    return when (raw.length) {
        6 -> long or 0xFF000000L
        8 -> long
        else -> null
    }
}

fun clampCount(count: Int?): Int? {
    // Null and negatives give null; 5000 is cut to 2000.
    if (count == null || count < 0) return null
    return count.coerceAtMost(2000)
}

fun parseStringList(b: JsonElement?): ArrayList<String> {
    // A non-array counts as empty; each item is a plain string or an object's "text", other items
    // are dropped and order is kept.
    return ((b as? JsonArray) ?: ConfigHolder.EMPTY)
        .mapNotNull { item -> getNonBlankString(item) ?: getNonBlankString((item as? JsonObject)?.get("text")) }
        .toCollection(
            ArrayList()
        )
}

fun parseHttpsUrl(url: String?): String? {
    val trimmed = url?.trim() ?: return null
    return if (trimmed.startsWith("https://", ignoreCase = true) && trimmed.length > 8) trimmed else null
}

fun normalizeLocaleKey(locale: String): String {
    // "en_US" becomes "en-us".
    return locale.lowercase().replace('_', '-')
}

fun parseAssetMap(b: JsonElement?, preview: Boolean): Map<String, IconSource> {
    return ((b as? JsonObject) ?: DefaultProperties.EMPTY)
        .mapNotNull { (k, v) ->
            val src = when (v) {
                is JsonPrimitive -> parseTextAndUrl(getNonBlankString(v), null)
                is JsonObject -> {
                    // In preview mode only HTTPS links to .riv files are kept
                    val url = getNonBlankString(v["url"])?.let { u ->
                        if (!preview) u
                        else parseHttpsUrl(u)?.takeIf { it.substringBefore('?').endsWith(".riv", ignoreCase = true) }
                    }
                    // Entries with neither assetId nor a kept url become null and are dropped.
                    parseTextAndUrl(getNonBlankString(v["assetId"]), url)
                }
                else -> null
            }
            // Keys that normalize alike, such as "en_US" and "en-us", collide, and toMap keeps the
            // later entry.
            src?.let { normalizeLocaleKey(k) to it }
        }
        .toMap()
}

fun parseLocalizedText(b: JsonElement?): StyledText? {
    return when (b) {
        is JsonPrimitive -> getNonBlankString(b)?.let { StyledText(it, ConfigHolder.EMPTY, DefaultProperties.EMPTY, null, ConfigHolder.EMPTY, null, false) }
        is JsonObject -> {
            val text = getNonBlankString(b["text"])
            val key = getNonBlankString(b["key"])
            // An object needs text or key; with only key, text becomes an empty string.
            if (text == null && key == null) null
            else StyledText(
                text = text.orEmpty(),
                highlights = parseStringList(b["highlights"]),
                localized = ((b["locales"] as? JsonObject) ?: DefaultProperties.EMPTY)
                    .mapNotNull { (k, v) -> parseLocalizedText(v)?.let { normalizeLocaleKey(k) to it } }
                    .toMap(),
                key = key,
                args = ((b["args"] as? JsonArray) ?: ConfigHolder.EMPTY).mapNotNull {
                    // Primitive args are unwrapped and object args are parsed as nested text;
                    // anything else is dropped.
                    when (it) {
                        is JsonPrimitive -> unwrapPrimitive(it)
                        is JsonObject -> parseLocalizedText(it)
                        else -> null
                    }
                },
                count = (b["count"] as? JsonPrimitive)?.let { JsonValueReader.readInt(it) },
                bold = (b["bold"] as? JsonPrimitive)?.let { JsonValueReader.readBoolean(it) == true } ?: false
            )
        }
        else -> null
    }
}

fun parseLocalizedTexts(b: JsonElement?): Map<String, StyledText> {
    return ((b as? JsonObject) ?: DefaultProperties.EMPTY)
        .mapNotNull { (k, v) -> parseLocalizedText(v)?.let { k to it } }
        .toMap()
}

fun parseColorPair(b: JsonElement?): ColorPair? {
    return when (b) {
        is JsonPrimitive -> {
            // A single string sets light and dark to the same color; an unparsable string gives
            // null.
            val value = parseHexColor(getNonBlankString(b) ?: return null) ?: return null
            ColorPair(value, value)
        }
        is JsonObject -> {
            val light = parseHexColor(getNonBlankString(b["light"]) ?: return null) ?: return null
            // A missing or unparsable dark falls back to light, whereas an invalid light gives
            // null for the pair.
            val dark = getNonBlankString(b["dark"])?.let { parseHexColor(it) } ?: light
            ColorPair(light, dark)
        }
        else -> null
    }
}

/**
 * A null or unmatched value gives ImageScale.DEFAULT.
 */
fun parseImageScale(value: String?): ImageScale {
    if (value == null) return ImageScale.DEFAULT
    val key = value.filter { it.isLetterOrDigit() }.lowercase()
    return ImageScale.values().firstOrNull { e ->
        e.name.filter { it.isLetterOrDigit() }.lowercase() == key
    } ?: ImageScale.DEFAULT
}

// Strings stay text; otherwise a boolean, then a number is tried
fun unwrapPrimitive(b: JsonPrimitive): Any? {
    if (b.isString) return b.content
    return JsonValueReader.readBoolean(b)
        ?: try {
            // A JsonValueException from readNumber is swallowed, so the last fallback still runs.
            JsonValueReader.readNumber(b)
        } catch (e: JsonValueException) {
            null
        }
        ?: kotlin.text.b.f(b.content)
}

fun parseUnwrappedMap(b: JsonElement?): Map<String, Any> {
    return ((b as? JsonObject) ?: DefaultProperties.EMPTY)
        .mapNotNull { (k, v) ->
            val value = when (v) {
                is JsonPrimitive -> unwrapPrimitive(v)
                else -> null
            }
            // Only primitive values that unwrap to non-null are kept; arrays and objects are
            // dropped.
            if (value == null) null else k to value
        }
        .toMap()
}
