/*
 * A row of dots for a pager: one dot a page, the current page's dot in the selected colour. While
 * the pager scrolls, the selected colour moves from the current dot to the next by the scroll
 * offset. An attacher joins the indicator to a pager of its kind (ViewPager, ViewPager2, a
 * snapping RecyclerView) and keeps the count, position and offset up to date.
 */
package platform.widget.pager_indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.miretra.books.R;

public class PagerIndicator extends View {
    /** Joins an indicator to a pager and leaves it again. */
    public interface PagerAttacher<T> {
        void attachToPager(PagerIndicator indicator, T pager);

        void detachFromPager();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dotSize;
    private final int dotSpacing;
    private final int dotColor;
    private final int selectedDotColor;
    private int dotCount;
    private int currentPosition;
    private float pageOffset;
    private PagerAttacher attacher;

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PagerIndicator);
        dotSize = array.getDimensionPixelSize(R.styleable.PagerIndicator_piDotSize, Math.round(6 * density));
        dotSpacing = array.getDimensionPixelSize(R.styleable.PagerIndicator_piDotSpacing, Math.round(8 * density));
        dotColor = array.getColor(R.styleable.PagerIndicator_piDotColor, 0x4D000000);
        selectedDotColor = array.getColor(R.styleable.PagerIndicator_piSelectedDotColor, 0xFF000000);
        array.recycle();
    }

    /** Detaches from the pager it follows, if any, and follows this one. */
    public final <T> void attachToPager(T pager, PagerAttacher<T> attacher) {
        detachFromPager();
        this.attacher = attacher;
        attacher.attachToPager(this, pager);
    }

    public final <T> void setupWithViewPager(T pager, PagerAttacher<T> attacher) {
        attachToPager(pager, attacher);
    }

    public final <T> void attach(T pager, PagerAttacher<T> attacher) {
        attachToPager(pager, attacher);
    }

    public final <T> void attachTo(T pager, PagerAttacher<T> attacher) {
        attachToPager(pager, attacher);
    }

    public final void detachFromPager() {
        if (attacher != null) {
            attacher.detachFromPager();
            attacher = null;
        }
    }

    public final int getDotCount() {
        return dotCount;
    }

    public final void setDotCount(int count) {
        if (dotCount != count) {
            dotCount = count;
            requestLayout();
            invalidate();
        }
    }

    public final int getCurrentPosition() {
        return currentPosition;
    }

    /** Selects the page's dot, with no scroll in between. */
    public final void setCurrentPosition(int position) {
        currentPosition = position;
        pageOffset = 0.0F;
        invalidate();
    }

    /** The pager shows [position] and is [offset] (0..1) of the way to the next page. */
    public final void setPageOffset(int position, float offset) {
        currentPosition = position;
        pageOffset = offset;
        invalidate();
    }

    /** The colour a dot is drawn in now. */
    public final int dotColorAt(int index) {
        if (index == currentPosition) {
            return ColorUtils.blendARGB(selectedDotColor, dotColor, pageOffset);
        }
        if (index == currentPosition + 1) {
            return ColorUtils.blendARGB(dotColor, selectedDotColor, pageOffset);
        }
        return dotColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = dotCount == 0 ? 0 : dotCount * dotSize + (dotCount - 1) * dotSpacing;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(dotSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = dotSize / 2.0F;
        float contentWidth = dotCount == 0 ? 0 : dotCount * dotSize + (dotCount - 1) * dotSpacing;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2.0F;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0F;
        for (int i = 0; i < dotCount; i++) {
            paint.setColor(dotColorAt(i));
            canvas.drawCircle(left + radius + i * (dotSize + dotSpacing), cy, radius, paint);
        }
    }
}
