/*
 * Holds a category's id plus an optional title and image URL.
 */
package unnamed

data class CategorySnippet2(

  val id: String,
  val title: String?,
  val imageUrl: String?
) {

  override fun toString(): String = "CategorySnippet(id=$id, title=$title, imageUrl=$imageUrl)"
}
