/*
 * Click listener that forwards each click on its view to the fragment it was built with by calling
 * onPrepare.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Set once at construction and read by onClick, where every value leads to onPrepare.
     */
    public final byte eventKind;
    public final LoginOptInCongratFragment target;
    public ClickDispatcher(LoginOptInCongratFragment target, byte eventKind) {
        this.eventKind = eventKind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        byte eventKind = this.eventKind;
        LoginOptInCongratFragment target = this.target;

        switch (eventKind) {
            case 0:
                target.onPrepare();
                break;
            default:
                target.onPrepare();
        }
    }
}
