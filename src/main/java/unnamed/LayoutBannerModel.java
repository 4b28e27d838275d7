/*
 * Banner tied to the infographics banner layout, carrying a click callback for its user to invoke.
 */
package unnamed;

import com.miretra.books.R;

import kotlin.jvm.functions.Function0;

public final class LayoutBannerModel extends Banner {
    public final Function0 onClick;

    public LayoutBannerModel(Function0 onClick) {
        super(R.layout.layout_banner_infographics);
        this.onClick = onClick;
    }

}
