/*
 * UI state for one category section, built field by field from a CategorySection.
 */
package unnamed

data class CategoriesUiState(override val id : String, val title : String, val categories : List<Category2>) : Identifiable
{
  constructor(section : CategorySection) : this(section.id, section.title, section.categories)
}
