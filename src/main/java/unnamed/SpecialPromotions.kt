/*
 * Serializable promotion item identified by id and type, holding a title, a list of banners, and
 * optional visibility, metadata and main-banner type.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SpecialPromotions(
    override val id: String,
    override val type: String,
    val visibilityState: VisibilityState? = null,
    val metadata: Map<String, String>? = null,
    val title: String,
    val mainBannerType: MainBannerType? = null,
    val banners: List<String>
) : TypedItem {

    companion object
}
