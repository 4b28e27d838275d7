/*
 * Holds the immutable state of one infographic feed item. Interaction and progress updates go
 * through copy and return new instances.
 */
package unnamed

data class InfographicState(
    override val id: String,
    override val type: String,
    override val metadata: Metadata2,
    override val interactions: Interactions,
    override val isHidden: Boolean,
    val infographic: ShortsInfographic,
    override val currentPage: Int,
    override val maxSeenPage: Int,
    override val savedBookIds: Set<String>
) : InfographicItem {

    override val typeKey: String
        get() = "visuals"

    /**
     * Counts one page per panel plus one extra page when there are any books. For example, 4
     * panels with 2 books gives 5 pages. The count is computed at construction, and copy builds a
     * new instance, so copies get a fresh count.
     */
    override val pageCount: Int =
        infographic.panels.size + if (infographic.books.isEmpty()) 0 else 1
    override val infographicPages
        get() = infographic.books

    override val infographicId: String
            get() = infographic.id

    override fun withInteractions(interactions: Interactions, isHidden: Boolean) =
        copy(interactions = interactions, isHidden = isHidden)

    override fun withProgress(currentPage: Int, maxSeenPage: Int, savedBookIds: Set<String>) =
        copy(currentPage = currentPage, maxSeenPage = maxSeenPage, savedBookIds = savedBookIds)
}
