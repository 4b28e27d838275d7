/*
 * Horizontal rounded-rectangle variant of the offer button with the same gift-badge toggle. The
 * constructor inflates its own layout, tints the background with the purple accent and sets a
 * ripple foreground. It then fixes orientation, a 48dp minimum height and padding.
 * setGiftNotificationVisible reads the badge through the lazily created delegate.
 */
package flow.tabs.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miretra.books.R;

import unnamed.ImageFormats;
import unnamed.SynchronizedLazy;
import unnamed.GiftNotificationInitializer;
import unnamed.LazyFactory;
import unnamed.Dimens;

public final class OfferButtonViewOld extends LinearLayout {

    public final SynchronizedLazy ivGiftNotification$delegate;

    public OfferButtonViewOld(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.layout_offer_button_old, this);

        this.setBackground(ImageFormats.getDrawable(context, R.drawable.rect_corners_m));

        this.setBackgroundTintList(ColorStateList.valueOf(ImageFormats.getThemeColor(this,
                R.attr.colorAccentPurple)));
        this.setForeground(ImageFormats.getDrawable(context, R.drawable.ripple_default_m));
        // Children are centred within the 48dp minimum height.
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setMinimumHeight(Dimens.dpToPx(48));
        this.setOrientation(HORIZONTAL);

        // Padding is 8dp left and right and 6dp top and bottom, converted to pixels.
        int space = Dimens.dpToPx(8);
        int verticalSpace = Dimens.dpToPx(6);

        this.setPadding(space,
                verticalSpace,
                space,
                verticalSpace);

        // Uses GiftNotificationInitializer selector 5, where OfferButtonView uses 4, with this
        // view as owner.
        this.ivGiftNotification$delegate = LazyFactory.create((
                new GiftNotificationInitializer(
                        this,
                        (byte) 5)));
    }

    public static final int DEFAULT_VALUE = 0;

    public OfferButtonViewOld(Context context) {
        this(context, null);
    }

    /**
     * GONE takes the badge out of the row, so the remaining children move into its space.
     */
    public final void setGiftNotificationVisible(boolean value) {
        this.getIvGiftNotification().setVisibility(value ? VISIBLE : GONE);
    }

    /**
     * Null-checks the delegate's value through getClass(), which throws NullPointerException, and
     * casts it to ImageView.
     */
    private ImageView getIvGiftNotification() {
        Object value = this.ivGiftNotification$delegate.getValue();

        value.getClass();
        return (ImageView) value;
    }
}
