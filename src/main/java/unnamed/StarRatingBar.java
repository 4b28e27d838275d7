/*
 * Rating bar whose helper may hold a star bitmap; when it does, the measured width is set from
 * that bitmap instead of the default drawable. The two-argument constructor falls back to the
 * ratingBarStyle theme attribute.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.miretra.books.R;

public class StarRatingBar extends RatingBar {
    public final il6 starHelper;

    public StarRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.ratingBarStyle);
    }

    public StarRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bqe.a(getContext(), this);
        // Created only after super returns, then given the same attrs and defStyle so it reads the
        // view's styled attributes.
        il6 helper = new il6(this);
        this.starHelper = helper;
        helper.B(attrs, defStyle);
    }

    @Override // android.widget.RatingBar, android.widget.AbsSeekBar, android.view.View
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap bitmap = (Bitmap) this.starHelper.c;
        if (bitmap != null) {
            // Width asks for one bitmap width per star, e.g. 24 px × 5 stars = 120 px, and
            // resolveSizeAndState fits that to the parent's spec; the height from super is kept.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
