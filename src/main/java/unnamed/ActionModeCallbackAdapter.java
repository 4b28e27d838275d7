/*
 * Bridges the platform floating action mode to a menu host: creating and preparing the mode both
 * hand the menu to the host, destroying it closes the host's a field, and the content rectangle
 * comes from the host's c function.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/** Adapts a [pr] to an [ActionMode.Callback2]. */
public final class ActionModeCallbackAdapter extends ActionMode.Callback2 implements ActionMode.Callback {

  public final pr menuHost;

  public ActionModeCallbackAdapter(final pr menuHost) {
    this.menuHost = menuHost;
  }

  @Override
  public final boolean onActionItemClicked(final ActionMode actionMode, final MenuItem menuItem) {
    return false;
  }

  @Override
  public final boolean onCreateActionMode(final ActionMode actionMode, final Menu menu) {
    menuHost.a(menu);
    // Returning false when the host left the menu empty keeps the action mode from starting.
    return menu.size() > 0;
  }

  @Override
  public final void onDestroyActionMode(final ActionMode actionMode) {
    menuHost.a.close();
  }

  @Override
  public final void onGetContentRect(
      final ActionMode mode, final View view, final Rect outRect) {
    final kza rect = (kza) this.menuHost.c.invoke();
    // Each float coordinate is rounded to the nearest pixel, e.g. 10.5 becomes 11.
    outRect.set(
        Math.round(rect.a),
        Math.round(rect.b),
        Math.round(rect.c),
        Math.round(rect.d));
  }

  @Override
  public final boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
    return this.menuHost.a(menu);
  }
}
