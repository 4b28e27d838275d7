/*
 * Serializable promo banner item. id and type satisfy TypedItem and promoType is required. Every
 * styling, text, link, state and metadata field is optional and defaults to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PromoBanner(
    override val id: String,
    override val type: String,
    val visibilityState: VisibilityState? = null,
    val metadata: Map<String, String>? = null,
    val promoType: String,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val btnText: String? = null,
    val termsUrl: String? = null
) : TypedItem
