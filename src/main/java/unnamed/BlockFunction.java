/*
 * Function object with two unrelated behaviours chosen by mode. Mode 0 binds SQL statement
 * parameters: each list string at positions 1 to n, then the two extra strings at index+1 and
 * index+2. Mode 1 is a placement step for a horizontally scrolling text field. It finds the cursor
 * rectangle, updates the scroller so the cursor stays visible, and then places the content shifted
 * by the scroll offset.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlockFunction implements Function1 {
    public final byte mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int index;

    /**
     * The constructor parameter order differs from the field order, and the list is stored in
     * first.
     */
    public BlockFunction(int index, String second, String third, List first) {
        this.mode = (byte) 0;
        this.first = first;
        this.index = index;
        this.second = second;
        this.third = third;
    }

    public BlockFunction(ScrollableTextLayout layout, MeasureContext measureContext, PlaceableItem placeable, int index) {
        this.mode = (byte) 1;
        this.first = layout;
        this.second = measureContext;
        this.third = placeable;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.mode;
        int value = this.index;
        Object value2 = this.third;
        Object valueList2 = this.second;
        Object valueList = this.first;
        switch (kind) {
            case 0:
                List<String> arrayList = (List<String>) valueList;

                String valueList3 = (String) valueList2;

                String valueList5 = (String) value2;
                StatementBinder binder = (StatementBinder) arg;
                Iterator<String> iterator = arrayList.iterator();
                // Statement parameters are 1-based. For the trailing strings to follow the list
                // directly, index must equal the list size; for example, 3 list items and index 3
                // bind positions 1–3, then 4 and 5.
                int i = 1;
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    binder.bindString(i, next);
                    i++;
                }
                binder.bindString(value + 1, valueList3);
                binder.bindString(value + 2, valueList5);
                return Unit.INSTANCE;
            default:
                ScrollableTextLayout textContext = (ScrollableTextLayout) valueList;
                MeasureContext layoutDirections = (MeasureContext) valueList2;
                PlaceableItem placeable = (PlaceableItem) value2;
                PlacementContext scope = (PlacementContext) arg;
                // The text layout may not exist yet, and then null is passed on for the cursor
                // geometry.
                TextLayoutHolder layoutResult = (TextLayoutHolder) textContext.textLayoutProvider.invoke();
                // The cursor rectangle is computed within a viewport as wide as the placeable, and
                // right-to-left layout is flagged from the measure context.
                CursorRect cursorRect = CursorGeometry.cursorRectInScroller(scope, textContext.cursorOffset, textContext.transformedText, layoutResult != null ? layoutResult.value : null, layoutDirections.getLayoutDirection() == LayoutDirectionKind.Rtl, placeable.width);
                // Brings the horizontal scroll offset up to date before placing, so the placement
                // below reads the new offset.
                textContext.scrollerPosition.update(ScrollOrientation.Horizontal, cursorRect, value, placeable.width);
                // Shift the content left by the current scroll offset.
                PlacementContext.placeRelative(scope, placeable, Math.round(-textContext.scrollerPosition.offset.getFloatValue()), 0);
                return Unit.INSTANCE;
        }
    }
}
