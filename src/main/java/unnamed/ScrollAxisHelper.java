/*
 * Abstract base for measuring child views along one scroll axis of a layout manager. Its abstract
 * getters expose the start, end, measurement and padding edges. The concrete subclass is chosen by
 * createHelper from the orientation. Its lifecycle hooks reject calls by default, so only
 * subclasses that override them may receive those events.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class ScrollAxisHelper {
    /**
     * Integer.MIN_VALUE acts as a sentinel meaning no start has been recorded yet. getTotalSpace
     * checks for it.
     */
    public int startAfterPadding = Integer.MIN_VALUE;
    public final Object layoutManager;
    /**
     * Declared as Object because the two constructors store different kinds of value here: a Rect
     * in one and a String in the other.
     */
    public final Object tmpRect;

    public ScrollAxisHelper(androidx.recyclerview.widget.a layoutManager) {
        this.tmpRect = new Rect();
        this.layoutManager = layoutManager;
    }

    /**
     * This constructor stores its flags in startAfterPadding and its two strings in the
     * layoutManager and tmpRect fields.
     */
    public ScrollAxisHelper(String tag, int flags, String method) {
        this.startAfterPadding = flags;
        this.layoutManager = tag;
        this.tmpRect = method;
    }

    /**
     * Orientation 0 and 1 each build an OrientedAxisHelper carrying that value as a byte. Any
     * other value goes to Checks.fail, and null is returned if that call comes back.
     */
    public static ScrollAxisHelper createHelper(androidx.recyclerview.widget.a layoutManager, int orientation) {
        ScrollAxisHelper result;
        if (orientation == 0) {
            result = new OrientedAxisHelper(layoutManager, (byte) 0);
        } else if (orientation == 1) {
            result = new OrientedAxisHelper(layoutManager, (byte) 1);
        } else {
            Checks.fail("invalid orientation");
            result = null;
        }
        return result;
    }

    public abstract int getClearanceEnd();

    public abstract int getClearanceStart();

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEnd();

    public abstract int getEndAfterPadding();

    public abstract int getLayoutPosition();

    public abstract int getMode();

    public abstract int getSecondaryMode();

    public abstract int getViewEnd(View view);

    public abstract int getViewStart(View view);

    /**
     * The hooks from here through onUpdateChild all throw by default, so a subclass must override
     * each one it expects to be called.
     */
    public void onItemsAdded(ResolvedResource threads) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onItemsChanged(ResolvedResource threads) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onItemsRemoved(ResolvedResource threads) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onLayoutChildren(ResolvedResource command) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onMeasure(ResolvedResource command) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onScrollStateChanged(ResolvedResource status) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public ChildUpdate onUpdateChild(ResolvedResource event) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public abstract void offsetChildren(int amount);

    /**
     * While startAfterPadding still holds the sentinel the result is 0. Otherwise it is getEnd()
     * minus the start, so start 10 with end 110 gives 100.
     */
    public int getTotalSpace() {
        int start = this.startAfterPadding;
        int result = Integer.MIN_VALUE == start ? 0 : getEnd() - start;
        return result;
    }

}
