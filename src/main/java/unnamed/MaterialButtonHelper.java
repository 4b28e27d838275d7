/*
 * Builds and keeps a MaterialButton's background: a RippleDrawable whose content is an
 * InsetDrawable around a two-layer LayerDrawable, with a third ShapedBackground as the ripple
 * mask. The public fields hold the styling that updateBackground reads each time it rebuilds that
 * tree from scratch. updateShape and updateSurfaceTint instead push shape and stroke changes into
 * the layers already built, which they find through getMaterialShape, so they change nothing until
 * updateBackground has set rippleDrawable. setInsets moves the button's padding by the change in
 * insets.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.focus.FocusRingDrawable;
import com.miretra.books.R;

import java.lang.ref.WeakReference;

public final class MaterialButtonHelper {
    
    public final MaterialButton button;
    /**
     * Applied to every layer and to the mask when they are built or when updateShape runs;
     * reassigning the field alone changes nothing on screen.
     */
    @NonNull public ShapeModel shapeModel;
    
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    
    @Nullable
    public StateShapeSet shapeAppearance;
    
    @Nullable
    public ShapeOverlay overlay;
    
    public int cornerRadius;
    public int strokeWidth;
    
    @Nullable
    public ColorStateList strokeColor;
    @Nullable
    public ColorStateList tintList;
    
    @Nullable
    public PorterDuff.Mode tintMode;
    
    @Nullable
    public ColorStateList rippleColor;
    
    public boolean useSurfaceColor = false;
    public boolean initialized = false;
    public boolean checkable = false;
    public boolean checked;
    public boolean backgroundEnabled = true;
    
    /**
     * Passed to the main layer after each rebuild, so a later change needs another
     * updateBackground.
     */
    public int rippleAlpha;
    
    @Nullable
    public RippleDrawable rippleDrawable;
    @Nullable
    public ShapedBackground materialShape;
    
    public MaterialButtonHelper(MaterialButton button, @NonNull ShapeModel shapeModel) {
        this.button = button;
        this.shapeModel = shapeModel;
        
    }
    
    // Layer 0 holds the surface stroke background, layer 1 the main background.
    @Nullable
    public final ShapedBackground getMaterialShape(boolean checked) {
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        
        // getDrawable(0) is the ripple's content layer, the InsetDrawable, because the mask is
        // added after it. For example getMaterialShape(false) picks index 1, the main tinted
        // background, and getMaterialShape(true) picks index 0, the surface stroke layer.
        return ((ShapedBackground) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!checked ? 1 : 0));
    }
    
    public final void setInsets(int insetLeft, int insetTop, int insetRight, int insetBottom) {
        // Padding is read before the inset fields change because the new padding is the old
        // padding plus the inset difference: top padding 20, with insetTop going from 6 to 10,
        // becomes 24.
        int originalPaddingStart = button.getPaddingStart();
        int originalPaddingTop = button.getPaddingTop();
        int originalPaddingEnd = button.getPaddingEnd();
        int originalPaddingBottom = button.getPaddingBottom();
        int oldInsetLeft = this.insetLeft;
        int oldInsetTop = this.insetTop;
        int oldInsetRight = this.insetRight;
        int oldInsetBottom = this.insetBottom;
        this.insetLeft = insetLeft;
        this.insetTop = insetTop;
        this.insetRight = insetRight;
        this.insetBottom = insetBottom;

        
        // The drawable tree is rebuilt with the new insets only while initialized is false;
        // otherwise only the fields change, and the InsetDrawable keeps the old values until the
        // next updateBackground.
        if (!initialized) {
            updateBackground();
        }
        
        button.setPaddingRelative(originalPaddingStart + insetLeft - oldInsetLeft, originalPaddingTop + insetTop - oldInsetTop, originalPaddingEnd + insetRight - oldInsetRight, originalPaddingBottom + insetBottom - oldInsetBottom);
    }
    
    
    public final void updateBackground() {
        ShapedBackground currentCardBackground = new ShapedBackground(shapeModel);
        if (shapeAppearance != null) {
            currentCardBackground.setStateShapes(shapeAppearance);
        }
        
        if (overlay != null) {
            currentCardBackground.overlay = overlay;
        }
        
        Context context = button.getContext();
        currentCardBackground.initOverlay(context);
        // The tint list is set even when it is null, but tintMode is applied only when one is
        // present.
        currentCardBackground.setTintList(tintList);
        
        if (tintMode != null) {
            currentCardBackground.setTintMode(tintMode);
        }
        
        currentCardBackground.setStrokeWidth(strokeWidth);
        currentCardBackground.setStrokeColor(strokeColor);
        
        ShapedBackground surfaceCardBackground = new ShapedBackground(shapeModel);
        if (shapeAppearance != null) {
            surfaceCardBackground.setStateShapes(shapeAppearance);
        }
        // The surface layer gets tint 0, and only its stroke color varies: colorSurface from the
        // theme when useSurfaceColor is set, otherwise 0.
        surfaceCardBackground.setTint(0);
        
        surfaceCardBackground.setStrokeWidth(strokeWidth);
        surfaceCardBackground.setStrokeColor(ColorStateList.valueOf(useSurfaceColor ? ThemeColors.getColor(button, R.attr.colorSurface) : 0));
        
        
        materialShape = new ShapedBackground(shapeModel);
        if (shapeAppearance != null) {
            materialShape.setStateShapes(shapeAppearance);
        }
        materialShape.setTint(-1);
        
        // A null rippleColor falls back to a single-entry list of 0, so RippleDrawable always gets
        // a color list.
        ColorStateList selectedRippleColor = rippleColor != null ? rippleColor : ColorStateList.valueOf(0);

        
        Drawable rippleBackground = new InsetDrawable(new LayerDrawable(new Drawable[] {
                surfaceCardBackground, currentCardBackground,
        }), insetLeft, insetTop, insetRight, insetBottom);
        
        // The layered background becomes the ripple content and materialShape becomes its mask,
        // which is the layer order getMaterialShape depends on.
        rippleDrawable = new RippleDrawable(selectedRippleColor, rippleBackground, materialShape);
        
        FocusRingDrawable.f(context, rippleDrawable, null);
        
        button.setInternalBackground(rippleDrawable);
        
        // Must come after rippleDrawable is assigned, because getMaterialShape reads that field;
        // it returns the main layer just built, which then gets the ripple alpha and the button's
        // current drawable state.
        ShapedBackground innerMaterialShape = getMaterialShape(false);
        if (innerMaterialShape != null) {
            innerMaterialShape.applyRippleAlpha(rippleAlpha);
            innerMaterialShape.setState(button.getDrawableState());
        }
        
        FocusRingDrawable focusRing = FocusRingDrawable.c(button.getBackground());
        if (focusRing != null) {
            focusRing.i = new WeakReference<>(innerMaterialShape);
        }

    }
    
    public final void updateShape() {
        ShapedBackground currentBackground = getMaterialShape(false);
        if (currentBackground != null) {
            currentBackground.setShapeModel(shapeModel);
            if (shapeAppearance != null) {
                currentBackground.setStateShapes(shapeAppearance);
            }
        }
        ShapedBackground currentCheckedBackground = getMaterialShape(true);
        if (currentCheckedBackground != null) {
            currentCheckedBackground.setShapeModel(shapeModel);
            if (shapeAppearance != null) {
                currentCheckedBackground.setStateShapes(shapeAppearance);
            }
        }
        
        ShapeableDrawable materialShapeDrawable = null;
        
        if (rippleDrawable != null) {
            // RippleDrawable gives its mask layer the android.R.id.mask id, so this finds
            // materialShape; a ShapedBackground takes the model directly, and any other
            // ShapeableDrawable gets it converted by toShapeAppearance.
            Drawable drawable = rippleDrawable.findDrawableByLayerId(android.R.id.mask);
            if (drawable instanceof ShapeableDrawable) {
                materialShapeDrawable = (ShapeableDrawable) drawable;
            }
        }
        
        if (materialShapeDrawable != null) {
            if (materialShapeDrawable instanceof ShapedBackground) {
                ShapedBackground materialShape = (ShapedBackground) materialShapeDrawable;
                materialShape.setShapeModel(shapeModel);
                if (shapeAppearance != null) {
                    materialShape.setStateShapes(shapeAppearance);
                }
            } else {
                materialShapeDrawable.setShapeAppearanceModel(shapeModel.toShapeAppearance());
            }
        }
        
    }
    
    public final void updateSurfaceTint() {
        ShapedBackground currentCardBackground = getMaterialShape(false);
        
        ShapedBackground currentSurfaceCardBackground = getMaterialShape(true);
        
        // The surface layer is refreshed only when the main layer exists; its color follows the
        // same colorSurface rule as updateBackground, so the two places must change together.
        if (currentCardBackground != null) {
            currentCardBackground.setStrokeWidth(strokeWidth);
            currentCardBackground.setStrokeColor(strokeColor);
            if (currentSurfaceCardBackground != null) {
                currentSurfaceCardBackground.setStrokeWidth(strokeWidth);
                currentSurfaceCardBackground.setStrokeColor(ColorStateList.valueOf(useSurfaceColor ? ThemeColors.getColor(button, R.attr.colorSurface) : 0));
            }
        }
        
    }
}
