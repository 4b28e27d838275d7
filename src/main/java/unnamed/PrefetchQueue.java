/*
 * Int storage used in two ways. enqueue treats items as a circular buffer, with count as the index
 * mask, count2 as the write index and count3 as the read index. addPosition stores position and
 * pixel-distance pairs, with count as the number of pairs. collectPrefetchPositions resets the
 * pairs, lets the RecyclerView's layout manager add positions into this object, and raises the
 * manager's w when more were collected.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public final class PrefetchQueue {
    public int count;
    public int[] items;
    public int count2;
    public int count3;

    public PrefetchQueue() {
        // Mask 7 fits the starting capacity of 8, a power of two, so masking wraps indexes.
        this.count = 7;
        this.items = new int[8];
    }

    public final void enqueue(int pos) {
        int[] iArr = this.items;
        int i = this.count2;

        iArr[i] = pos;

        // The write index advances and wraps by masking: with mask 7, index 7 becomes 0.
        int i2 = this.count & (i + 1);
        this.count2 = i2;

        int i3 = this.count3;
        // The buffer is full only when the write index catches up with the read index.
        if (i2 != i3) {
            return;
        }

        // Buffer is full: double its size and unwrap the contents to the start.
        int length = iArr.length;
        // Example: with length 8 and read index 3, slots 3 to 7 (five values) move to the front
        // and slots 0 to 2 follow at offset 5. After that the read index is 0, the write index 8
        // and the mask 15.
        int i4 = length - i3;
        int i5 = length << 1;
        int[] iArr2 = new int[i5];


        System.arraycopy(iArr, i3, (Object) iArr2, 0, i4);
        System.arraycopy(this.items, 0, (Object) iArr2, length - this.count3, this.count3);

        this.items = iArr2;
        this.count3 = 0;
        this.count2 = length;
        this.count = i5 - 1;
    }


    public final void addPosition(int layoutPosition, int pixelDistance) {
        // Negative input is refused before any storage changes.
        if (layoutPosition < 0) {
            CoroutineErrors.fail("Layout positions must be non-negative");
            return;
        }
        if (pixelDistance < 0) {
            CoroutineErrors.fail("Pixel distance must be non-negative");
            return;
        }
        // Each pair takes two slots, so pair n starts at index 2n.
        int i = this.count * 2;
        int[] iArr = this.items;
        // The first array holds two pairs and is filled with -1.
        if (iArr == null) {
            int[] iArr2 = new int[4];
            this.items = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (i >= iArr.length) {
            // count*4 slots give room for twice the current number of pairs.
            int[] iArr3 = new int[(this.count * 4)];


            System.arraycopy(iArr, 0, iArr3, 0, this.items.length);

            this.items = iArr3;
        }
        int[] iArr4 = this.items;
        iArr4[i] = layoutPosition;
        iArr4[i + 1] = pixelDistance;
        this.count++;
    }

    public final void collectPrefetchPositions(RecyclerView recyclerView, boolean nested) {
        // Old pairs are cleared to -1 so that only this pass's positions remain.
        this.count = 0;
        int[] iArr = this.items;
        if (iArr != null) {
            Arrays.fill(iArr, -1);
        }
        androidx.recyclerview.widget.a layoutManager = recyclerView.K;
        // Nothing is collected when J is null, when there is no layout manager, or when its v flag
        // is false.
        if (recyclerView.J == null || layoutManager == null || !layoutManager.v) {
            return;
        }
        if (nested) {
            if (!recyclerView.e.i()) {
                layoutManager.t(recyclerView.J.c(), this);
            }
        } else if (!recyclerView.O()) {
            layoutManager.s(this.count3, this.count2, recyclerView.E0, this);
        }
        int i = this.count;
        // Only growth is recorded: a count at or below w leaves the manager and c untouched.
        if (i > layoutManager.w) {
            layoutManager.w = i;
            layoutManager.H = nested;
            recyclerView.c.w();
        }
    }

    /**
     * Leaves items null and every counter zero, so addPosition allocates on its first call.
     */
    public PrefetchQueue(int i) {}
}
