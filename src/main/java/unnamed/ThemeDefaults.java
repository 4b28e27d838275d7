/*
 * Implementors supply stroke width and two colors; the defaults give scale 2, a 48 by 48 minimum
 * packed by SizeKt.Size, maximum Float.MAX_VALUE and spacing 16.
 */
package unnamed;

import androidx.compose.ui.geometry.SizeKt;

public interface ThemeDefaults {
    
    float getStrokeWidth();
    
    long getPrimaryColor();
    
    long getSecondaryColor();
    
    default float getScaleFactor() {
        return 2f;
    }
    
    default long getMinSize() {
        return SizeKt.Size(48f, 48f);
    }
    
    default float getMaxSize() {
        return Float.MAX_VALUE;
    }
    
    default float getSpacing() {
        return 16f;
    }
}
