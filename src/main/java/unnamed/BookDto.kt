package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class BookDto (
    override val id: String? = null,
    val url: String? = null,
    val title: String? = null,
    val ctaText: String? = null,
    val panels: List<EntryPanelDto> = emptyList(),
): Book {
    /**
     * Every instance has the same type; it does not come from the constructor.
     */
    override val type: BookType = BookType.BOOK_OVERVIEW

    override fun toDomain(): BookModel? {
         return if (id != null && url != null && title != null && ctaText != null) {
            // Incomplete panels are dropped without failing the book, so if every panel is
            // incomplete the book has no panels.
            BookDomain(id, url, title, ctaText, panels.mapNotNull { panel ->
                // Panels with any missing field are left out
                val panelId = panel.id
                val panelTitle = panel.title
                val panelText = panel.text
                val panelImageUrl = panel.imageUrl
                if (panelId != null && panelTitle != null && panelText != null && panelImageUrl != null) {
                    EntryPanel(panelId, panelTitle, panelText, panelImageUrl)
                } else {
                    null
                }
            })
        } else {
             return null
        }
    }
}
