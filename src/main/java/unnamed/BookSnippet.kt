/*
 * Immutable value holding a book's id, title, image URL and author.
 */
package unnamed

data class BookSnippet(val id: String, val title: String, val imageUrl: String, val author: String)
