/*
 * Abstract holder that exposes a color, a text style, a list of items and animation settings for
 * subclasses to supply.
 */
package unnamed;

import java.util.List;

public abstract class ContentState {
    public abstract ColorValue getColor();

    public abstract RecomposeObserver getTextStyle();

    public abstract List getItems();

    public abstract AnimationSettings getAnimation();
}
