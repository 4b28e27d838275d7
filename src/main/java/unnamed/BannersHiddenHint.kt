/*
 * Hint that carries an optional title and description text, and is equal to another
 * BannersHiddenHint only when both texts are equal.
 */
package unnamed

class BannersHiddenHint(titleText: FirstNonEmptyText?, descriptionText: FirstNonEmptyText?) :
    HintBase(31288) {
    val titleText: HintText? = titleText
    val descriptionText: HintText? = descriptionText

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannersHiddenHint) return false
        if (titleText != other.titleText) return false
        if (descriptionText != other.descriptionText) return false
        return true
    }

    /**
     * Uses the same two fields as equals, so equal hints hash alike; a null text counts as 0.
     */
    override fun hashCode(): Int {
        var result = titleText?.hashCode() ?: 0
        result = 31 * result + (descriptionText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BannersHiddenHint(titleText=$titleText, descriptionText=$descriptionText)"
    }
}
