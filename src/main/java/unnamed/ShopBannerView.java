/*
 * Banner view that inflates its layout into itself and looks up its call-to-action button and
 * background image lazily, on first use. The setters style the button or load the background
 * through the image loader. Click listeners are shared by the banner and its button.
 */
package unnamed;

import com.miretra.books.R;

public final class ShopBannerView extends android.widget.FrameLayout {

    public final SynchronizedLazy ivBgLazy;

    public final SynchronizedLazy btnCtaLazy;

    public ShopBannerView(android.content.Context context) {
        super(context, null);
        android.view.View.inflate(context, R.layout.layout_banner_headway_shop, this);
        setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        // Lookups run only when a getter first needs the view, which is after inflation has added
        // the children.
        this.btnCtaLazy = Lazies.lazy(new ShopBannerViewLookup(this, (byte) 0));
        this.ivBgLazy = Lazies.lazy(new ShopBannerViewLookup(this, (byte) 1));
    }

    private final com.google.android.material.button.MaterialButton getBtnCta() {
        Object value = this.btnCtaLazy.getValue();
        // getClass() makes a failed lookup throw NullPointerException instead of returning null.
        value.getClass();
        return (com.google.android.material.button.MaterialButton) value;
    }

    private final android.widget.ImageView getIvBg() {
        Object value = this.ivBgLazy.getValue();
        value.getClass();
        return (android.widget.ImageView) value;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        if (isInEditMode()) {
            // Only in the layout editor is the first child remeasured, at the banner's width less
            // 36 dp and its full height, both exact.
            getChildAt(0).measure(android.view.View.MeasureSpec.makeMeasureSpec(getMeasuredWidth() - DensityUtils.dpToPx(36), android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), android.view.View.MeasureSpec.EXACTLY));
        }
        int childCount = getChildCount();
        // Every child after the first is remeasured with the banner's own width spec and exactly
        // the banner's measured height.
        for (int i3 = 1; i3 < childCount; i3++) {
            getChildAt(i3).measure(i, android.view.View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), android.view.View.MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        // The same listener goes on the banner and on the button, so a tap on either one fires it.
        getBtnCta().setOnClickListener(onClickListener);
    }

    public final void setBgImage(String str) {
        str.getClass();
        android.widget.ImageView ivBg = getIvBg();
        ImageLoaderService imageLoader = ImageLoaders.get(ivBg.getContext());
        ImageRequestBuilder builder = new ImageRequestBuilder(ivBg.getContext());
        builder.data = str;
        ImageRequests.target(builder, ivBg);
        imageLoader.enqueue(builder.build());
    }

    public final void setCtaBgColor(int i) {
        // valueOf gives one color for every state of the button.
        getBtnCta().setBackgroundTintList(android.content.res.ColorStateList.valueOf(i));
    }

    public final void setCtaText(String str) {
        str.getClass();
        getBtnCta().setText(str);
    }

    public final void setCtaTextColor(int i) {
        getBtnCta().setTextColor(i);
    }
}
