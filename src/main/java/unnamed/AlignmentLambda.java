package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

/**
 * Where a spaced arrangement puts its children when they leave room over, as an offset for the
 * room (size) and the layout direction. Kind 25 is Arrangement.spacedBy's own (start), kind 26
 * spacedBy with the centre.
 */
public final class AlignmentLambda implements Function2<Integer, LayoutDirection, Integer> {
    public final byte kind;

    public AlignmentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Integer invoke(Integer size, LayoutDirection layoutDirection) {
        Alignment.Horizontal alignment = kind == 26
                ? Alignment.Companion.getCenterHorizontally()
                : Alignment.Companion.getStart();
        return alignment.align(0, size, layoutDirection);
    }
}
