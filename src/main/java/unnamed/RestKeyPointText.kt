/*
 * A serializable key point text: a page number and nullable item strings, with items empty when
 * the field is absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.source.remote.network.rest.entity.RestKeyPointText")
data class RestKeyPointText(
  @SerialName("page") val page: Int,
  @SerialName("items") val items: List<String?> = emptyList(),
)
