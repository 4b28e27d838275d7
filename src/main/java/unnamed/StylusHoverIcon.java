/*
 * Hover icon element with a fixed key; it allows a pointer icon only when the given value is 3 or
 * 4.
 */
package unnamed;

public final class StylusHoverIcon extends HoverIconElement {
    public StylusHoverIcon(PointerIconType pointerIconType, HoverIconCallback callback) {
        super(pointerIconType, callback);
    }

    @Override
    public final boolean isPointerIconAllowed(int i) {
        return i == 3 || i == 4;
    }

    @Override
    public final Object getKey() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }
}
