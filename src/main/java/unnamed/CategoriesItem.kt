/*
 * Holds one list row of source categories with a title, a row count and a click callback, and
 * gives it value equality over those four fields.
 */
package unnamed

internal class CategoriesItem(
  override val titleData: TitleData?,
  val categories: List<SourceCategory>,
  val rowsCount: Int,
  val categoryClickAction: (SourceCategory) -> Unit,
) : ListRow(52755) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CategoriesItem) return false

    if (titleData != other.titleData) return false
    if (categories != other.categories) return false
    if (rowsCount != other.rowsCount) return false
    // The click callback is compared with equals, so two items built with different lambda
    // instances are unequal even when their data match.
    if (categoryClickAction != other.categoryClickAction) return false

    return true
  }

  override fun hashCode(): Int {
    var result = titleData?.hashCode() ?: 0
    result = 31 * result + categories.hashCode()
    result = 31 * result + rowsCount
    result = 31 * result + categoryClickAction.hashCode()
    return result
  }

  override fun toString(): String {
    return "Categories(titleData=$titleData, categories=$categories, rowsCount=$rowsCount, categoryClickAction=$categoryClickAction)"
  }
}
