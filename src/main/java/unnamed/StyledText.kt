/*
 * Text with highlights, per-locale strings, an optional key, arguments, an optional count and a
 * bold flag. toString labels it Text.
 */
package unnamed

data class StyledText(
    val text: String,
    val highlights: List<Any?>,
    val locales: Map<String, String>,
    val key: String?,
    val args: List<Any?>,
    val count: Int?,
    val isBold: Boolean,
) {
    override fun toString(): String {
        return "Text(text=$text, highlights=$highlights, locales=$locales, key=$key, args=$args, count=$count, isBold=$isBold)"
    }
}
