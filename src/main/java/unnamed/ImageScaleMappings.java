/*
 * Builds int tables indexed by enum ordinal once, at class load, so switches can map each constant
 * to a small case number. Only the ImageView.ScaleType table is published, as SCALE_TYPE_MAPPING.
 * The ImageDataSource and ImageScale tables are filled in local arrays at fixed positions.
 */
package unnamed;

import android.widget.ImageView;

// Ordinal lookup tables for switches over enums.
public abstract class ImageScaleMappings {
    public static final int[] SCALE_TYPE_MAPPING;

    static {
        // Each write sits in its own NoSuchFieldError catch. A constant missing at run time then
        // leaves its slot at 0 instead of failing class initialization.
        int[] dataSourceMapping = new int[ImageDataSource.values().length];
        try {
            dataSourceMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ImageDataSource source = ImageDataSource.MEMORY_CACHE;
            dataSourceMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ImageDataSource source = ImageDataSource.MEMORY_CACHE;
            dataSourceMapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ImageDataSource source = ImageDataSource.MEMORY_CACHE;
            dataSourceMapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        // FIT_START, FIT_CENTER, FIT_END and CENTER_INSIDE get 1 to 4 in that order, and every
        // other scale type stays 0. For example, the slot at FIT_END.ordinal() holds 3.
        int[] scaleTypeMapping = new int[ImageView.ScaleType.values().length];
        try {
            scaleTypeMapping[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleTypeMapping[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleTypeMapping[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleTypeMapping[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        SCALE_TYPE_MAPPING = scaleTypeMapping;
        int[] scaleMapping = new int[ImageScale.values().length];
        try {
            scaleMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ImageScale scale = ImageScale.FILL;
            scaleMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
