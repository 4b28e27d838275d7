package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows the stats or rating view, or scrolls the screen to the end of the content, depending on the kind.
 */
public final class ViewAction implements Function0 {
    public final byte kind;
    public final BookRateSingleFragment owner;

    public ViewAction(BookRateSingleFragment owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte kind= this.kind;
        BookRateSingleFragment owner= this.owner;

        // Kind 0 shows the stats view and kind 1 the rating view; every other kind scrolls.
        switch (kind) {
            case 0:
                ((View)owner.statsWrapper.getValue()).setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            case 1:
                ((View)owner.ratingWrapper.getValue()).setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            default:
                NestedScrollView scrollView = (NestedScrollView)owner.scrollView.getValue();
                int bottom = ((ViewGroup)owner.contentWrapper.getValue()).getHeight();
                // Arguments are deltas: x returns to 0 and y moves to the content height, e.g.
                // height 1200 at scrollY 300 scrolls by 900.
                scrollView.v(0 - scrollView.getScrollX(), bottom - scrollView.getScrollY(), false);
                return Unit.INSTANCE;
        }
    }
}
