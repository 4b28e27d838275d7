/*
 * A full-size banner view that inflates its own layout and styles the title with the
 * colorAccentOrange attribute. One click listener is wired to both the banner and its CTA child,
 * and that child is obtained lazily through ctaButtonLazy on first access.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miretra.books.R;

import kotlin.jvm.internal.Intrinsics;

public final class B2bBannerView extends FrameLayout {
    public final LazyFlag ctaButtonLazy;

    public B2bBannerView(Context context) {
        super(context, null);
        View.inflate(context, R.layout.layout_banner_b2b, this);
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.ctaButtonLazy = Lazies.lazy(new ViewLambda(this, (byte) 10));
        View viewFindViewById = findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(R.id.tv_title)");
        TextStyling.setAccentText((TextView) viewFindViewById, R.string.explore_banner_b2b_title, R.attr.colorAccentOrange);
    }

    private final View getBtnCta() {
        View view = (View) this.ctaButtonLazy.getValue();
        // A null from the lazy makes this check throw instead of returning.
        Intrinsics.checkNotNullExpressionValue(view, "<get-btnCta>(...)");
        return view;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        // The CTA view gets the same listener, so a tap on the button or anywhere else on the
        // banner reaches it; the first call here resolves the lazy.
        getBtnCta().setOnClickListener(onClickListener);
    }
}
