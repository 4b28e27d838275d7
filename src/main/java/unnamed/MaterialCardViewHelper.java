/*
 * Builds and updates the drawables of a MaterialCardView: the shape background, the foreground,
 * and a layer of ripple, foreground shape and checked icon. setShapeAppearanceModel keeps one
 * shape model shared by shapeDrawable, foregroundShapeDrawable and, once it exists,
 * rippleMaskShape. buildCheckedLayer creates the ripple and layer lazily. updateLayerInsets then
 * places the icon inside that layer using gravity, contentInset and checkedIconSize.
 * updateForeground picks the layer or the plain shape, and updateBackground and
 * updateContentPadding wrap the drawables and set insets for compat padding and corner overlap.
 * animateCheckedIcon moves checkedProgress and the icon's alpha between 0 and 1.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.focus.FocusRingDrawable;
import com.miretra.books.R;

/** Helper class for MaterialCardView */
public final class MaterialCardViewHelper {
  /**
   * About 0.7071. For a round corner of radius r, (1 - COS_45) * r, about 0.2929 * r, is how far
   * the arc's midpoint lies in from each edge.
   */
  public static final double COS_45 = Math.cos(Math.toRadians(45.0));

  public final MaterialCardView materialCardView;
  public final Rect insetsRect = new Rect();

  public ShapeAppearanceModel shapeAppearanceModel;
  /**
   * Stays -1 unless the styled attribute at index 3 is present in the constructor.
   */
  public float cornerRadius = -1;

  public ColorStateList rippleColor;
  public ColorStateList checkedIconTint;
  public int borderWidth;
  public ColorStateList strokeColor;
  public Drawable foreground;

  public Drawable checkedIcon;

  public final TimeInterpolator checkInterpolator;
  public boolean backgroundSet = false;
  public boolean isDirty;
  /**
   * Range 0 to 1, with 0 for the hidden icon and 1 for the shown one; animateCheckedIcon starts
   * from this value and sets it directly when not animating.
   */
  public float checkedProgress = 0;
  public final MaterialShapeDrawable foregroundShapeDrawable;
  public final MaterialShapeDrawable shapeDrawable;
  public RippleDrawable rippleDrawable;
  public MaterialShapeDrawable rippleMaskShape;
  public LayerDrawable checkedLayer;

  // Margin of the checked icon from the card edges.
  public int contentInset;
  /**
   * Only the Gravity.END and Gravity.BOTTOM bits are read, in updateLayerInsets.
   */
  public int gravity;
  public int checkedIconSize;

  /**
   * Durations in milliseconds taken from theme attributes, 300 when unset; they are scaled by the
   * remaining fraction in animateCheckedIcon.
   */
  public final int showCheckedIconDuration;
  public final int hideCheckedIconDuration;

  public ValueAnimator checkedIconAnimator;

  /** Constructor. */
  public MaterialCardViewHelper(MaterialCardView materialCardView, AttributeSet attrs) {
    this.materialCardView = materialCardView;

    TypedArray attributes =
        materialCardView
            .getContext()
            .obtainStyledAttributes(attrs, ThemeAttributeIds.attributeIds, R.attr.materialCardViewStyle, R.style.CardView);
    shapeDrawable =
        new MaterialShapeDrawable(
            materialCardView.getContext(),
            attrs,
            R.attr.materialCardViewStyle,
            R.style.Widget_MaterialComponents_CardView);
    shapeDrawable.initializeFromContext(materialCardView.getContext());
    shapeDrawable.initializeElevation();
    ShapeAppearanceBuilder shapeAppearanceModel = shapeDrawable.getShapeAppearanceModel().toBuilder();

    // When present, the attribute is stored in cornerRadius and applied to all four corners before
    // the model is built.
    if (attributes.hasValue(3)) {
      shapeAppearanceModel.setAllCorners(cornerRadius = attributes.getDimension(3, 0));
    }
    // This must exist before setShapeAppearanceModel runs, since that method sets the model on it
    // as well.
    foregroundShapeDrawable = new MaterialShapeDrawable();
    setShapeAppearanceModel(shapeAppearanceModel.build());

    checkInterpolator =
        MotionResolver.resolveMotionEasing(
            materialCardView.getContext(),
            R.attr.motionEasingLinearInterpolator,
            Interpolators.LINEAR_INTERPOLATOR);

    showCheckedIconDuration =
        TypeUtil.resolveInteger(
            materialCardView.getContext(), R.attr.motionDurationShort2, 300);
    hideCheckedIconDuration =
        TypeUtil.resolveInteger(
            materialCardView.getContext(), R.attr.motionDurationShort1, 300);
    // No attribute is read after this point; a recycled TypedArray must not be used again.
    attributes.recycle();
  }

  /**
   * Gives how far a corner's cut reaches in from the edge. With squareOffset 16, a rounded corner
   * gives about 4.69, a cut corner 8, and any other treatment 0.
   */
  public static float computeEdgeOffset(CornerTreatment ct, float squareOffset) {
    if (ct instanceof RoundedCornerTreatment) {
      return (float) ((1 - COS_45) * squareOffset);
    } else if (ct instanceof CutCornerTreatment) {
      return squareOffset / 2;
    }
    return 0;
  }

  /**
   * For each non-null treatment set, each corner's size is taken from cornerSizeOverrides when
   * present, using index 3 for top left, 0 for top right, 1 for bottom right and 2 for bottom
   * left. Otherwise it comes from the default shape measured against the current bounds. The
   * result is the largest edge offset, or 0 when there are no sets.
   */
  public final float getMaxCornerInset() {
    float inset = 0f;
    CornerTreatmentSet[] cornerTreatments = shapeAppearanceModel.getCornerTreatments();
    for (CornerTreatmentSet ctSet : cornerTreatments) {
      if (ctSet != null) {
        inset =
            Math.max(
                inset,
                Math.max(
                    Math.max(
                        computeEdgeOffset(
                            ctSet.topLeft,
                            shapeDrawable.cornerSizeOverrides != null
                                ? shapeDrawable.cornerSizeOverrides[3]
                                : shapeDrawable.drawableState.shapeAppearanceModel.getDefaultShape()
                                    .topLeftCornerSize.getCornerSize(shapeDrawable.getBoundsAsRectF())),
                        computeEdgeOffset(
                            ctSet.topRight,
                            shapeDrawable.cornerSizeOverrides != null
                                ? shapeDrawable.cornerSizeOverrides[0]
                                : shapeDrawable.drawableState.shapeAppearanceModel.getDefaultShape()
                                    .topRightCornerSize.getCornerSize(shapeDrawable.getBoundsAsRectF()))),
                    Math.max(
                        computeEdgeOffset(
                            ctSet.bottomRight,
                            shapeDrawable.cornerSizeOverrides != null
                                ? shapeDrawable.cornerSizeOverrides[1]
                                : shapeDrawable.drawableState.shapeAppearanceModel.getDefaultShape()
                                    .bottomRightCornerSize.getCornerSize(shapeDrawable.getBoundsAsRectF())),
                        computeEdgeOffset(
                            ctSet.bottomLeft,
                            shapeDrawable.cornerSizeOverrides != null
                                ? shapeDrawable.cornerSizeOverrides[2]
                                : shapeDrawable.drawableState.shapeAppearanceModel.getDefaultShape()
                                    .bottomLeftCornerSize.getCornerSize(shapeDrawable.getBoundsAsRectF())))));
      }
    }
    return inset;
  }

  public final LayerDrawable buildCheckedLayer() {
    // Ripple and set shape mask
    if (rippleDrawable == null) {
      rippleMaskShape = new MaterialShapeDrawable(shapeAppearanceModel);
      // rippleMaskShape is the mask, so the ripple is clipped to the card's shape.
      rippleDrawable = new RippleDrawable(rippleColor, null, rippleMaskShape);
    }

    // Create a layer drawable and add the ripple before and the check on top
    if (checkedLayer == null) {
      // Layer order is ripple at the bottom, then the foreground shape, then the checked icon at
      // index 2; the icon may still be null here.
      checkedLayer =
          new LayerDrawable(
              new Drawable[]{rippleDrawable, foregroundShapeDrawable, checkedIcon});

      FocusRingDrawable.f(
          materialCardView.getContext(), checkedLayer, rippleMaskShape);
      // The id lets setCheckedIcon swap the icon later through setDrawableByLayerId.
      checkedLayer.setId(2, R.id.mtrl_card_checked_layer_id);
    }

    return checkedLayer;
  }

  /**
   * Insets apply only with compat padding. With max elevation 4 and no corner inset, the vertical
   * inset is ceil(4 * 1.5) = 6 and the horizontal inset is ceil(4) = 4; otherwise both are 0.
   */
  public final CardInsetDrawable createInsetForeground(Drawable foreground) {
    int vInset = 0;
    int hInset = 0;
    if (materialCardView.getUseCompatPadding()) {
      final float cornerInset = isCornerInsetEnabled() ? getMaxCornerInset() : 0;
      vInset = (int) Math.ceil(
          materialCardView.getMaxCardElevation() * 1.5f + cornerInset);
      hInset = (int) Math.ceil(
          materialCardView.getMaxCardElevation() + cornerInset);
    }
    return new CardInsetDrawable(foreground, hInset, vInset, hInset, vInset);
  }

  /**
   * Does nothing until buildCheckedLayer has created the layer. Compat insets here are the doubled
   * sums from createInsetForeground, so offsets are taken within the narrower layer. The two
   * offsets on an axis always add up to size - checkedIconSize - inset. For example, width 200,
   * contentInset 16, icon 24 and hInset 0 give left 160 and right 16 with END gravity, or left 16
   * and right 160 without it.
   */
  public final void updateLayerInsets(int width, int height) {
    if (checkedLayer != null) {
      int vInset = 0;
      int hInset = 0;
      if (materialCardView.getUseCompatPadding()) {
        final float cornerInset = isCornerInsetEnabled() ? getMaxCornerInset() : 0;
        vInset = (int) Math.ceil(
            (materialCardView.getMaxCardElevation() * 1.5f + cornerInset) * 2);
        hInset = (int) Math.ceil(
            (materialCardView.getMaxCardElevation() + cornerInset) * 2);
      }

      // Check and uncheck drawable inset depending on the card gravity.
      int bottom;
      int top;
      int left;
      int right;

      if ((gravity & Gravity.END) == Gravity.END) {
        left = width - contentInset - checkedIconSize - hInset;
      } else {
        left = contentInset;
      }
      if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
        top = height - contentInset - checkedIconSize - vInset;
      } else {
        top = contentInset;
      }

      if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
        bottom = contentInset;
      } else {
        bottom = height - contentInset - checkedIconSize - vInset;
      }
      if ((gravity & Gravity.END) == Gravity.END) {
        right = contentInset;
      } else {
        right = width - contentInset - checkedIconSize - hInset;
      }

      // If this is RTL, then the left and right gravities are reversed.
      if (materialCardView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
        int temp = left;
        left = right;
        right = temp;
      }
      // Index 2 is the checked icon in the order set by buildCheckedLayer.
      checkedLayer.setLayerInset(2, left, top, right, bottom);
    }
  }

  /**
   * With no icon, neither progress nor alpha changes.
   */
  public final void animateCheckedIcon(boolean checked, boolean animated) {
    if (checkedIcon == null) {
      return;
    }

    if (animated) {
      float endProgress = checked ? 1 : 0;
      // Fraction of the full duration that is still left to animate.
      float delta = checked ? 1 - checkedProgress : checkedProgress;

      if (checkedIconAnimator != null) {
        // The running animator is cancelled first, so only one animator drives progress at a time.
        checkedIconAnimator.cancel();
        checkedIconAnimator = null;
      }
      checkedIconAnimator = ValueAnimator.ofFloat(checkedProgress, endProgress);
      checkedIconAnimator.addUpdateListener(new CheckedAnimationListener(this, (byte) 3));
      checkedIconAnimator.setInterpolator(checkInterpolator);
      checkedIconAnimator.setDuration(
          (long) ((checked ? showCheckedIconDuration : hideCheckedIconDuration) * delta));
      checkedIconAnimator.start();
    } else {
      // Without animation, alpha and progress are set to their end values at once.
      checkedIcon.setAlpha(checked ? 255 : 0);
      checkedProgress = checked ? 1 : 0;
    }
  }

  /** Set the checked icon to the card; */
  public final void setCheckedIcon(Drawable checkedIcon) {
    if (checkedIcon != null) {
      // mutate() keeps the tint from changing other users that share this drawable's state.
      this.checkedIcon = checkedIcon.mutate();
      this.checkedIcon.setTintList(checkedIconTint);
      // The new icon is set at once, with no animation, for the state passed in.
      animateCheckedIcon(materialCardView.v, false);
    } else {
      this.checkedIcon = null;
    }
    if (checkedLayer != null) {
      // Passing null clears the icon layer when the icon is removed.
      checkedLayer.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIcon);
    }
  }

  public final void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
    this.shapeAppearanceModel = shapeAppearanceModel;
    shapeDrawable.setShapeAppearanceModel(this.shapeAppearanceModel);
    foregroundShapeDrawable.setShapeAppearanceModel(this.shapeAppearanceModel);
    if (rippleMaskShape != null) {
      rippleMaskShape.setShapeAppearanceModel(this.shapeAppearanceModel);
    }
    // Shadow compat is turned on only for shapes that are not a plain round rect.
    shapeDrawable.shadowCompatEnabled = !shapeDrawable.isRoundRect();
  }

  /**
   * Requires all three: prevent-overlap, a round-rect shape and compat padding.
   */
  public final boolean isCornerInsetEnabled() {
    return materialCardView.getPreventCornerOverlap()
        && shapeDrawable.isRoundRect()
        && materialCardView.getUseCompatPadding();
  }

  /**
   * The card counts as clickable if it is clickable itself, or if the last view reached by walking
   * up through views that duplicate their parent's state is clickable.
   */
  public final boolean hasClickableParent() {
    View view = materialCardView;
    if (view.isClickable()) {
      return true;
    }
    // Walk up while the pressed state is shared with the parent.
    while (view.isDuplicateParentStateEnabled() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    return view.isClickable();
  }

  /**
   * Clickable cards get the ripple and checked layer, the others the plain shape. Nothing is set
   * when the chosen drawable has not changed. An existing InsetDrawable gets its inner drawable
   * replaced and keeps its insets; otherwise a new inset wrapper is created.
   */
  public final void updateForeground() {
    final Drawable evaluatedForeground =
        hasClickableParent() ? buildCheckedLayer() : foregroundShapeDrawable;
    if (foreground != evaluatedForeground) {
      foreground = evaluatedForeground;
      if (materialCardView.getForeground() instanceof InsetDrawable) {
        ((InsetDrawable) materialCardView.getForeground()).setDrawable(foreground);
      } else {
        materialCardView.setForeground(createInsetForeground(foreground));
      }
    }
  }

  public final void updateContentPadding() {
    float maxInset;
    // The corner inset is used for non-round shapes with prevent-overlap, or when
    // isCornerInsetEnabled is true.
    if (materialCardView.getPreventCornerOverlap() && !shapeDrawable.isRoundRect()
        || isCornerInsetEnabled()) {
      maxInset = getMaxCornerInset();
    } else {
      maxInset = 0;
    }

    float cornerInset = 0;
    if (materialCardView.getPreventCornerOverlap() && materialCardView.getUseCompatPadding()) {
      // With prevent-overlap and compat padding, the part already covered by the card radius is
      // subtracted. For example, maxInset 8 and radius 16 give 8 - 4.69, cut to a padding of 3 on
      // each side.
      cornerInset =
          (float) ((1 - COS_45) * materialCardView.getCardViewRadius());
    }

    int leftPadding = (int) (maxInset - cornerInset);
    int topPadding = (int) (maxInset - cornerInset);
    int rightPadding = (int) (maxInset - cornerInset);
    int bottomPadding = (int) (maxInset - cornerInset);

    this.materialCardView.c.set(
                insetsRect.left + leftPadding,
                insetsRect.top + topPadding,
                insetsRect.right + rightPadding,
                insetsRect.bottom + bottomPadding);

    final CardViewCalculator delegate = this.materialCardView.e;
    final CardView cardView = (CardView) delegate.cardView;
    // Without compat padding, the margins are zero and nothing more is computed.
    if (!cardView.getUseCompatPadding()) {
      delegate.applyCardMargins(0, 0, 0, 0);
      return;
    }

    final CardBackgroundDrawable background = (CardBackgroundDrawable) delegate.background;
    final float radius = background.cornerRadius;
    final float padding = background.padding;
    // Margins come from the background's corner radius and padding, rounded up to whole pixels.
    final int hInset = (int) Math.ceil(
        ShadowInsets.computeHorizontal(radius, padding, cardView.getPreventCornerOverlap()));
    final int vInset = (int) Math.ceil(
        ShadowInsets.computeVertical(radius, padding, cardView.getPreventCornerOverlap()));
    delegate.applyCardMargins(hInset, vInset, hInset, vInset);
  }

  public final void updateBackground() {
    // The background is replaced only while backgroundSet is false; the foreground is wrapped
    // again on every call.
    if (!backgroundSet) {
      materialCardView.setBackgroundInternal(createInsetForeground(shapeDrawable));
    }
    materialCardView.setForeground(createInsetForeground(foreground));
  }
}
