/*
 * Holds one fact item with its type, metadata, interactions and content.
 */
package unnamed

data class InterestingFact(
    override val id: String,
    val type: String,
    val metadata: Metadata2,
    val interactions: Interactions,
    val content: ShortsInterestingFact
) : FactItem
