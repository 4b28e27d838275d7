/*
 * Stores ints in pages of 768: index 1540 uses page 2, slot 4 (1540 − 2×768).
 */
package unnamed;

import java.util.ArrayList;

public final class PagedIntArray {
    public ArrayList pages;
    public final int get(int index) {
        return ((int[]) pages.get(index / 768))[index % 768];
    }
    public final void set(int index, int value) {
        ((int[]) pages.get(index / 768))[index % 768] = value;
    }
}
