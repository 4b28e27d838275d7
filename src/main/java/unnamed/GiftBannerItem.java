/*
 * Banner that uses the gift banner layout resource and holds the ClickAction it was given.
 */
package unnamed;

import com.miretra.books.R;

public final class GiftBannerItem extends Banner {
    public final ClickAction callback;

    public GiftBannerItem(ClickAction action) {
        super(R.layout.layout_banner_gift_headway);
        this.callback = action;
    }
}
