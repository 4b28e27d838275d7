package unnamed;

public interface ThemeDefaults {
    
    float getStrokeWidth();
    
    long getPrimaryColor();
    
    long getSecondaryColor();
    
    default float getScaleFactor() {
        return 2f;
    }
    
    default long getMinSize() {
        return ViewUtils.packFloatPair(48f, 48f);
    }
    
    default float getMaxSize() {
        return Float.MAX_VALUE;
    }
    
    default float getSpacing() {
        return 16f;
    }
}
