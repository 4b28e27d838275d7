/*
 * Holds where an install was attributed from, with an optional store listing, campaign, ad set, ad
 * group and raw payload, and maps the listing to a StoreCategory.
 */
package unnamed

data class AdAttribution(
    val source: AttributionSource,
    val storeListing: String?,
    val campaign: String?,
    val adset: String?,
    val adGroup: String?,
    val raw: Map<String, Any?>
) {
    companion object {
        val EMPTY = AdAttribution(
            source = AttributionSource.UNKNOWN,
            storeListing = null,
            campaign = null,
            adset = null,
            adGroup = null,
            raw = emptyMap()
        )
    }

    /**
     * Picks the first keywordMap entry where any keyword equals storeListing ignoring case, else
     * OTHER; a null storeListing matches no non-null keyword.
     */
    fun resolveCategory(): StoreCategory {
        return StoreCategory.keywordMap.entries.firstOrNull { (_, keywords) ->
            keywords.any { keyword -> keyword.equals(storeListing, true) }
        }?.key ?: StoreCategory.OTHER
    }
}
