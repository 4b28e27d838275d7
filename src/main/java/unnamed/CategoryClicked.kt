/*
 * Screen action that carries a category id and title. Two instances are equal only when both
 * strings match, and the hash is 31 times the id hash plus the title hash.
 */
package unnamed

class CategoryClicked(val categoryId: String, val categoryTitle: String) : ScreenAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryClicked) return false

        if (categoryId != other.categoryId) return false
        if (categoryTitle != other.categoryTitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categoryId.hashCode()
        result = 31 * result + categoryTitle.hashCode()
        return result
    }

    override fun toString(): String = "CategoryClicked(id=$categoryId, title=$categoryTitle)"
}
