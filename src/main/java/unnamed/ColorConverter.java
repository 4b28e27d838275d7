/*
 * Converts a packed color between color spaces through XYZ, optionally scaling the XYZ values by a
 * per-channel ratio. The first constructor works out the spaces and the ratio once. convert then
 * reads the color's channels and maps them to XYZ with targetSpace. It applies the ratio if there
 * is one and hands the result, with alpha, to whiteSpace's convertTo aimed at sourceSpace.
 */
package unnamed;

public class ColorConverter {
   public final ColorSpace2 sourceSpace;
   public final ColorSpace2 targetSpace;
   public final ColorSpace2 whiteSpace;
   public final float[] chromaticAdaptation;

   public ColorConverter(ColorSpace2 source, ColorSpace2 destination, int intent) {
      // A space whose model carries the flag is swapped for its FlowOps.toRgb form, and the
      // unconverted spaces are kept for the checks below.
      ColorSpace2 convertedSource = BundleFactory.hasFlag(source.model, 12884901888L) ? FlowOps.toRgb(source) : source;
      ColorSpace2 convertedDestination = BundleFactory.hasFlag(destination.model, 12884901888L) ? FlowOps.toRgb(destination) : destination;
      float[] divisor = CommonUtils5.ILLUMINANT_D50;
      float[] adaptation = null;
      // Only intent 3 can produce a ratio; any other intent leaves chromaticAdaptation null, so
      // convert skips the scaling.
      if (intent == 3) {
         boolean sourceFlagged = BundleFactory.hasFlag(source.model, 12884901888L);
         boolean destinationFlagged = BundleFactory.hasFlag(destination.model, 12884901888L);
         // Adaptation is only needed when exactly one of the two spaces carries the flag
         if ((!sourceFlagged || !destinationFlagged) && (sourceFlagged || destinationFlagged)) {
            WhitePoint whitePoint = ((RgbSpace) (!sourceFlagged ? destination : source)).whitePointSource;
            float[] dividend;
            if (sourceFlagged) {
               dividend = whitePoint.getWhitePoint();
            } else {
               dividend = divisor;
            }
            if (destinationFlagged) {
               divisor = whitePoint.getWhitePoint();
            }
            // With white point [a, b, c] and D50 [d, e, f], a flagged source gives [a/d, b/e, c/f]
            // and a flagged destination gives [d/a, e/b, f/c].
            adaptation = new float[]{dividend[0] / divisor[0], dividend[1] / divisor[1], dividend[2] / divisor[2]};
         }
      }

      // sourceSpace keeps the unconverted destination, while targetSpace and whiteSpace take the
      // converted source and destination, which is the layout convert reads.
      this.sourceSpace = destination;
      this.targetSpace = convertedSource;
      this.whiteSpace = convertedDestination;
      this.chromaticAdaptation = adaptation;
   }

   public ColorConverter(ColorSpace2 sourceSpace, ColorSpace2 targetSpace, ColorSpace2 whiteSpace, float[] chromaticAdaptation) {
      super();
      this.sourceSpace = sourceSpace;
      this.targetSpace = targetSpace;
      this.whiteSpace = whiteSpace;
      this.chromaticAdaptation = chromaticAdaptation;
   }

   public long convert(long color) {
      float red = Color2.red(color);
      float green = Color2.green(color);
      float blue = Color2.blue(color);
      float alpha = Color2.alpha(color);
      ColorSpace2 targetSpace = this.targetSpace;
      // toXyz packs two floats into one long, the first in the high 32 bits and the second in the
      // low 32 bits; the third value comes from luminanceOf.
      long xy = targetSpace.toXyz(red, green, blue);
      float x = Float.intBitsToFloat((int)(xy >> 32));
      float y = Float.intBitsToFloat((int)(xy & 0xffffffffL));
      float z = targetSpace.luminanceOf(red, green, blue);
      float[] adaptation = this.chromaticAdaptation;
      if (adaptation != null) {
         x *= adaptation[0];
         y *= adaptation[1];
         z *= adaptation[2];
      }

      return this.whiteSpace.convertTo(x, y, z, alpha, this.sourceSpace);
   }
}
