/*
 * Holds one value and one boolean flag whose meaning depends on how the instance was made. The
 * forms are a battery snapshot, a builder for an index set kept in a SparseBooleanArray, a
 * comma-separated number appender, list wrappers, toolbar menu callbacks, and a text direction
 * check. Each method casts value to the type its own form expects, so using it on another form can
 * throw ClassCastException. The flag serves as the charging bit, the builder's built mark, the
 * appender's first-item mark, or a reentry guard while a menu panel closes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseBooleanArray;

import androidx.appcompat.widget.ActionMenuView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResultHolder2 implements ItemHandler, ItemAppendListener
{
    public static final ResultHolder2 EMPTY = new ResultHolder2(true, null, null);
    public boolean flag;
    public final Object value;
    
    public static ResultHolder2 ofNullSingleton() {
        return new ResultHolder2((byte)5);
    }
    
    public static ResultHolder2 ofList(final ArrayList list) {
        return new ResultHolder2(list);
    }
    
    // Reads the sticky battery broadcast: whether charging or full, and the charge fraction.
    public static ResultHolder2 fromBatteryState(final Context context) {
        boolean flag;
        int intExtra2;
        int intExtra3;
        Float level;
        try {
            // With a null receiver this only reads the current sticky battery Intent, or null when
            // none exists, and nothing stays registered.
            final Intent registerReceiver = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            flag = false;
            if (registerReceiver != null) {
                final int intExtra = registerReceiver.getIntExtra("status", -1);
                // Only status 2 or 5 sets the flag. A missing status (-1) leaves it false.
                if (intExtra != -1 && (intExtra == 2 || intExtra == 5)) {
                    flag = true;
                }
                intExtra2 = registerReceiver.getIntExtra("level", -1);
                intExtra3 = registerReceiver.getIntExtra("scale", -1);
            }
            else {
                flag = false;
                intExtra2 = -1;
                intExtra3 = -1;
            }
        }
        catch (IllegalStateException ex) {
            flag = false;
            level = null;
            return new ResultHolder2(level, flag);
        }
        // Both extras must be present. Level 45 with scale 100 gives 0.45, and a missing extra
        // gives null. A scale of 0 is not caught and yields an infinite or NaN fraction.
        if (intExtra2 != -1 && intExtra3 != -1) {
            level = intExtra2 / (float)intExtra3;
        }
        else {
            level = null;
        }
        return new ResultHolder2(level, flag);
    }
    
    public static ResultHolder2 ofMessage(final String s) {
        return new ResultHolder2(false, s, null);
    }
    
    public static ResultHolder2 ofError(final String s, final Exception ex) {
        return new ResultHolder2(false, s, ex);
    }
    
    public void addIndex(final int n) {
        // Meant only before build, because the check requires the flag to be clear. append stores
        // the index as true, so a repeated index has no extra effect.
        CoroutineUtilsKt.checkState(!this.flag);
        ((SparseBooleanArray)this.value).append(n, true);
    }
    
    public void addIndexes(final int... array) {
        for (int length = array.length, i = 0; i < length; ++i) {
            this.addIndex(array[i]);
        }
    }
    
    public IndexSet build() {
        // Setting the flag makes the builder single use, so later addIndex or build calls fail the
        // state check.
        CoroutineUtilsKt.checkState(!this.flag);
        this.flag = true;
        return new IndexSet((SparseBooleanArray)this.value);
    }
    
    public boolean isSet() {
        return this.flag;
    }
    
    public ResultHolder2(final Object o) {
        this.value = o;
    }
    
    public ResultHolder2(final Object o, final boolean b) {
        this.flag = b;
        this.value = o;
    }
    
    public ListEntry[] getFirstArray() {
        // An empty list throws on get(0).
        return (ListEntry[])((List)this.value).get(0);
    }
    
    public List getList() {
        return (List)this.value;
    }
    
    public int getCount01() {
        return this.flag ? 1 : 0;
    }
    
    public boolean hasMultiple() {
        return ((List)this.value).size() > 1;
    }
    
    public ResultHolder2(final DirectionAlgorithm algorithm, final boolean b) {
        // Direction-check form: the flag becomes the answer when no strong character settles the
        // direction.
        this((Object)algorithm);
        this.flag = b;
    }
    
    @Override
    public void setFlag(final PanelMenu menu, final boolean b) {
        final ToolbarMenuCallbacks callbacks = (ToolbarMenuCallbacks)this.value;
        // Reentry guard: a nested call made while the steps below close the panel returns at once.
        // The flag is cleared at the end so later closes run, but if a step throws, it stays set
        // and later calls are ignored.
        if (this.flag) {
            return;
        }
        this.flag = true;
        final ActionMenuView menuView = callbacks.toolbarWrapper.toolbar.menuView;
        if (menuView != null) {
            final OverflowPresenter presenter = menuView.P;
            if (presenter != null) {
                presenter.hideOverflow();
                final MenuPopup popup = presenter.submenuPopup;
                if (popup != null && popup.isShowing()) {
                    popup.popup.dismiss();
                }
            }
        }
        callbacks.windowCallback.onPanelClosed(108, menu);
        this.flag = false;
    }
    
    public ResultHolder2(final boolean flag, final String s, final Exception value) {
        this.flag = flag;
        this.value = value;
    }
    
    public void addAllIndexes(final IndexSet indexSet) {
        // Copies entries by position from 0 to size minus 1, each resolved through
        // indexSet.get(i), so every index passes the same state check.
        for (int i = 0; i < indexSet.flags.size(); ++i) {
            this.addIndex(indexSet.get(i));
        }
    }
    
    @Override
    public void onItemAppended(final ItemContainer container, final int n) {
        // The flag, set by the StringBuilder constructor, suppresses the separator before the
        // first number, so appending 3 and then 7 gives "3, 7".
        final StringBuilder sb = (StringBuilder)this.value;
        if (this.flag) {
            this.flag = false;
        }
        else {
            sb.append(", ");
        }
        sb.append(n);
    }
    
    public void reset() {
    }
    
    public ResultHolder2(byte b) {
        // Any byte other than 5 gives the index-builder form: an empty SparseBooleanArray with the
        // flag clear.
        switch (b) {
            case 5: {
                this.flag = true;
                this.value = Collections.singletonList(null);
                return;
            }
            default: {
                this.value = new SparseBooleanArray();
                return;
            }
        }
    }
    
    public ResultHolder2(final StringBuilder sb) {
        this.value = sb;
        this.flag = true;
    }
    
    public Float getFloatValue() {
        return (Float) this.value;
    }
    
    public ResultHolder2(final ArrayList list) {
        this.flag = false;
        this.value = list;
    }
    
    public int getBatteryLevelState() {
        // Returns 1 when the flag is clear or the level is unknown. Otherwise it returns 2 below
        // 0.99 and 3 from 0.99 up, so 0.5 gives 2 and 0.995 gives 3.
        if (this.flag) {
            final Float n = (Float)this.value;
            if (n != null) {
                if (n < 0.99) {
                    return 2;
                }
                return 3;
            }
        }
        return 1;
    }
    
    @Override
    public boolean isValid(final PanelMenu menu) {
        ((ToolbarMenuCallbacks)this.value).windowCallback.onMenuOpened(108, menu);
        return true;
    }
    
    // Scans the first n characters for the first strong directionality.
    public boolean isLeftToRightPrefix(final CharSequence charSequence, final int n) {
        // Null text, a negative n, or an n beyond the length goes to Host.fail, and false is
        // returned if that call returns.
        if (charSequence == null || n < 0 || charSequence.length() - n < 0) {
            Host.fail();
            return false;
        }
        if ((DirectionAlgorithm)this.value == null) {
            return this.isSet();
        }
        // b is 2 while undetermined, 1 after a left-to-right letter or an LRE/LRO mark, and 0
        // after a right-to-left or Arabic letter or an RLE/RLO mark. Weak and neutral characters
        // keep it at 2, and the loop stops after the first strong character.
        byte b = 2;
        for (int i = 0; i < n; ++i) {
            if (b != 2) {
                break;
            }
            final byte directionality = Character.getDirectionality(charSequence.charAt(i));
            final ResultHolder2 defaultHeuristic = DirectionHeuristics.DEFAULT;
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    b = 0;
                }
                else if (directionality != 14 && directionality != 15) {
                    if (directionality != 16 && directionality != 17) {
                        b = 2;
                    }
                    else {
                        b = 0;
                    }
                }
                else {
                    b = 1;
                }
            }
            else {
                b = 1;
            }
        }
        // The result is true for right-to-left text and false for left-to-right text. "abc" gives
        // false, while "123" settles nothing and returns the flag.
        if (b == 0) {
            return true;
        }
        if (b != 1) {
            return this.isSet();
        }
        return false;
    }
}
