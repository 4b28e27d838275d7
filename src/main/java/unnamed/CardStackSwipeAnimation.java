/*
 * Drives the top card of a CardStackLayoutManager through a swipe or rewind animation.
 * swipeDirection is mapped by ArgumentValidator.toKind to kinds 0 to 3. onPrepare picks the target
 * offset, duration and interpolator for that kind, and onFinished records the result in the
 * manager's shared layoutState.mode. The offset helpers turn a spec's orientation into pixel
 * distances based on layoutState's step sizes.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import feature.repeat.card_stack_view.CardStackLayoutManager;

public final class CardStackSwipeAnimation extends ScrollState {

    public final int swipeDirection;
    public final CardStackLayoutManager layoutManager;

    public CardStackSwipeAnimation(int swipeDirection, CardStackLayoutManager layoutManager) {
        this.swipeDirection = swipeDirection;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onCancelled() {
        CardStackLayoutManager cardStackLayoutManager = this.layoutManager;
        // The listener.getClass calls throw if the manager has no listener.
        CardStackListener listener = cardStackLayoutManager.listener;
        int kind = ArgumentValidator.toKind(this.swipeDirection);
        if (kind == 1) {
            listener.getClass();
            cardStackLayoutManager.getTopView();
            int position = cardStackLayoutManager.layoutState.position;
            return;
        }
        if (kind != 3) {
            return;
        }
        listener.getClass();
    }

    @Override
    public final void onFinished() {
        CardStackLayoutManager cardStackLayoutManager = this.layoutManager;
        CardStackListener listener = cardStackLayoutManager.listener;
        LayoutState layoutState = cardStackLayoutManager.layoutState;
        // Kind 0 sets mode 4, kind 2 sets mode 6, and kinds 1 and 3 both set mode 3; other kinds
        // leave the mode unchanged.
        switch (ArgumentValidator.toKind(this.swipeDirection)) {
            case 0: {
                layoutState.mode = 4;
                cardStackLayoutManager.getTopView();
                int position = layoutState.position;
                listener.getClass();
                return;
            }
            case 1:
            case 3:
                layoutState.mode = 3;
                return;
            case 2: {
                layoutState.mode = 6;
                cardStackLayoutManager.getTopView();
                int position = layoutState.position;
                listener.getClass();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onPrepare(View view, ScrollAction scrollAction) {
        SwipeSettings swipeSettings = this.layoutManager.swipeSettings;
        int translationX = (int) view.getTranslationX();
        int translationY = (int) view.getTranslationY();
        int kind = ArgumentValidator.toKind(this.swipeDirection);
        if (kind == 0) {
            SwipeSpec swipeSpec = swipeSettings.fastSwipeSpec;
            // Kind 0 moves by the negated offsets of the fast spec, so a step of 100 on
            // orientation ordinal 0 gives dx = 200.
            scrollAction.animate(
                    -getHorizontalOffset(swipeSpec), -getVerticalOffset(swipeSpec),
                    swipeSpec.duration, (AccelerateInterpolator) swipeSpec.interpolator
            );
            return;
        }
        if (kind != 1) {
            if (kind == 2) {
                SwipeSpec swipeSpec2 = swipeSettings.fastSwipeSpec;
                // Kind 2 flings ten times past the card's current translation in the opposite
                // direction: translation (30, -5) gives (-300, 50).
                scrollAction.animate(
                        -translationX * 10, -translationY * 10,
                        swipeSpec2.duration, (AccelerateInterpolator) swipeSpec2.interpolator
                );
                return;
            }
            if (kind != 3) {
                return;
            }
        }
        // Kinds 1 and 3 fall through to here and move by the card's current translation over 200
        // ms with the slow spec's decelerating interpolator.
        Deferred slowSwipeSpec = swipeSettings.slowSwipeSpec;
        slowSwipeSpec.getClass();
        scrollAction.animate(translationX, translationY, 200, (DecelerateInterpolator) slowSwipeSpec.interpolator);
    }

    @Override
    public final void onScrolled(int dx, int dy, ScrollAction scrollAction) {
        // Compares the raw swipeDirection with 2 rather than the kind from toKind.
        if (this.swipeDirection != 2) {
            return;
        }
        Deferred slowSwipeSpec = this.layoutManager.swipeSettings.slowSwipeSpec;
        scrollAction.animate(
                -getHorizontalOffset(slowSwipeSpec), -getVerticalOffset(slowSwipeSpec),
                200, (DecelerateInterpolator) slowSwipeSpec.interpolator
        );
    }

    /**
     * Orientation ordinal 0 gives -2 * horizontalStep and ordinal 1 gives +2 * horizontalStep.
     * Ordinals 2 and 3 give no horizontal movement, and any other ordinal throws.
     */
    public final int getHorizontalOffset(Swipe swipe) {
        LayoutState layoutState = this.layoutManager.layoutState;
        int ordinal = swipe.getOrientation().ordinal();
        if (ordinal == 0) {
            return (-layoutState.horizontalStep) * 2;
        }
        if (ordinal == 1) {
            return layoutState.horizontalStep * 2;
        }
        if (ordinal == 2 || ordinal == 3) {
            return 0;
        }
        throw new RuntimeException(null, null);
    }

    /**
     * Ordinals 0 and 1 add a small drift of verticalStep / 4 (400 gives 100). Ordinals 2 and 3
     * give -2 * and +2 * verticalStep, and any other ordinal throws.
     */
    public final int getVerticalOffset(Swipe swipe) {
        LayoutState layoutState = this.layoutManager.layoutState;
        int ordinal = swipe.getOrientation().ordinal();
        if (ordinal == 0 || ordinal == 1) {
            return layoutState.verticalStep / 4;
        }
        if (ordinal == 2) {
            return (-layoutState.verticalStep) * 2;
        }
        if (ordinal == 3) {
            return layoutState.verticalStep * 2;
        }
        throw new RuntimeException(null, null);
    }
}
