/*
 * Places a range of measured children inside a placement scope. For each child it picks a cross
 * alignment and computes the child's position from its size and a shared base offset. It then
 * passes the child's mapped index and that position to PlacementContext.place.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChildPositioner implements Function1 {
    public final int[] offsets;
    public final int offsetIndex;
    public final int startIndex;
    public final int endIndex;
    public final LayoutChild[] children;
    public final ArrangementSpec defaults;
    public final int mode;
    public final LayoutDir parentInfo;
    public final int[] indexMap;

    public ChildPositioner(int[] offsets, int offsetIndex, int startIndex, int endIndex, LayoutChild[] children, ArrangementSpec defaults, int mode, LayoutDir parentInfo, int[] indexMap) {
        this.offsets = offsets;
        this.offsetIndex = offsetIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.children = children;
        this.defaults = defaults;
        this.mode = mode;
        this.parentInfo = parentInfo;
        this.indexMap = indexMap;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementContext scope = (PlacementContext) obj;
        // Without an offsets array the base is 0; otherwise the entry at offsetIndex shifts every
        // child in the range.
        int baseOffset = offsets != null ? offsets[offsetIndex] : 0;
        for (int index = startIndex; index < endIndex; index++) {
            LayoutChild child = children[index];
            // Dereferences the child, so a null slot fails here with a NullPointerException.
            child.getClass();

            Object data = child.parentData();
            ChildLayoutData parentData = data instanceof ChildLayoutData ? (ChildLayoutData) data : null;
            // A child's own alignment wins. If its parent data is missing, is not ChildLayoutData,
            // or has a null alignment, defaults supplies the alignment.
            CrossAlignment align = (parentData == null || parentData.alignment == null) ? defaults.defaultAlignment : parentData.alignment;
            int size = child.measuredSize();
            int offset = align.align(mode, size, parentInfo) + baseOffset;

            int idx = startIndex;
            // indexMap is read relative to startIndex: with startIndex 4, the child at index 6
            // uses indexMap[2].
            PlacementContext.place(scope, child, indexMap[index - idx], offset);
        }
        return Unit.INSTANCE;
    }
}
