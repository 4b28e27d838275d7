/*
 * Builds the bottom tab bar from an inflated layout that holds one control view per MainTab value.
 * The constructor maps HOME, PLAN, EXPLORE, SHORTS and LIBRARY to their views. It then passes each
 * view to DensityUtils.setInsetsListener with a ControlClickListener built around this bar.
 * selectControl marks only the matching view as activated and can report the choice to the stored
 * listener. The bar pads itself for window insets, and the plan and shorts tabs can be hidden.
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

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ControlClickListener;
import unnamed.DensityUtils;
import unnamed.DrawableUtils;
import unnamed.MainTab;
import unnamed.MapConverter;
import unnamed.ThemeUtils;

public final class BottomNavigation extends LinearLayout {
   public final Map controlViews;
   public Function2 onControlSelectedListener;
   public final View planView;
   public final View shortsView;

   public BottomNavigation(Context context, AttributeSet attrs) {
      super(context, attrs);
      Pair[] pairs = new Pair[5];
      View.inflate(context, R.layout.layout_bottom_navigation, this);
      this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      this.setOrientation(HORIZONTAL);
      // The background colour comes from a theme attribute with 0 as the fallback, and a top
      // divider drawable is drawn as the foreground over the children.
      this.setBackgroundColor(ThemeUtils.resolveColor(this.getContext(), R.attr.colorBackground, 0));
      this.setForeground(DrawableUtils.loadDrawable(context, R.drawable.divider_top));
      // Turning baseline alignment off keeps children with different content from being shifted to
      // share a text baseline.
      this.setBaselineAligned(false);
      View homeView = this.findViewById(R.id.btn_layout_bottom_navigation_home);
      this.planView = this.findViewById(R.id.btn_layout_bottom_navigation_plan);
      this.shortsView = this.findViewById(R.id.btn_layout_bottom_navigation_shorts);
      View exploreView = this.findViewById(R.id.btn_layout_bottom_navigation_explore);
      View libraryView = this.findViewById(R.id.btn_layout_bottom_navigation_library);
      pairs[0] = new Pair<>(MainTab.HOME, homeView);
      pairs[1] = new Pair<>(MainTab.PLAN, this.planView);
      pairs[2] = new Pair<>(MainTab.EXPLORE, exploreView);
      pairs[3] = new Pair<>(MainTab.SHORTS, this.shortsView);
      pairs[4] = new Pair<>(MainTab.LIBRARY, libraryView);
      this.controlViews = MapConverter.mapOf(pairs);

      // Each of the five views gets its own ControlClickListener built with this bar.
      for (View controlView : (Collection<View>) this.controlViews.values()) {
         DensityUtils.setInsetsListener(controlView, new ControlClickListener(this, (byte) 0));
      }

   }

   /**
    * Every entry is visited, so the previously activated tab is cleared in the same pass, and a
    * tab missing from the map leaves none activated. The listener receives the tab with TRUE; it
    * is skipped when notify is false or no listener is set, which lets callers update the bar
    * without triggering it.
    */
   public final void selectControl(MainTab control, boolean notify) {
      for (Map.Entry entry : (Set<Map.Entry>) this.controlViews.entrySet()) {
         MainTab tab = (MainTab) entry.getKey();
         ((View) entry.getValue()).setActivated(tab == control);
      }

      if (notify) {
         Function2 listener = this.onControlSelectedListener;
         if (listener != null) {
            listener.invoke(control, Boolean.TRUE);
         }
      }

   }

   public final Function2<MainTab, Boolean, Unit> getOnControlSelected() {
      return this.onControlSelectedListener;
   }

   @Override
   public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
      // Pads the left, right and bottom by the insets of type 2 and keeps the top at 0; for
      // example, a bottom inset of 48 px gives 48 px of bottom padding. The insets are then passed
      // on unchanged to super.
      Insets insetValues = WindowInsetsCompat.toWindowInsetsCompat(insets, null).getInsets(2);
      this.setPadding(insetValues.left, 0, insetValues.right, insetValues.bottom);
      return super.onApplyWindowInsets(insets);
   }

   public final void setOnControlSelected(Function2<? super MainTab, ? super Boolean, Unit> listener) {
      this.onControlSelectedListener = listener;
   }

   /**
    * GONE removes the plan tab from the row so the other tabs share its space; its map entry
    * stays, so selectControl can still activate it.
    */
   public final void setPlanVisible(boolean visible) {
      int visibility;
      if (visible) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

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

   public BottomNavigation(Context context) {
      this(context, null);
   }
}
