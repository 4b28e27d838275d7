/*
 * Bundles an optional section title, the category list, a row count and a click callback into one
 * view state passed to BaseViewState with 52755.
 */
package unnamed

data class CategoriesState(
    override val titleData: SectionTitleData?,
    val categories: List<Any>,
    val rowsCount: Int,
    val categoryClickAction: (Any?) -> Unit
) : BaseViewState(52755) {

    /**
     * Prints as Categories, and the callback appears through the lambda's own toString.
     */
    override fun toString(): String {
        return "Categories(titleData=" + titleData + ", categories=" + categories + ", rowsCount=" + rowsCount +
            ", categoryClickAction=" + categoryClickAction + ")"
    }
}
