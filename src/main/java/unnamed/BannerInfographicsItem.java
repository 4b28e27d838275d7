/*
 * List item bound to the infographics banner layout that carries a no-argument click callback.
 */
package unnamed;

import com.miretra.books.R;

import kotlin.jvm.functions.Function0;

public final class BannerInfographicsItem extends LayoutItem {
    public final Function0 onClick;

    public BannerInfographicsItem(Function0 onClick) {
        super(R.layout.layout_banner_infographics);
        this.onClick = onClick;
    }
}
