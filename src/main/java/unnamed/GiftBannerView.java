/*
 * Banner that fills its parent, inflates the gift banner layout into itself and shows an HTML
 * title coloured with the colorAccentPurple attribute. A click listener set on the banner is also
 * set on its call-to-action button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miretra.books.R;

public class GiftBannerView extends FrameLayout {
    public final Lazy btnCta;

    public GiftBannerView(Context context) {
        super(context, null);

        inflate(context, R.layout.layout_banner_gift_headway, (ViewGroup) this);
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        btnCta = LazyFactory.lazy(new CtaInitializer(this, (byte) 10));

        View titleView = findViewById(R.id.tv_title);
        TextView titleTextView = (TextView) titleView;

        UiUtils2.setHtmlText(titleTextView, R.string.explore_banner_gift_headway_title, R.attr.colorAccentPurple);
    }

    private final View getBtnCta() {
        Object lazyValue = btnCta.getValue();
        return (View) lazyValue;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);

        // Taps on the button reach the same listener as taps on the banner; this call also
        // resolves btnCta through its value.
        getBtnCta().setOnClickListener(listener);
    }
}
