/*
 * UI action holding a clicked collection's id and optional title.
 */
package unnamed

data class CollectionClicked(
    val id: String,
    val title: String?,
) : UiAction
