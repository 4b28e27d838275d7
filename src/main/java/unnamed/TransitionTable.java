/*
 * Builds, once at class load, a table of color converters keyed by source and destination model
 * ids packed into one int. It covers sRGB to itself, sRGB to linear sRGB and the reverse.
 */
package unnamed;

public abstract class TransitionTable {

    public static final IntKeyMap transitions;

    static {
        ColorSpace2 colorSpace = ColorSpaceRegistry.srgb;
        IntKeyMap defaultMap = IntKeyMaps.DEFAULT;
        IntKeyMap builder = new IntKeyMap();
        int srgbId = colorSpace.modelId;
        // Each key holds the destination id shifted by 6 bits above the source id
        builder.put(srgbId | (srgbId << 6), new DirectColorConverter(colorSpace, colorSpace, 1));
        ColorSpace2 linearSrgb = ColorSpaceRegistry.linearSrgb;
        // Keys stay distinct only while model ids are below 64, because each id gets six bits.
        builder.put((linearSrgb.modelId << 6) | srgbId, new ColorConverter(colorSpace, linearSrgb, 0));
        builder.put((srgbId << 6) | linearSrgb.modelId, new ColorConverter(linearSrgb, colorSpace, 0));

        transitions = builder;
    }
}
