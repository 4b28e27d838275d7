/*
 * Wraps a platform Drawable.ConstantState so that each drawable it creates is returned inside a
 * CompatVectorDrawable. Theme and configuration queries go straight to the delegate. Each
 * newDrawable overload asks the delegate for a drawable, casts it to VectorDrawable and stores it
 * in the wrapper's drawable field.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    public VectorConstantState(Drawable.ConstantState constantState) {
        this.delegate = constantState;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        VectorDrawableWrapper wrapper = new CompatVectorDrawable();
        // If the delegate yields anything other than a VectorDrawable, this cast throws
        // ClassCastException.
        wrapper.drawable = (VectorDrawable) this.delegate.newDrawable();
        return wrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        VectorDrawableWrapper wrapper = new CompatVectorDrawable();
        wrapper.drawable = (VectorDrawable) this.delegate.newDrawable(resources);
        return wrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        VectorDrawableWrapper wrapper = new CompatVectorDrawable();
        // The resources and theme are passed through unchanged, so the wrapped drawable is created
        // against that theme.
        wrapper.drawable = (VectorDrawable) this.delegate.newDrawable(resources, theme);
        return wrapper;
    }
}
