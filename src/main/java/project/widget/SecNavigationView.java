/*
 * Horizontal navigation bar built by inflating a layout with a back button, a title, a secondary
 * title, a text button and two icon buttons. Each child is resolved lazily through a
 * NavigationViewLookup, given this view and an index 0 to 5, and cast by its getter. Each setter
 * stores its value and shows or hides the matching view. The constructor sets a default
 * background, a divider foreground, the minimum height and the padding, and then feeds the styled
 * attributes through those setters. onApplyWindowInsets adds the window insets to the base padding
 * when insetsPaddingEnabled is true.
 */
package project.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.miretra.books.R;

import kotlin.text.StringsKt;

import unnamed.AttrDrawables;
import unnamed.ColorResolver;
import unnamed.DensityUtils;
import unnamed.DrawableUtils;
import unnamed.LazyFlag;
import unnamed.LazyKt;
import unnamed.NavigationViewLookup;
import unnamed.WidgetStyleables;

public final class SecNavigationView extends
        LinearLayoutCompat {
    public static final int DEFAULT_FLAGS;
    /**
     * Each resolves its view on the first getValue(), which first happens while the constructor
     * runs the setters, after the layout has been inflated.
     */
    public final LazyFlag btnBackLazy;
    public final LazyFlag titleLazy;
    public final LazyFlag secondaryTitleLazy;
    public final LazyFlag btnButtonLazy;
    public final LazyFlag btnIconSecondaryLazy;
    public final LazyFlag btnIconMainLazy;

    static {
        DEFAULT_FLAGS = 0;
    }

    private final View getBtnBack() {
        return (View)this.btnBackLazy.getValue();
    }

    private final TextView getTvTitle() {
        return (TextView)this.titleLazy.getValue();
    }

    private final TextView getTvSecondaryTitle() {
        return (TextView)this.secondaryTitleLazy.getValue();
    }

    private final TextView getBtnButton() {
        return (TextView)this.btnButtonLazy.getValue();
    }

    private final ImageView getBtnIconSecondary() {
        return (ImageView)this.btnIconSecondaryLazy.getValue();
    }

    private final ImageView getBtnIconMain() {
        return (ImageView)this.btnIconMainLazy.getValue();
    }

    public String title;
    public String secondaryTitle;
    public String btnText;
    public Drawable btnMainIcon;
    public Drawable btnSecondaryIcon;
    public boolean insetsPaddingEnabled;
    public final int verticalPadding;
    public final int horizontalPadding;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(final String title) {
        this.title = title;
        final TextView tvTitle = this.getTvTitle();
        // The title is hidden when null or blank; the text is set either way.
        final boolean isNotBlank = title != null && !StringsKt.isBlank(title);
        tvTitle.setVisibility(isNotBlank ? View.VISIBLE : View.GONE);
        tvTitle.setText(title);
    }

    public final String getSecondaryTitle() {
        return this.secondaryTitle;
    }

    public final void setSecondaryTitle(final String secondaryTitle) {
        this.secondaryTitle = secondaryTitle;
        final TextView tvSecondaryTitle = this.getTvSecondaryTitle();
        // Same rule as the title: hidden when null or blank, and the text is set in either case.
        final boolean isNotBlank = secondaryTitle != null && !StringsKt.isBlank(secondaryTitle);
        tvSecondaryTitle.setVisibility(isNotBlank ? View.VISIBLE : View.GONE);
        tvSecondaryTitle.setText(secondaryTitle);
    }

    public final String getBtnText() {
        return this.btnText;
    }

    public final void setBtnText(final String btnText) {
        this.btnText = btnText;
        final TextView btnButton = this.getBtnButton();
        // Despite the name, only null hides the button; an empty or blank string still shows it,
        // unlike the titles.
        final boolean isNotBlank = btnText != null;
        btnButton.setVisibility(isNotBlank ? View.VISIBLE : View.GONE);
        btnButton.setText(btnText);
    }

    public final Drawable getBtnMainIcon() {
        return this.btnMainIcon;
    }

    public final void setBtnMainIcon(final Drawable btnMainIcon) {
        this.btnMainIcon = btnMainIcon;
        final ImageView btnIconMain = this.getBtnIconMain();
        // The icon is shown only while a drawable is set, and clearing it with null hides the
        // view.
        btnIconMain.setVisibility((btnMainIcon != null) ? View.VISIBLE : View.GONE);
        btnIconMain.setImageDrawable(btnMainIcon);
    }

    public final Drawable getBtnSecondaryIcon() {
        return this.btnSecondaryIcon;
    }

    public final void setBtnSecondaryIcon(final Drawable btnSecondaryIcon) {
        this.btnSecondaryIcon = btnSecondaryIcon;
        final ImageView btnIconSecondary = this.getBtnIconSecondary();
        final boolean isNotBlank = btnSecondaryIcon != null;
        btnIconSecondary.setVisibility(isNotBlank ? View.VISIBLE : View.GONE);
        btnIconSecondary.setImageDrawable(btnSecondaryIcon);
    }

    /**
     * Exposes the main icon view, not the text button.
     */
    public final View getMainButton() {
        return this.getBtnIconMain();
    }

    public final void setOnBtnBackClickListener(final View.OnClickListener listener) {
        this.getBtnBack().setOnClickListener(listener);
    }

    public final void setOnBtnClickListener(final View.OnClickListener listener) {
        this.getBtnButton().setOnClickListener(listener);
    }

    public final void setOnBtnMainClickListener(final View.OnClickListener listener) {
        this.getBtnIconMain().setOnClickListener(listener);
    }

    public final void setOnBtnSecondaryClickListener(final View.OnClickListener listener) {
        this.getBtnIconSecondary().setOnClickListener(listener);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(final WindowInsets insets) {
        if (this.insetsPaddingEnabled) {
            // Uses the insets for type mask 1; with a top inset of 24 px and 6 px vertical
            // padding, the top padding becomes 30. The bottom inset is left out and bottom padding
            // stays at verticalPadding.
            final Insets insetsTypeSafe = WindowInsetsCompat.toWindowInsetsCompat(insets, null).getInsets(1);
            this.setPadding(
                    insetsTypeSafe.left + this.horizontalPadding,
                    insetsTypeSafe.top + this.verticalPadding,
                    insetsTypeSafe.right + this.horizontalPadding,
                    this.verticalPadding);

        }

        return super.onApplyWindowInsets(insets);
    }

    public SecNavigationView(final Context context) {
        this(context, null);
    }

    public SecNavigationView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // The children are attached to this view before any lazy lookup runs, so the lookups find
        // them.
        View.inflate(context, R.layout.layout_sec_navigation, this);
        this.btnBackLazy = LazyKt.lazy(new NavigationViewLookup(this, (byte)0));
        this.titleLazy = LazyKt.lazy(new NavigationViewLookup(this, (byte)1));
        this.secondaryTitleLazy = LazyKt.lazy(new NavigationViewLookup(this, (byte)2));
        this.btnButtonLazy = LazyKt.lazy(new NavigationViewLookup(this, (byte)3));
        this.btnIconSecondaryLazy = LazyKt.lazy(new NavigationViewLookup(this, (byte)4));
        this.btnIconMainLazy = LazyKt.lazy(new NavigationViewLookup(this, (byte)5));
        // This default matters only until attribute 0 is read at the end of the constructor.
        this.insetsPaddingEnabled = true;
        this.verticalPadding = DensityUtils.dpToPx(6);
        this.horizontalPadding = DensityUtils.dpToPx(8);

        // Only fills in a background when the XML gave none, using the theme's colorBackground
        // with 0 as the fallback.
        if (this.getBackground() == null) {
            int color = ColorResolver.resolveColor(this.getContext(), R.attr.colorBackground, 0);
            this.setBackgroundColor(color);
        }

        if (this.getForeground() == null) {
            final Drawable foreground = DrawableUtils.getDrawable(context, R.drawable.divider_bottom);
            this.setForeground(foreground);
        }

        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setMinimumHeight(DensityUtils.dpToPx(52));
        this.setOrientation(LinearLayoutCompat.HORIZONTAL);
        // Base padding of 8 dp horizontal and 6 dp vertical; an inset pass later rebuilds it from
        // these same values.
        this.setPadding(this.horizontalPadding, this.verticalPadding, this.horizontalPadding, this.verticalPadding);
        final TypedArray a = context.obtainStyledAttributes(attrs, WidgetStyleables.secNavigationView, 0, 0);
        // Goes through the setters, so each view's visibility matches whether its attribute was
        // given.
        this.setTitle(a.getString(6));
        this.setSecondaryTitle(a.getString(5));
        this.setBtnText(a.getString(3));
        this.setBtnMainIcon(AttrDrawables.resolve(1, context, a));
        this.setBtnSecondaryIcon(AttrDrawables.resolve(2, context, a));
        // Read after the initial padding, so it affects only later inset passes.
        this.insetsPaddingEnabled = a.getBoolean(0, true);
        final boolean hideBackButton = a.getBoolean(4, false);
        // The back button is visible unless attribute 4 is true.
        this.getBtnBack().setVisibility(hideBackButton ? View.GONE : View.VISIBLE);
        a.recycle();
    }
}
