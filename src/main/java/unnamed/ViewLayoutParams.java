/*
 * Layout-params subtype that adds a mutable anchor field, which starts null. Its four constructors
 * match the usual size, XML-attribute, plain-copy and margin-copy forms and pass their arguments
 * straight to FlexLayoutParamsBase.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ViewLayoutParams extends FlexLayoutParamsBase {
    public AnchorInfo anchor;

    public ViewLayoutParams(int width, int height) {
        super(width, height);
    }

    public ViewLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ViewLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
