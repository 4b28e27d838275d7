/*
 * Serializable page header item with id, type, optional visibility and metadata, a title and
 * subtitle.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PageHeader(
  override val id: String,
  override val type: String,
  val visibilityState: VisibilityState? = null,
  val metadata: Map<String, String>? = null,
  val title: String,
  val subtitle: String
): Categorized
