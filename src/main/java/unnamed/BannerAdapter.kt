/*
 * Binds a horizontal list of banners, each shown by its own view class. The item's type is used as
 * the view type and must be one of four layout IDs. onCreateViewHolder turns that type into a
 * holder tagged 0 to 4, and onBindViewHolder switches on that tag to cast the item and wire it up.
 */
package unnamed

import android.view.ViewGroup
import android.widget.Space
import com.miretra.books.R

internal class BannerAdapter(differ: Differ) : BaseListAdapter(differ) {

    /**
     * The item's type goes straight to onCreateViewHolder, so it must equal one of the layout IDs
     * matched there, or the row gets an empty Space.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast to the item class inside each branch below only holds if the item's type
        // matches the holder tag chosen from it at creation.
        val v = holder as BannerViewHolder
        val item = getItem(position)
        // Reuses the view's margin params when it has them, or else builds wrap-content params, so
        // that the horizontal spacing can always be set.
        val params = v.view.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // Gives every banner, including the Space placeholder, a horizontal margin of 4.dpToPx on
        // each side and no vertical margin.
        params.setMargins(4.dpToPx, 0, 4.dpToPx, 0)
        v.view.layoutParams = params

        // Tag 4, the Space placeholder, has no branch, so it only gets the margins.
        when (v.type) {
            0 -> {
                val b2bItem = item as BannerB2bItem
                (v.view as B2bBannerView).setOnClickListener {
                    b2bItem.click?.invoke()
                }
            }
            2 -> {
                // The shop banner is the only one that takes content from its item: a background
                // image URL, the CTA text, and CTA colors as hex strings.
                val shopItem = item as HeadwayShopBannerItem
                (v.view as HeadwayShopBannerView).apply {
                    setOnClickListener {
                        shopItem.click?.invoke()
                    }
                    setBgImage(shopItem.imageUrl)
                    setCtaText(shopItem.ctaText)
                    setCtaTextColor(shopItem.ctaTextColorHex)
                    setCtaBgColor(shopItem.ctaBgColorHex)
                }
            }
            1 -> {
                val giftItem = item as GiftBannerItem
                (v.view as GiftBannerView).setOnClickListener {
                    giftItem.click?.invoke()
                }
            }
            3 -> {
                val infographicsItem = item as InfographicsBannerItem
                (v.view as InfographicsBannerView).setOnClickListener {
                    infographicsItem.click?.invoke()
                }
            }
        }
    }

    // holder types: 0 b2b, 1 gift, 2 shop, 3 infographics, 4 empty space
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            // The layout ID only selects the view class. Each view is built in code from the
            // parent's context.
            R.layout.layout_banner_b2b -> BannerViewHolder(
                B2bBannerView(
                    parent.context
                ), 0
            )
            R.layout.layout_banner_gift_headway -> BannerViewHolder(
                GiftBannerView(parent.context),
                1
            )
            R.layout.layout_banner_infographics -> BannerViewHolder(
                InfographicsBannerView(parent.context),
                3
            )
            R.layout.layout_banner_headway_shop -> BannerViewHolder(
                HeadwayShopBannerView(
                    parent.context
                ), 2
            )
            else -> BannerViewHolder(Space(parent.context), 4)
        }

}
