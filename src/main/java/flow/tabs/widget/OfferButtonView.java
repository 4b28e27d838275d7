/*
 * Round purple offer button with an optional gift-notification badge. The constructor inflates the
 * layout and styles the frame itself, and setGiftNotificationVisible toggles the badge view
 * obtained through a delegate.
 */
package flow.tabs.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miretra.books.R;

import unnamed.ImageFormats;
import unnamed.SynchronizedLazy;
import unnamed.GiftNotificationInitializer;
import unnamed.LazyFactory;
import unnamed.Dimens;

public final class OfferButtonView extends FrameLayout {


    public final SynchronizedLazy ivGiftNotification$delegate;

    public OfferButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.layout_offer_button, this);

        this.setBackground(ImageFormats.getDrawable(context, R.drawable.rect_corners_fully_rounded));

        // The tint comes from the theme's purple accent and colours the fully rounded background
        // shape.
        this.setBackgroundTintList(ColorStateList.valueOf(ImageFormats.getThemeColor(this,
                R.attr.colorAccentPurple)));
        this.setForeground(ImageFormats.getDrawable(this.getContext(), R.drawable.ripple_oval));

        this.setMinimumWidth(Dimens.dpToPx(64));
        // The height copies the minimum width, so the button is at least 64dp square; this line
        // must follow setMinimumWidth.
        this.setMinimumHeight(this.getMinimumWidth());

        this.ivGiftNotification$delegate = LazyFactory.create((
                new GiftNotificationInitializer(
                        this,
                        (byte) 4)));
    }

    public static final int DEFAULT_VALUE = 0;

    public OfferButtonView(Context context) {
        this(context, null);
    }

    /**
     * GONE removes the badge from layout rather than only hiding it.
     */
    public final void setGiftNotificationVisible(boolean value) {
        this.getIvGiftNotification().setVisibility(value ? VISIBLE : GONE);
    }


    /**
     * Null-checks the delegate's value through getClass(), which throws on null, and casts it.
     */
    private ImageView getIvGiftNotification() {
        Object value = this.ivGiftNotification$delegate.getValue();

        value.getClass();
        return (ImageView) value;
    }
}
