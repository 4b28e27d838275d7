/*
 * Draws a form of the bottom bar in which the library tab is shown as selected, on the panel
 * background colour with a top divider. It keeps the plan, shorts, library and library icon views,
 * and it activates the library view once in the constructor. It also reports the horizontal centre
 * of the library view. Insets and the visibility of the plan and shorts tabs are handled the same
 * way as in BottomNavigation.
 */
package project.widget.bottom_navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.miretra.books.R;

import unnamed.DrawableUtils;
import unnamed.ThemeUtils;

public final class BottomNavigationSelectedLibrary extends LinearLayout {
   public final View libraryIconView;
   public final View libraryView;
   public final View planView;
   public final View shortsView;

   public BottomNavigationSelectedLibrary(Context context, AttributeSet attrs) {
      super(context, attrs);
      View.inflate(context, R.layout.layout_bottom_navigation_selected_library, this);
      this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      this.setOrientation(HORIZONTAL);
      int color = ThemeUtils.resolveColor(this.getContext(), R.attr.colorPanelDefault, 0);
      this.setBackgroundColor(color);
      this.setForeground(DrawableUtils.loadDrawable(context, R.drawable.divider_top));
      this.setBaselineAligned(false);
      View view = this.findViewById(R.id.btn_layout_bottom_navigation_selected_library_plan);
      this.planView = view;
      view = this.findViewById(R.id.btn_layout_bottom_navigation_selected_library_shorts);
      this.shortsView = view;
      view = this.findViewById(R.id.btn_layout_bottom_navigation_selected_library_library);
      this.libraryView = view;
      view = this.findViewById(R.id.iv_layout_bottom_navigation_selected_library_library);
      this.libraryIconView = view;
      // The library view is activated once here and never cleared by this class, so the library
      // tab keeps its selected look.
      this.libraryView.setActivated(true);
   }

   public final float getLibraryCenterX() {
      // Adds half the width to the view's x, which is relative to this bar; the halving uses
      // integer division, so a width of 101 px at x 300 gives 350.0. Before layout the width is 0,
      // so the result is just x.
      float halfWidth = (float) (this.libraryView.getWidth() / 2);
      return this.libraryView.getX() + halfWidth;
   }

   @Override
   public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
      // Uses the same inset handling as BottomNavigation: side and bottom padding come from the
      // type-2 insets, and the top stays at 0.
      Insets insetValues = WindowInsetsCompat.toWindowInsetsCompat(insets, null).getInsets(2);
      this.setPadding(insetValues.left, 0, insetValues.right, insetValues.bottom);
      return super.onApplyWindowInsets(insets);
   }

   public final void setPlanVisible(boolean visible) {
      int visibility;
      if (visible) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      // Hiding a tab with GONE lets the other tabs widen and moves the library centre, so
      // getLibraryCenterX reflects the change only after the next layout.
      this.planView.setVisibility(visibility);
   }

   public final void setShortsVisible(boolean visible) {
      int visibility;
      if (visible) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      this.shortsView.setVisibility(visibility);
   }

   public BottomNavigationSelectedLibrary(Context context) {
      this(context, null);
   }
}
