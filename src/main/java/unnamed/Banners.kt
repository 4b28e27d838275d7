/*
 * Carries an optional section title and a list of banner items, which is empty by default.
 */
package unnamed

data class Banners(
    override val titleData: SectionTitleData?,
    val banners: List<ListItem> = emptyList()
) : BaseItem(23578)
