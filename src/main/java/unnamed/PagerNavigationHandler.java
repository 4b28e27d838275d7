/*
 * Routes one of two command types into view actions on a player host, chosen by the action byte
 * given at construction. Action 0 takes a PagerCommand and either moves the host's ViewPager one
 * page back or forward, or asks the navigation controller's router to open the player screen. Any
 * other action takes a ControlsCommand and hides, toggles or shows the host's controls. Both
 * branches read the pager, controller and controls view from the host at call time, so the host
 * must have them ready before a command arrives.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagerNavigationHandler implements Function1 {
    public final byte action;
    public final PlayerHost host;

    public PagerNavigationHandler(PlayerHost host, byte action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg) {
        // Copies the fields to locals so each branch works from one read of the host and the mode.
        byte action = this.action;
        PlayerHost host = this.host;
        switch (action) {
            case 0: {
                PagerCommand event = (PagerCommand) arg;
                // The bare getClass() call throws NullPointerException on a null command, so it
                // acts as a null check.
                event.getClass();
                NavigationController navState = host.getNavigationController();
                ViewPager pager = host.getPager();
                navState.getClass();
                pager.getClass();
                // Ordinal 0 pages back, 1 pages forward and 2 navigates. Any other ordinal reaches
                // Branches.unreachable() and returns null instead of Unit.
                int ordinal = event.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Branches.unreachable();
                            return null;
                        }
                        ((ScreenRouter) navState.router).navigate("player_screen", true);
                    } else {
                        // Both page moves are relative to the current item and pass true, so the
                        // pager animates the change.
                        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                    }
                } else {
                    pager.setCurrentItem(pager.getCurrentItem() - 1, true);
                }
                return Unit.INSTANCE;
            }
            default: {
                ControlsCommand event = (ControlsCommand) arg;
                event.getClass();
                int ordinal = event.ordinal();
                boolean defaultVisible = false;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Branches.unreachable();
                            return null;
                        }
                        host.setControlsVisible(true);
                    } else {
                        // A visible controls view turns into
                        // setControlsVisible(false) and any other visibility turns into true. This
                        // makes ordinal 1 a toggle, while ordinals 0 and 2 force hidden and shown.
                        host.setControlsVisible(!(((View) host.controlsView.getValue()).getVisibility() == View.VISIBLE ? true : defaultVisible));
                    }
                } else {
                    host.setControlsVisible(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
