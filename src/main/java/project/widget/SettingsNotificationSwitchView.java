/*
 * Builds a settings row from an inflated layout with a title, an optional description and a
 * switch. The row is horizontal, has 16dp padding and uses the theme's selectable background. The
 * constructor reads the title, description and starting checked state from styled attributes,
 * passing each through the same setters callers use, so blank text hides its view. Tapping
 * anywhere on the row flips the switch through toggleChecked, and the switch's own change callback
 * goes to a ToggleCheckedListener built around this view. Child views are looked up lazily on
 * first use, so the layout must be inflated before any setter runs.
 */
package project.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import unnamed.DensityUtils;
import unnamed.LazyChildView;
import unnamed.LazyKt;
import unnamed.SettingsNotificationSwitchAttrs;
import unnamed.ToggleCheckedListener;

public final class SettingsNotificationSwitchView extends LinearLayoutCompat {
   public String title;
   public String description;
   public Function1 onCheckedChangeListener;
   public final Lazy titleViewLazy;
   public final Lazy descriptionViewLazy;
   public final Lazy switchViewLazy;

   public SettingsNotificationSwitchView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Inflation has to happen before setTitle and the other setters run, because they resolve
      // their child views inside this layout.
      View.inflate(context, com.miretra.books.R.layout.layout_settings_notification_switch, this);
      // the byte selects which child view is looked up
      this.titleViewLazy = LazyKt.lazy(new LazyChildView(this, (byte) 0));
      this.descriptionViewLazy = LazyKt.lazy(new LazyChildView(this, (byte) 1));
      this.switchViewLazy = LazyKt.lazy(new LazyChildView(this, (byte) 2));
      this.setOrientation(HORIZONTAL);
      this.setGravity(Gravity.CENTER_VERTICAL);
      int padding = DensityUtils.dpToPx(16);
      this.setPadding(padding, padding, padding, padding);
      TypedValue value = new TypedValue();
      // With resolveRefs set to true, resourceId holds the final drawable resource of the theme's
      // selectable background, which gives the whole row its press feedback.
      context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
      this.setBackgroundResource(value.resourceId);
      // Indexes 0, 1 and 2 of this array are read as description, checked state and title; a
      // missing boolean defaults to unchecked.
      TypedArray array = context.obtainStyledAttributes(attrs, SettingsNotificationSwitchAttrs.attrs, 0, 0);
      this.setTitle(array.getString(2));
      this.setDescription(array.getString(0));
      this.setChecked(array.getBoolean(1, false));
      // The array is recycled only after the last read from it.
      array.recycle();
      // A click anywhere on the row sets the opposite of the switch's current state, so the row
      // and the switch stay in step.
      this.setOnClickListener(view -> toggleChecked(this));
      this.getSwitchView().setOnCheckedChangeListener(new ToggleCheckedListener(this, (byte) 1));
   }

   private final TextView getDescriptionView() {
      return (TextView) this.descriptionViewLazy.getValue();
   }

   private final SwitchMaterial getSwitchView() {
      return (SwitchMaterial) this.switchViewLazy.getValue();
   }

   private final TextView getTitleView() {
      return (TextView) this.titleViewLazy.getValue();
   }

   /**
    * Reads the switch itself rather than a stored field, so it always flips the state actually
    * shown; it is static so the click lambda can pass this view in.
    */
   public static final void toggleChecked(SettingsNotificationSwitchView view) {
      view.setChecked(!view.getSwitchView().isChecked());
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getTitle() {
      return this.title;
   }

   /**
    * The checked state lives only in the switch, so there is no separate field to keep in sync.
    */
   public final void setChecked(boolean checked) {
      this.getSwitchView().setChecked(checked);
   }

   /**
    * Stores the raw text, null included, and collapses the view when the text is null or only
    * whitespace. For example, " " gives GONE while "Daily" gives VISIBLE, and the text is set on
    * the view in both cases.
    */
   public final void setDescription(String text) {
      this.description = text;
      TextView descriptionView = this.getDescriptionView();
      boolean blank;
      if (text != null && !StringsKt.isBlank(text)) {
         blank = false;
      } else {
         blank = true;
      }

      byte visibility;
      if (blank) {
         visibility = View.GONE;
      } else {
         visibility = View.VISIBLE;
      }

      descriptionView.setVisibility(visibility);
      this.getDescriptionView().setText(text);
   }

   public final void setOnCheckedChangeListener(Function1<? super Boolean, Unit> listener) {
      this.onCheckedChangeListener = listener;
   }

   /**
    * Follows the same rule as setDescription: a null or blank title sets the title view to GONE,
    * so the description and the switch take its space.
    */
   public final void setTitle(String text) {
      this.title = text;
      TextView titleView = this.getTitleView();
      boolean blank;
      if (text != null && !StringsKt.isBlank(text)) {
         blank = false;
      } else {
         blank = true;
      }

      byte visibility;
      if (blank) {
         visibility = View.GONE;
      } else {
         visibility = View.VISIBLE;
      }

      titleView.setVisibility(visibility);
      this.getTitleView().setText(text);
   }

   public SettingsNotificationSwitchView(Context context) {
      this(context, null);
   }
}
