/*
 * Holds the display state of one fact card in a feed: its identity, interactions, hidden flag and
 * paging position, plus the ShortsInterestingFact it shows. The books list, fact id and weight all
 * come from that fact, and weight is computed once at construction. Changes go through
 * withInteractions or withPage, which build a new instance via copyWith instead of mutating, so
 * equals and hashCode stay stable for any given object.
 */
package unnamed

class InterestingFactState(
    override val id: String,
    override val type: String,
    override val metadata: ItemMetadata,
    override val interactions: Interactions,
    override val isHidden: Boolean,
    val interestingFact: ShortsInterestingFact,
    override val currentPage: Int,
    override val maxSeenPage: Int,
    override val savedBookIds: Set<Int>
) : FactState {
    /**
     * Two points per fact, plus one if any book is attached; for example, 3 facts and 2 books give
     * 3*2+1 = 7, and no facts and no books give 0.
     */
    override val weight: Int
    override val interestingFactList: List<Book>
        get() = interestingFact.books
    /**
     * A fixed string, the same for every instance, unlike factId which comes from the wrapped
     * fact.
     */
    override val sourceName: String
        get() = "dyk"
    override val factId: String?
        get() = interestingFact.id

    init {
        weight = interestingFact.facts.size * 2 + if (interestingFact.books.isNotEmpty())
            1
        else
            0
    }

    /**
     * Compares all nine constructor values one by one; derived properties need no separate check
     * because they all come from interestingFact.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is InterestingFactState)
            return false
        if (id != other.id)
            return false
        if (type != other.type)
            return false
        if (metadata != other.metadata)
            return false
        if (interactions != other.interactions)
            return false
        if (isHidden != other.isHidden)
            return false
        if (interestingFact != other.interestingFact)
            return false
        if (currentPage != other.currentPage)
            return false
        if (maxSeenPage != other.maxSeenPage)
            return false
        return if (savedBookIds != other.savedBookIds) false else true
    }

    /**
     * Mixes the fields with multiplier 31 in the same order as equals; metadata contributes only
     * through its feedId.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = StringFormatter.hashString(result * 31, 31, type)
        result = StringFormatter.hashString(result, 31, metadata.feedId)
        result = HashUtils.hashBoolean((interactions.hashCode() + result) * 31, 31, isHidden)
        result = (interestingFact.hashCode() + result) * 31
        result = StringFormatter.hashInt(currentPage, result, 31)
        result = StringFormatter.hashInt(maxSeenPage, result, 31)
        return savedBookIds.hashCode() + result
    }

    override fun toString(): String {
        val stringBuilder = StringBuilders.builderOf(
            "InterestingFactState(id=",
            id,
            ", type=",
            type,
            ", metadata="
        )
        stringBuilder.append(metadata)
        stringBuilder.append(", interactions=")
        stringBuilder.append(interactions)
        stringBuilder.append(", isHidden=")
        stringBuilder.append(isHidden)
        stringBuilder.append(", interestingFact=")
        stringBuilder.append(interestingFact)
        stringBuilder.append(", currentPage=")
        StringFormatter.appendIntFields(
            stringBuilder,
            currentPage,
            ", maxSeenPage=",
            maxSeenPage,
            ", savedBookIds="
        )
        stringBuilder.append(savedBookIds)
        stringBuilder.append(")")
        return stringBuilder.toString()
    }

    /**
     * Only interactions and the hidden flag change; page position and saved book ids are carried
     * over from this instance.
     */
    override fun withInteractions(interactions: Interactions, isHidden: Boolean): ListItem =
        copyWith(
            interactions,
            isHidden,
            currentPage,
            maxSeenPage,
            savedBookIds
        )

    /**
     * Keeps the current interactions and hidden flag and swaps in the new paging values.
     */
    override fun withPage(
        currentPage: Int,
        maxSeenPage: Int,
        savedBookIds: Set<Int>
    ): FactState =
        copyWith(interactions, isHidden, currentPage, maxSeenPage, savedBookIds)

    /**
     * Single rebuild point, so id, type, metadata and interestingFact pass through unchanged and
     * weight is recomputed from the same fact.
     */
    private fun copyWith(
        interactions: Interactions,
        isHidden: Boolean,
        currentPage: Int,
        maxSeenPage: Int,
        savedBookIds: Set<Int>
    ): InterestingFactState =
        InterestingFactState(
            id,
            type,
            metadata,
            interactions,
            isHidden,
            interestingFact,
            currentPage,
            maxSeenPage,
            savedBookIds
        )
}
