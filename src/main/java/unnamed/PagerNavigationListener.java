/*
 * A Kotlin one-argument callback whose kind byte picks the events it handles for a
 * ReaderTextFragment. Kind 0 takes PagerAction events, which move the pager back or forward or
 * leave the player screen. Any other kind takes ToolbarAction events, which change playback. Both
 * branches return Unit, and an unexpected ordinal goes to MultiKindHandler.throwUnreachable.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagerNavigationListener implements Function1 {
    public final byte kind;
    public final ReaderTextFragment fragment;

    public PagerNavigationListener(ReaderTextFragment readerTextFragment, byte b) {
        this.kind = b;
        this.fragment = readerTextFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PagerAction event = (PagerAction) obj;
                ReaderTextFragment readerTextFragment = this.fragment;
                ReaderViewModel viewModel = readerTextFragment.getViewModel();
                ViewPager viewPager = readerTextFragment.requirePager();
                int iOrdinal = event.ordinal();
                if (iOrdinal == 0) {
                    // Ordinal 0 moves to the previous page and ordinal 1 to the next, both with
                    // animation; ViewPager clamps out-of-range indexes, so a back step from page 0
                    // stays on page 0.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                } else if (iOrdinal == 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                } else if (iOrdinal == 2) {
                    ((ScreenNavigator) viewModel.navigator).popBackStack("player_screen", true);
                } else {
                    MultiKindHandler.throwUnreachable();
                    return null;
                }
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 lands here, so kinds 1 and above all treat the argument
                // as a ToolbarAction.
                ToolbarAction event2 = (ToolbarAction) obj;
                int iOrdinal2 = event2.ordinal();
                ReaderTextFragment readerTextFragment2 = this.fragment;
                if (iOrdinal2 == 0) {
                    // Ordinal 0 pauses playback and ordinal 2 resumes it, while ordinal 1 sets
                    // playback from the toolbar's visibility.
                    readerTextFragment2.setPlaying(false);
                } else {
                    if (iOrdinal2 == 1) {
                        // A visible toolbar stops playback and a hidden one
                        // starts it.
                        readerTextFragment2.setPlaying(((View) readerTextFragment2.toolbarWrapper.getValue()).getVisibility() != View.VISIBLE);
                    } else if (iOrdinal2 == 2) {
                        readerTextFragment2.setPlaying(true);
                    } else {
                        MultiKindHandler.throwUnreachable();
                        return null;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
