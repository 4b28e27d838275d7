package project.widget.rating_bar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.VectorDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import java.util.Objects;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 * Rating bar whose star layers are redrawn as rounded shapes that tile the star bitmap, and whose
 * width is sized from one star bitmap times the number of stars.
 */
public final class VectorRatingBar extends AppCompatRatingBar {

    /**
     * First bitmap met during conversion, never replaced. onMeasure takes its width as the width
     * of one star, so all stars are expected to share that width.
     */
    public Bitmap cachedBitmap;

    // bit 2 of defaultsMask means that no attribute set was given
    public VectorRatingBar(Context context, AttributeSet attributeSet, int defaultsMask) {
        // With bit 2 set the attribute set is dropped, and only the default ratingBarStyle
        // applies.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, android.R.attr.ratingBarStyle);

        //we replace the current progress drawable with our modified one
        var currentDrawable = getProgressDrawable();
        // The cast below holds only when the style's progress drawable is a LayerDrawable. Any
        // other type comes back as a non-layer drawable and the cast throws.
        Objects.requireNonNull(currentDrawable);
        setProgressDrawable((LayerDrawable) convertDrawable(currentDrawable, false));
    }

    public VectorRatingBar(Context context, AttributeSet attributeSet) {
        // 4 leaves bit 2 clear, so the given attribute set is used.
        this(context, attributeSet, 4);
    }

    public VectorRatingBar(Context context) {
        // 6 has bit 2 set, so attributes are ignored even though null is passed anyway.
        this(context, null, 6);
    }

    /**
     * Converts recursively: layer lists layer by layer, bitmaps into rounded shapes, and vector
     * drawables after rasterizing. Any other type comes back unchanged, and null gives null.
     */
    public final Drawable convertDrawable(Drawable original, boolean isPartiallyFilled) {
        Objects.checkIndex(0, 5);
        if (original == null) {
            return null;
        }
        if (original instanceof LayerDrawable) {
            var originalLayerDrawable = (LayerDrawable) original;
            Drawable[] convertedLayerArray = new Drawable[originalLayerDrawable.getNumberOfLayers()];

            for (int i = 0; i < convertedLayerArray.length; i++) {
                int originalLayerId = originalLayerDrawable.getId(i);
                Drawable originalLayerDrawableItem = originalLayerDrawable.getDrawable(i);

                // Only progress layers are clipped to show a partial fill. Background layers are
                // drawn whole.
                boolean isLayerPartiallyFilled = (originalLayerId == android.R.id.progress || originalLayerId == android.R.id.secondaryProgress);

                Objects.requireNonNull(originalLayerDrawableItem);
                convertedLayerArray[i] = convertDrawable(originalLayerDrawableItem, isLayerPartiallyFilled);
            }

            var convertedLayerDrawable = new LayerDrawable(convertedLayerArray);
            // The new LayerDrawable has no ids, so they are copied over; without them the progress
            // layers cannot be found by android.R.id.progress.
            for (int i = 0; i < convertedLayerDrawable.getNumberOfLayers(); i++) {
                convertedLayerDrawable.setId(i, originalLayerDrawable.getId(i));
            }
            return convertedLayerDrawable;
        } else if (original instanceof BitmapDrawable) {
            //BitmapDrawable is ready
            var originalBitmapDrawable = (BitmapDrawable) original;
            var originalBitmap = originalBitmapDrawable.getBitmap();
            // Only the first bitmap is kept, even when later layers differ in size.
            if (this.cachedBitmap == null) {
                this.cachedBitmap = originalBitmap;
            }

            //we create a new drawable with a rounded shape:
            float cornerRadius = 5;
            // Eight radii, one x/y pair per corner, 5 px each.
            var newDrawable = new ShapeDrawable(new RoundRectShape(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null));
            // REPEAT tiles the star horizontally, once per star width across the bar. CLAMP
            // stretches the edge row vertically.
            newDrawable.getPaint().setShader(new BitmapShader(originalBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            // Carries over any color filter or tint of the original bitmap.
            newDrawable.getPaint().setColorFilter(originalBitmapDrawable.getPaint().getColorFilter());


            //if the layer is for progress or secondaryProgress we return a ClipDrawable, otherwise we just return the ShapeDrawable
            if (isPartiallyFilled) {
                //ClipDrawable clips the ShapeDrawable to achieve a partially filled style
                return new ClipDrawable(newDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
            } else {
                return newDrawable;
            }
        } else if (original instanceof VectorDrawable) {
            //necessary intermediate conversion step
            BitmapDrawable intermid = drawableToBitmapDrawable(original);
            //call recursively to apply rounded shape
            return convertDrawable(intermid, isPartiallyFilled);
        } else if (original instanceof VectorDrawableCompat) {
            //necessary intermediate conversion step
            BitmapDrawable intermid = drawableToBitmapDrawable(original);
            //call recursively to apply rounded shape
            return convertDrawable(intermid, isPartiallyFilled);
        } else {
            return original;
        }
    }

    /**
     * Rasterizes at intrinsic size. Bitmap.createBitmap throws when either dimension is zero or
     * negative, as for drawables without an intrinsic size.
     */
    public final BitmapDrawable drawableToBitmapDrawable(Drawable d) {
        var bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Objects.requireNonNull(bitmap);
        var canvas = new Canvas(bitmap);
        // Bounds must match the bitmap, or the drawable is drawn at a different size.
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * Width is the star width times numStars, e.g. 24 px × 5 = 120 px, passed through
     * resolveSizeAndState so the parent's spec still caps or overrides it.
     */
    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //first, call the super method
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //then we use the cached bitmap dimension to apply a custom width
        if (cachedBitmap != null) {
            //the width of one star
            var originalBitmapSize = Objects.requireNonNull(cachedBitmap).getWidth();
            //multiply by the number of stars
            int newX = originalBitmapSize * getNumStars();
            //we update the measured width and keep the measured height
            setMeasuredDimension(View.resolveSizeAndState(newX, widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
