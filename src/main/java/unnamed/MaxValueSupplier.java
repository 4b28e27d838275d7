/*
 * Computes, on each call, the largest float among an ItemGroup's entries. The mode chooses which
 * value of each entry's item is compared. Both branches scan the list once, front to back, and
 * keep the first entry holding the maximum.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class MaxValueSupplier implements Function0 {

    public final byte mode;
    public final ItemGroup holder;

    public MaxValueSupplier(ItemGroup holder, byte mode) {
        this.mode = mode;
        this.holder = holder;
    }

    // Returns the largest value among the group's entries, or 0 when there are none.
    @Override
    public final Object invoke() {
        float f = 0.0F;
        Object max = null;
        int i = 1;
        // Mode 0 compares extent(); every other mode value, not only 1, takes the default branch
        // and compares position.current().
        switch (mode) {
            case 0: {
                // The holder's items must be an ArrayList of GroupEntry, or the casts throw
                // ClassCastException.
                ArrayList arrayList = (ArrayList) holder.items;
                if (!arrayList.isEmpty()) {
                    max = arrayList.get(0);
                    float maxValue = ((GroupEntry) max).item.extent();
                    int last = arrayList.size() - 1;
                    // With a single entry, last is 0, so the loop is skipped and the first entry
                    // wins.
                    if (1 <= last) {
                        while (true) {
                            Object candidate = arrayList.get(i);
                            float value = ((GroupEntry) candidate).item.extent();
                            // Float.compare ranks NaN above every number, so a NaN value becomes
                            // the maximum; the strict less-than keeps the earliest of equal
                            // values, e.g. extents 2, 5, 5 pick index 1.
                            if (Float.compare(maxValue, value) < 0) {
                                max = candidate;
                                maxValue = value;
                            }
                            if (i == last) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                GroupEntry entry = (GroupEntry) max;
                // The result is read again from the winning entry instead of reusing maxValue, so
                // extent() is called once more.
                return entry != null ? entry.item.extent() : f;
            }
            default: {
                ArrayList arrayList2 = (ArrayList) holder.items;
                if (!arrayList2.isEmpty()) {
                    max = arrayList2.get(0);
                    // Same scan as mode 0, but on the item's current position.
                    float maxValue = ((GroupEntry) max).item.position.current();
                    int last = arrayList2.size() - 1;
                    if (1 <= last) {
                        while (true) {
                            Object candidate = arrayList2.get(i);
                            float value = ((GroupEntry) candidate).item.position.current();
                            if (Float.compare(maxValue, value) < 0) {
                                max = candidate;
                                maxValue = value;
                            }
                            if (i == last) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                GroupEntry entry = (GroupEntry) max;
                return entry != null ? entry.item.position.current() : f;
            }
        }
    }
}
