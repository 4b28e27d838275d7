/*
 * Keeps one ItemState per measured child so that the animation specs in each child's parent data
 * carry over from one measurement pass to the next. measureFromCache takes one half of the first
 * child's packed size and passes it to measureChildren. measureChildren cancels and drops the
 * states beyond the new child count and resizes the array to match. It then resets the stored
 * constraints and counters, and creates, updates or clears the state of each child in turn.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class MeasureCache {

    public final ItemMeasurer measurer;
    public int measuredSize;
    public int generation;
    public int childIndex;
    public int lastMode;
    public int lastFlags;

    public LayoutConstraints constraints;
    public ItemState[] childStates;

    public MeasureCache(ItemMeasurer measurer) {
        this.measurer = measurer;
        this.childStates = FlowOps.emptyArray;
        this.generation = 1;
    }

    public static void measureFromCache(
        MeasureCache cache,
        MeasuredEntry constraintWriterScope,
        CoroutineScope3 measureScope,
        StateHolder policy,
        int constraints,
        int contentWidth,
        boolean isVertical
    ) {

        cache.measurer.getClass();
        long size = constraintWriterScope.sizeAt(0);
        // The size packs two ints: horizontal takes the low 32 bits and vertical the high 32 bits,
        // so 0x0000000A00000014 gives 10 when vertical and 20 when horizontal.
        int measuredSize = (int) (!isVertical ? size & 4294967295L : size >> 32);
        cache.measureChildren(constraintWriterScope, measureScope, policy, constraints, contentWidth, measuredSize);
    }

    public final void measureChildren(
        MeasuredEntry constraintWriterScope,
        CoroutineScope3 measureScope,
        StateHolder policy,
        int constraints,
        int contentWidth,
        int layoutDirection
    ) {

        List items = constraintWriterScope.items;
        ItemState[] states = this.childStates;
        int length = states.length;
        int scan = 0;

        // The last values are only taken over while no child is running.
        while (true) {
            if (scan >= length) {
                this.lastFlags = constraints;
                this.lastMode = contentWidth;
                break;
            }

            ItemState state = states[scan];
            if (state != null && state.isRunning) {
                break;
            }

            ++scan;
        }

        int oldLength = this.childStates.length;
        ItemState[] current;
        // Starts at the new child count, so with 5 old states and 3 items the states at indexes 3
        // and 4 are cancelled before the array is truncated.
        for (int extra = items.size(); ; ++extra) {
            current = this.childStates;
            if (extra >= oldLength) {
                break;
            }
            ItemState state = current[extra];
            if (state != null) {
                state.cancel();
            }
        }

        // Arrays.copyOf truncates or pads with null, so any newly added slot starts empty.
        if (current.length != items.size()) {
            this.childStates = Arrays.copyOf(this.childStates, items.size());
        }

        this.constraints = new LayoutConstraints(constraintWriterScope.packedConstraints);
        this.measuredSize = layoutDirection;
        this.childIndex = 0;
        this.generation = 1;

        int count = items.size();
        for (int index = 0; index < count; ++index) {
            ItemParentData parentData = null;
            Object data = ((MeasuredItem) items.get(index)).parentData();
            if (data instanceof ItemParentData) {
                parentData = (ItemParentData) data;
            }

            ItemState[] slots = this.childStates;
            // A child whose parent data is not an ItemParentData gets no state, and any state it
            // had before is cancelled.
            if (parentData == null) {
                ItemState state = slots[index];
                if (state != null) {
                    state.cancel();
                }

                this.childStates[index] = null;
            } else {
                ItemState state = slots[index];
                // Existing states are reused across passes and only their three specs are
                // refreshed.
                if (state == null) {
                    state = new ItemState(measureScope, policy, new TaskRunner(this.measurer, (byte) 25));
                    this.childStates[index] = state;
                }

                state.enterSpec = parentData.enterSpec;
                state.placementSpec = parentData.placementSpec;
                state.exitSpec = parentData.exitSpec;
            }
        }
    }
}
