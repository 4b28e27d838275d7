/*
 * Click listener that passes its stored Pair to one of two callbacks on a PairOptionHolder, chosen
 * by mode.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;

public final class ClickDispatcher3 implements View.OnClickListener {
    public final byte mode;
    public final PairOptionHolder owner;
    public final Pair payload;

    public ClickDispatcher3(PairOptionHolder holder, Pair pair, byte b) {
        this.mode = b;
        this.owner = holder;
        this.payload = pair;
    }

    public final void onClick(View view) {
        // Mode 0 goes to onFirstClick; any other value, not just 1, goes to onSecondClick.
        switch (this.mode) {
            case 0:
                this.owner.onFirstClick.invoke(this.payload);
                break;
            default:
                this.owner.onSecondClick.invoke(this.payload);
                break;
        }
    }
}
