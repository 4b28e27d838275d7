/*
 * Carries the items and the layout and selection settings of a CardModel; every field except items
 * has a default.
 */
package unnamed

data class OptionList(
    val items: List<*>,
    val isHorizontal: Boolean = false,
    val selectionMode: OptionMode = OptionMode.MULTI,
    val min: Int? = null,
    val max: Int? = null,
    val columns: Int? = null,
    val preselectedIds: Set<*>? = null,
    val align: Alignment2 = Alignment2.LEADING,
    val iconSize: Int? = null,
) : CardModel
