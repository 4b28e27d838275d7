/*
 * Converts between L*a*b*-style components and XYZ in two modes chosen by variant. Variant 0
 * applies the CIE L*a*b* formulas relative to Illuminants.WHITE_XYZ. Other variants clamp each
 * value to [-2, 2] and pass it through. toXyz returns X and Y packed into a long while
 * getLuminance supplies Z, and fromXyz hands its results to StateFlowFactory.color.
 */
package unnamed;

/**
 * Variant 0 is CIE L*a*b* with L* in [0, 100] and a*, b* in [-128, 128]; other variants clamp
 * every component to [-2, 2].
 */
public final class LabColorSpace extends ColorSpaceModel {

  /**
   * Creates a new L*a*b* ColorSpace.
   */
  public LabColorSpace(String name, long id, int version, byte variant) {
    super(name, id, version);
      this.variant = variant;
  }
    /**
     * Fixed at construction; every method switches on it and treats any non-zero value the same.
     */
    private final byte variant;

  @Override public float getMinValue(int component) {
    switch (variant) {
        case 0:
            // Component 0 is L*, and the others are a* and b*.
            return component == 0 ? 0.0f : -128.0f;
        default:
            return -2.0f;
    }
  }

  @Override public float getMaxValue(int component) {
    switch (variant) {
        case 0:
            return component == 0 ? 100.0f : 128.0f;
        default:
            return 2.0f;
    }
  }

  /** Returns X and Y packed into one long; Z comes from {@link #getLuminance}. */
  @Override public long toXyz(float l, float a, float b) {
    switch (variant) {
        case 0: {
            if (l < 0.0f) {
                l = 0.0f;
            }
            if (l > 100.0f) {
                l = 100.0f;
            }
            if (a < -128.0f) {
                a = -128.0f;
            }

            // Example: l = 100 gives fy = 1, which passes the threshold and cubes to 1, so y
            // equals white[1].
            final float fy = (l + 16.0f) / 116.0f;
            // a is capped at 128 inline, and fx = a * 0.002 + fy, so l = 100 and a = 0 give fx = 1
            // and x = white[0]; b plays no part in X or Y.
            final float fx = (a > 128.0f ? 128.0f : a) * 0.002f + fy;
            final float[] white = Illuminants.WHITE_XYZ;
            final float x = (fx > 0.20689656f ? fx * fx * fx : (fx - 0.13793103f) * 0.12841855f) * white[0];
            final float y = (fy > 0.20689656f ? fy * fy * fy : (fy - 0.13793103f) * 0.12841855f) * white[1];
            // X fills the high 32 bits and Y the low 32; the mask stops the sign extension of a
            // negative Y from overwriting X.
            return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
        }
        default: {
            if (l < -2.0f) {
                l = -2.0f;
            }
            if (l > 2.0f) {
                l = 2.0f;
            }
            if (a < -2.0f) {
                a = -2.0f;
            }
            // In the default mode, l and a become X and Y unchanged after clamping.
            final float clampedA = a > 2.0f ? 2.0f : a;
            return ((long) Float.floatToRawIntBits(l) << 32) | (Float.floatToRawIntBits(clampedA) & 0xffffffffL);
        }
    }
  }

  @Override public float getLuminance(float l, float a, float b) {
    switch (variant) {
        case 0: {
            if (l < 0.0f) {
                l = 0.0f;
            }
            if (l > 100.0f) {
                l = 100.0f;
            }
            if (b < -128.0f) {
                b = -128.0f;
            }

            // Z depends on b as well as l: fz = (l + 16) / 116 - b * 0.005, so l = 100 and b = 0
            // give fz = 1 and the result white[2].
            final float fz = (l + 16.0f) / 116.0f - (b > 128.0f ? 128.0f : b) * 0.005f;
            return (fz > 0.20689656f ? fz * fz * fz : 0.12841855f * (fz - 0.13793103f)) * Illuminants.WHITE_XYZ[2];
        }
        default:
            if (b < -2.0f) {
                b = -2.0f;
            }
            return b > 2.0f ? 2.0f : b;
    }
  }

  @Override public long fromXyz(float x, float y, float z, float a, ColorSpaceModel colorSpace) {
    switch (variant) {
        case 0: {
            final float[] white = Illuminants.WHITE_XYZ;
            // Normalises by the white point, so an input equal to WHITE_XYZ gives x = y = z = 1.
            x = x / white[0];
            y = y / white[1];
            z = z / white[2];

            // Values above the threshold take the cube root and smaller ones the linear branch,
            // mirroring toXyz.
            final float fx = x > 0.008856452f ? (float) Math.cbrt(x) : x * 7.787037f + 0.13793103f;
            final float fy = y > 0.008856452f ? (float) Math.cbrt(y) : y * 7.787037f + 0.13793103f;
            final float fz = z > 0.008856452f ? (float) Math.cbrt(z) : z * 7.787037f + 0.13793103f;

            // With fx = fy = fz = 1, this yields L* = 100, a* = 0 and b* = 0.
            float lStar = 116.0f * fy - 16.0f;
            float aStar = (fx - fy) * 500.0f;
            float bStar = (fy - fz) * 200.0f;
            if (lStar < 0.0f) {
                lStar = 0.0f;
            }
            if (lStar > 100.0f) {
                lStar = 100.0f;
            }
            if (aStar < -128.0f) {
                aStar = -128.0f;
            }
            if (aStar > 128.0f) {
                aStar = 128.0f;
            }
            if (bStar < -128.0f) {
                bStar = -128.0f;
            }
            // The a parameter is passed through as the fourth argument; it is not a*, which is
            // held in aStar.
            return StateFlowFactory.color(lStar, aStar, bStar > 128.0f ? 128.0f : bStar, a, colorSpace);
        }
        default: {
            if (x < -2.0f) {
                x = -2.0f;
            }
            if (x > 2.0f) {
                x = 2.0f;
            }
            if (y < -2.0f) {
                y = -2.0f;
            }
            if (y > 2.0f) {
                y = 2.0f;
            }
            if (z < -2.0f) {
                z = -2.0f;
            }
            // The default mode clamps x, y and z to [-2, 2] and passes them on unconverted.
            return StateFlowFactory.color(x, y, z > 2.0f ? 2.0f : z, a, colorSpace);
        }
    }
  }
}
