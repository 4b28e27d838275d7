/*
 * Holds a highlights section's UI state, either set field by field or copied from one Highlight's
 * id, title, subtitle and highlights.
 */
package unnamed

data class HighlightsUiState(
    override val id: String,
    val title: String?,
    val subtitle: String?,
    val highlights: List<Highlight>,
) : Identifiable {
    constructor(highlight: Highlight) : this(
        id = highlight.id,
        title = highlight.title,
        subtitle = highlight.subtitle,
        highlights = highlight.highlights
    )
}
