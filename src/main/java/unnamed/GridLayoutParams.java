/*
 * Layout parameters that add a row and a column to a child view's size settings.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends ChildLayoutParams {
  public int row;
  public int column;

  public GridLayoutParams(int width, int height) {
    super(width, height);
    // Only this constructor sets row -1 and column 0; the other constructors leave both at Java's
    // default of 0.
    this.row = -1;
    this.column = 0;
  }

  public GridLayoutParams(Context c, AttributeSet attrs) {
    super(c, attrs);
  }

  public GridLayoutParams(ViewGroup.LayoutParams p) {
    super(p);
  }

  public GridLayoutParams(ViewGroup.MarginLayoutParams source) {
    super(source);
  }
}
