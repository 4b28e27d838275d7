/*
 * Abstract action-bar contract in which the optional operations default to doing nothing or
 * returning false, so a subclass overrides only what it supports. Display options, themed context,
 * title visibility, key handling, background, elevation, show/hide animation and window title have
 * no default, and every concrete subclass must implement them.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;

public abstract class ActionBarBase {

  public boolean hasExpandedActionView(){ return false; }
  public boolean isHomeEnabled(){ return false; }
  public boolean isShowingMenu(){ return false; }
  public void onConfigChanged(){ }
  public void onDestroyActionMode(){ }
  public boolean onKeyShortcut(KeyEvent event) {
    return false;
  }
  public void setElevationEnabled(boolean enabled){ }
  public void setHomeButtonEnabled(boolean enabled){ }
  /**
   * Returns null by default, so no action mode is started for the given state unless a subclass
   * overrides this.
   */
  public ActionMode2 startActionMode(TextState state){
    return null;
  }
  public abstract int getDisplayOptions();
  public abstract Context getThemedContext();
  public abstract boolean isTitleVisible();
  public abstract boolean onKeyDown(int keyCode, KeyEvent event);
  public abstract void setBackgroundDrawable(ColorDrawable drawable);
  public abstract void setDisplayShowTitle(boolean show);
  public abstract void setElevation(float elevation);
  public abstract void setShowHideAnimationEnabled(boolean enabled);
  public abstract void setWindowTitle(CharSequence title);
}
