/*
 * Data record of an id, text and optional highlight, with a separate highlighted flag.
 */
package unnamed

data class Popular(
    override val id: String,
    val text: String,
    override val highlight: Highlight?,
    val isHighlighted: Boolean
) : PopularBase
