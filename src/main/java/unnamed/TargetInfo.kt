/*
 * Groups identifying strings for one target; only source is non-null.
 */
package unnamed

data class TargetInfo(
    val className: String?,
    val resourceName: String?,
    val tag: String?,
    val text: String?,
    val source: String,
    val hierarchy: String?,
)
