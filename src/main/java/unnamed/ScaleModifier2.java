/*
 * Layout modifier that sizes its child to the width-to-height ratio given by scale. measure tries
 * a fixed sequence of candidate sizes, first ones that must fit the incoming constraints and then
 * the same ones without that check. It measures the child with exact constraints from the first
 * nonzero candidate, and passes the original constraints on when every candidate is zero. The
 * intrinsic size methods apply the same ratio unless the given dimension is unbounded, in which
 * case they ask the child.
 */
package unnamed;

public final class ScaleModifier2
   extends ModifierNode
   implements SizingNode {

   /**
    * Width divided by height: tryScaleWidth and tryFixedWidth divide by it, while the height
    * variants multiply by it.
    */
   public float scale;
   /**
    * When true, measure tries the height-derived candidates before the width-derived ones.
    */
   public boolean enforceRatio;


   /**
    * Packs maxWidth in the high half and round(maxWidth / scale) in the low half; measure reads
    * high as width, low as height. Scale 2 and maxWidth 100 give 100 and 50. Zero means no fit.
    */
   public final long tryScaleWidth(long constraints, boolean keepRatio) {
      int width = LayoutConstraints.maxWidth(constraints);
      long result = 0L;
      // An unbounded max width (Integer.MAX_VALUE) yields no candidate.
      if (width != Integer.MAX_VALUE) {
         int výška = Math.round((float)width / this.scale);
         // A rounded result of 0 or less is rejected, and so is one outside the constraints when
         // keepRatio is true.
         if (výška > 0
            && (
               !keepRatio
                  || ConstraintChecks.isInRange(constraints, width, výška)
            )) {
            result = (long)width << 32 | výška & 4294967295L;
         }
      }

      return result;
   }

   /**
    * Counterpart of tryScaleWidth that starts from the max height. It returns zero when the max
    * height is unbounded, when the width is not positive, or, with keepRatio, when the size is out
    * of range.
    */
   public final long tryScaleHeight(long constraints, boolean keepRatio) {
      int height = LayoutConstraints.maxHeight(constraints);
      long result = 0L;
      if (height != Integer.MAX_VALUE) {
         // Multiplies: maxHeight 100 at scale 2 gives 200 in the high half.
         int šířka = Math.round((float)height * this.scale);
         if (šířka > 0
            && (
               !keepRatio
                  || ConstraintChecks.isInRange(constraints, šířka, height)
            )) {
            result = (long)šířka << 32 | height & 4294967295L;
         }
      }

      return result;
   }

   /**
    * Uses the minimum height, so there is no unbounded check; a min height of 30 at scale 2 packs
    * width 60 and height 30.
    */
   public final long tryFixedHeight(long constraints, boolean keepRatio) {
      int height = LayoutConstraints.minHeight(constraints);
      int šířka = Math.round((float)height * this.scale);
      long result = 0L;
      if (šířka > 0) {
         if (!keepRatio || ConstraintChecks.isInRange(constraints, šířka, height)) {
            result = height & 4294967295L | (long)šířka << 32;
         }
      }

      return result;
   }

   /**
    * Uses the minimum width, so a min width of 60 at scale 2 gives height 30; a scale that rounds
    * the height to 0 yields no candidate.
    */
   public final long tryFixedWidth(long constraints, boolean keepRatio) {
      int width = LayoutConstraints.minWidth(constraints);
      int šířka = Math.round((float)width / this.scale);
      long result = 0L;
      if (šířka > 0) {
         if (!keepRatio || ConstraintChecks.isInRange(constraints, width, šířka)) {
            result = (long)width << 32 | šířka & 4294967295L;
         }
      }

      return result;
   }

   @Override
   public final LayoutResult measure(LayoutScope measureScope, MeasurableItem measurable, long constraints) {
      long result;
      // Default order is max width, max height, min width, min height, first with the range check
      // and then without it. Each try runs only when the one before it returned zero.
      if (!this.enforceRatio) {
         result = this.tryScaleWidth(constraints, true);
         if (IntSizes.areEqual(result, 0L)) {
            result = this.tryScaleHeight(constraints, true);
            if (IntSizes.areEqual(result, 0L)) {
               result = this.tryFixedWidth(constraints, true);
               if (IntSizes.areEqual(result, 0L)) {
                  result = this.tryFixedHeight(constraints, true);
                  if (IntSizes.areEqual(result, 0L)) {
                     result = this.tryScaleWidth(constraints, false);
                     if (IntSizes.areEqual(result, 0L)) {
                        result = this.tryScaleHeight(constraints, false);
                        if (IntSizes.areEqual(result, 0L)) {
                           result = this.tryFixedWidth(constraints, false);
                           if (IntSizes.areEqual(result, 0L)) {
                              result = this.tryFixedHeight(constraints, false);
                              if (IntSizes.areEqual(result, 0L)) {
                                 result = 0L;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      } else {
         // Same eight tries, with the height-based and width-based candidate swapped within each
         // pair.
         result = this.tryScaleHeight(constraints, true);
         if (IntSizes.areEqual(result, 0L)) {
            result = this.tryScaleWidth(constraints, true);
            if (IntSizes.areEqual(result, 0L)) {
               result = this.tryFixedHeight(constraints, true);
               if (IntSizes.areEqual(result, 0L)) {
                  result = this.tryFixedWidth(constraints, true);
                  if (IntSizes.areEqual(result, 0L)) {
                     result = this.tryScaleHeight(constraints, false);
                     if (IntSizes.areEqual(result, 0L)) {
                        result = this.tryScaleWidth(constraints, false);
                        if (IntSizes.areEqual(result, 0L)) {
                           result = this.tryFixedHeight(constraints, false);
                           if (IntSizes.areEqual(result, 0L)) {
                              result = this.tryFixedWidth(constraints, false);
                              if (IntSizes.areEqual(result, 0L)) {
                                 result = 0L;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      if (!IntSizes.areEqual(result, 0L)) {
         int width = (int)(result >> 32);
         int height = (int)(result & 4294967295L);
         boolean ok = width >= 0 & height >= 0;
         if (!ok) {
            Checks.illegalArgument("width and height must be >= 0");
         }

         // Fixes the child to exactly the chosen size, with min equal to max in both dimensions.
         constraints = ConstraintsFactory.create(width, width, height, height);
      }

      // The layout uses the width and height the placeable reports and places it through a
      // PlacementBlock.
      MeasuredItem placeable = measurable.createResult(constraints);
      return LayoutScope.layout(measureScope, placeable.width, placeable.height, new PlacementBlock(placeable, (byte) 2));
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicScope intrinsicMeasureScope, MeasurableItem measurable, int height) {
      int width;
      // Height 100 at scale 2 gives a minimum width of 200 and a maximum of 200; an unbounded
      // height defers to the child.
      if (height != Integer.MAX_VALUE) {
         width = Math.round((float)height * this.scale);
      } else {
         width = measurable.minIntrinsicWidth(height);
      }

      return width;
   }

   /**
    * Uses the same ratio as minIntrinsicWidth and differs only in the unbounded case, where it
    * asks the child through getOffsetAt.
    */
   @Override
   public final int maxIntrinsicWidth(IntrinsicScope intrinsicMeasureScope, MeasurableItem measurable, int height) {
      int width;
      if (height != Integer.MAX_VALUE) {
         width = Math.round((float)height * this.scale);
      } else {
         width = measurable.getOffsetAt(height);
      }

      return width;
   }

   /**
    * Width 200 at scale 2 gives height 100; an unbounded width defers to measureSpan on the child.
    */
   @Override
   public final int minIntrinsicHeight(IntrinsicScope intrinsicMeasureScope, MeasurableItem measurable, int width) {
      int height;
      if (width != Integer.MAX_VALUE) {
         height = Math.round((float)width / this.scale);
      } else {
         height = measurable.measureSpan(width);
      }

      return height;
   }

   /**
    * Matches minIntrinsicHeight except that the unbounded case uses getLeadingOffset.
    */
   @Override
   public final int maxIntrinsicHeight(IntrinsicScope intrinsicMeasureScope, MeasurableItem measurable, int width) {
      int height;
      if (width != Integer.MAX_VALUE) {
         height = Math.round((float)width / this.scale);
      } else {
         height = measurable.getLeadingOffset(width);
      }

      return height;
   }

}
