/*
 * Holds a replaceable Function0 callback and, in a, passes a lambda wrapping this view to zge.a
 * when the qd5 check passes, otherwise calling R; afterwards it stores a keyed lambda on the
 * object r() returns.
 */
package feature.activity.personal.section;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.AccountHoldLambda;
import unnamed.DefaultContinueClick;
import unnamed.dc2;
import unnamed.hs2;
import unnamed.qd5;
import unnamed.y2b;
import unnamed.y3;
import unnamed.zge;

public final class AccountHoldView extends y3 {

    /**
     * Starts as a DefaultContinueClick built with byte 0 until the setter replaces it.
     */
    public Function0<Unit> onContinueClick = new DefaultContinueClick((byte) 0);

    @Override
    public final void a(hs2 hs, int key) {
        qd5 composer = (qd5) hs;
        composer.Y(1703379987);
        // Flag this view as changed (4) or unchanged (2) for this composition.
        int changed = (composer.h(this) ? 4 : 2) | key;
        // With key 0, a true h gives changed 4, so the second argument is true; a false h gives 2,
        // making it false.
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            zge.a(false, dc2.F(-963943589, new AccountHoldLambda(this), composer), composer, 0x30, 1);
        } else {
            composer.R();
        }
        y2b r = composer.r();
        // Stored only when r() returns non-null, and it keeps the original key rather than
        // changed.
        if (r != null) {
            r.d = new AccountHoldLambda(this, key);
        }
    }

    public final Function0<Unit> getOnContinueClick() {
        return onContinueClick;
    }

    public final void setOnContinueClick(Function0<Unit> onContinueClick) {
        this.onContinueClick = onContinueClick;
    }

    public AccountHoldView(Context context) {
        this(context, null);
    }

    public AccountHoldView(Context context, AttributeSet attrs) {
        super(context, attrs, 4);
    }
}
