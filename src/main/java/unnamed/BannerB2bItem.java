/*
 * Wraps a B2bBanner as a Banner item bound to the B2B banner layout.
 */
package unnamed;

import com.miretra.books.R;

public final class BannerB2bItem extends Banner {

    public final B2bBanner banner;

    public BannerB2bItem(B2bBanner banner) {
        super(R.layout.layout_banner_b2b);
        this.banner = banner;
    }
}
