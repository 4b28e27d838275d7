/*
 * Click listener that forwards its fixed Pair to one of two callbacks on ClickHost. Kind 0 invokes
 * onPrimaryClick, and every other kind invokes onSecondaryClick. The clicked view is never read.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;

public final class PairClickListener implements View.OnClickListener {
    public final byte kind;
    public final ClickHost lambda;
    public final Pair payload;

    public PairClickListener(ClickHost lambda, Pair payload, byte kind) {
        this.kind = kind;
        this.lambda = lambda;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ClickHost host = this.lambda;
                Pair pair = this.payload;
                host.onPrimaryClick.invoke(pair);
                return;
            default:
                ClickHost host2 = this.lambda;
                Pair pair2 = this.payload;
                host2.onSecondaryClick.invoke(pair2);
                return;
        }
    }
}
