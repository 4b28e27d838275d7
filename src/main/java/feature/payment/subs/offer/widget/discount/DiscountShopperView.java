/*
 * Shows a two-digit discount as two images, one per digit, taken from separate left and right
 * drawable sets. setDiscount clamps the value to 0..99, stores it, and sets the tens digit's left
 * image and the units digit's right image. The constructor inflates the layout first so the lazily
 * found image views exist, then applies the XML attribute.
 */
package feature.payment.subs.offer.widget.discount;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miretra.books.R;

import kotlin.Pair;
import kotlin.ranges.IntRange;

import unnamed.DiscountAttrs;
import unnamed.ImageViewInitializer;
import unnamed.IntClamp;
import unnamed.Lazies;
import unnamed.LazyFlag;

public final class DiscountShopperView extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    public int discount;

    public final LazyFlag leftDigitView$delegate = Lazies.lazy(new ImageViewInitializer(this, (byte) 0));

    public final LazyFlag rightDigitView$delegate = Lazies.lazy(new ImageViewInitializer(this, (byte) 1));

    /**
     * Returns the pair of left and right drawables for one digit. The input is clamped to 0..9
     * first, so 12 maps to 9 and -1 to 0. Callers use only the half they need.
     */
    public static Pair getDigitDrawables(int i) {
        Integer valueOf = Integer.valueOf(R.drawable.img_digit_variant_5_left_4);
        switch (IntClamp.clamp(i, new IntRange(0, 9))) {
            case 0:
                return new Pair(Integer.valueOf(R.drawable.img_digit_variant_5_left_0), Integer.valueOf(R.drawable.img_digit_variant_5_right_0));
            case 1:
                return new Pair(Integer.valueOf(R.drawable.img_digit_variant_5_left_1), Integer.valueOf(R.drawable.img_digit_variant_5_right_1));
            case 2:
                return new Pair(Integer.valueOf(R.drawable.img_digit_variant_5_left_2), Integer.valueOf(R.drawable.img_digit_variant_5_right_2));
            case 3:
                return new Pair(Integer.valueOf(R.drawable.img_digit_variant_5_left_3), Integer.valueOf(R.drawable.img_digit_variant_5_right_3));
            case 4:
                return new Pair(valueOf, Integer.valueOf(R.drawable.img_digit_variant_5_right_4));
            case 5:
                return new Pair(Integer.valueOf(R.drawable.img_digit_variant_5_left_5), Integer.valueOf(R.drawable.img_digit_variant_5_right_5));
            case 6:
                return new Pair(Integer.valueOf(R.drawable.img_digit_variant_5_left_6), Integer.valueOf(R.drawable.img_digit_variant_5_right_6));
            case 7:
                return new Pair(Integer.valueOf(R.drawable.img_digit_variant_5_left_7), Integer.valueOf(R.drawable.img_digit_variant_5_right_7));
            case 8:
                return new Pair(Integer.valueOf(R.drawable.img_digit_variant_5_left_8), Integer.valueOf(R.drawable.img_digit_variant_5_right_8));
            case 9:
                return new Pair(Integer.valueOf(R.drawable.img_digit_variant_5_left_9), Integer.valueOf(R.drawable.img_digit_variant_5_right_9));
            default:
                return new Pair(Integer.valueOf(R.drawable.img_digit_variant_5_left_0), Integer.valueOf(R.drawable.img_digit_variant_5_right_0));
        }
    }

    public DiscountShopperView(Context context) {
        this(context, null);
    }

    public DiscountShopperView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        View.inflate(context, R.layout.layout_discount_shopper_view, this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, DiscountAttrs.shopperAttrs, 0, 0);
        // Defaults to the field's current value, 0, so a missing attribute shows the left_0 and
        // right_0 images.
        setDiscount(obtainStyledAttributes.getInt(0, this.discount));
        obtainStyledAttributes.recycle();
    }

    public final void setCalculatedDiscount(int i) {
        // No clamp is needed here because setDiscount clamps every value itself.
        setDiscount(i);
    }

    private final void setDiscount(int i) {
        // For 47 the value stays 47, the left image becomes left_4 through 47 / 10, and the right
        // image becomes right_7 through 47 % 10. A value of 120 is clamped to 99, and -3 is
        // clamped to 0.
        int clamp = IntClamp.clamp(i, new IntRange(0, 99));
        this.discount = clamp;
        getIvLeftDigit().setImageResource(((Number) getDigitDrawables(clamp / 10).getFirst()).intValue());
        // Uses the stored field, which already holds the clamped value.
        getIvRightDigit().setImageResource(((Number) getDigitDrawables(this.discount % 10).getSecond()).intValue());
    }

    private final ImageView getIvLeftDigit() {
        Object value = this.leftDigitView$delegate.getValue();
        return (ImageView) value;
    }

    private final ImageView getIvRightDigit() {
        Object value = this.rightDigitView$delegate.getValue();
        return (ImageView) value;
    }
}
