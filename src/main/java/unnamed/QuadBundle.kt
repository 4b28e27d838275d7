/*
 * Groups up to four optional edge values into a value type whose equality and hash are computed
 * field by field.
 */
package unnamed

class QuadBundle(
    val primary: EdgeValue?,
    val secondary: EdgeValue?,
    val tertiary: EdgeValue?,
    val quaternary: EdgeValue?,
) {

    /**
     * Builds a bundle holding only the primary value; the other three are null.
     */
    constructor(edgeValue: EdgeValue?) : this(edgeValue, null, null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is QuadBundle) {
            return false
        }
        val that = other
        // Fields are compared with ==, so two nulls match, which agrees with hashCode mapping null
        // to 0.
        if (primary != that.primary) {
            return false
        }
        if (secondary != that.secondary) {
            return false
        }
        if (tertiary != that.tertiary) {
            return false
        }
        if (quaternary != that.quaternary) {
            return false
        }
        return true
    }

    /**
     * Folds the four hashes with multiplier 31. All nulls give 0, and a primary hash of 1 with the
     * rest null gives 31, then 961, then 29791.
     */
    override fun hashCode(): Int {
        val r2 = 31 * (primary?.hashCode() ?: 0)
        val r22 = 31 * (r2 + (secondary?.hashCode() ?: 0))
        val r23 = 31 * (r22 + (tertiary?.hashCode() ?: 0))
        return r23 + (quaternary?.hashCode() ?: 0)
    }
}
