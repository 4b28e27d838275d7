/*
 * Extends the Material text input layout so that its filled box colour follows focus and errors.
 * The constructor reads the box background colour and the start icon tint from styled attributes,
 * keeps a default and a focused colour, and resolves an error colour from the theme. onFocusChange
 * switches between the default and focused colours and clears any error on focus. setError either
 * paints the error colour and tint, or restores the current colour and the saved tint. An
 * EditTextAttachedListener built around this layout is registered, and it is also called directly
 * when an edit text is already attached.
 */
package project.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import kotlin.text.StringsKt;

import unnamed.ContextColors;
import unnamed.EditTextAttachedListener;
import unnamed.TextInputLayoutAttrs;
import unnamed.ThemeUtils;
import unnamed.TypedArrayUtils;

public final class TextInputLayout extends com.google.android.material.textfield.TextInputLayout implements View.OnFocusChangeListener {
   public int currentBoxColor;
   public final int defaultBoxColor;
   public final ColorStateList defaultStartIconTint;
   public final int errorColor;
   public final int focusedBoxColor;

   public TextInputLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      int[] styleable = TextInputLayoutAttrs.attrs;
      // This stays 0 when no box colour is given, so currentBoxColor also starts at 0.
      int defaultColor = 0;
      TypedArray array = context.obtainStyledAttributes(attrs, styleable, 0, 0);
      // The box background colour and the start icon tint of TextInputLayoutAttrs.attrs.
      Integer boxColorRes = TypedArrayUtils.getOptionalResourceId(array, com.google.android.material.R.styleable.TextInputLayout_boxBackgroundColor);
      ColorStateList boxColors;
      if (boxColorRes == null) {
         boxColors = null;
      } else {
         boxColors = ContextColors.getColorStateList(context, boxColorRes);
      }

      if (boxColors != null) {
         defaultColor = boxColors.getDefaultColor();
         this.defaultBoxColor = defaultColor;
         // A stateful list is asked for its focused-and-enabled colour, with -1 returned when no
         // state matches; a plain colour serves as both the default and the focused colour.
         this.focusedBoxColor = boxColors.isStateful()
               ? boxColors.getColorForState(new int[]{android.R.attr.state_focused, android.R.attr.state_enabled}, -1)
               : defaultColor;
      } else {
         // Without a box colour attribute the box is set to colour 0 and both stored colours are
         // 0, so later focus changes keep it at 0.
         this.setBoxBackgroundColor(0);
         this.defaultBoxColor = 0;
         this.focusedBoxColor = 0;
      }

      this.currentBoxColor = defaultColor;
      Integer startIconTintRes = TypedArrayUtils.getOptionalResourceId(array, com.google.android.material.R.styleable.TextInputLayout_startIconTint);
      this.defaultStartIconTint = startIconTintRes != null
            ? ContextColors.getColorStateList(context, startIconTintRes.intValue())
            : null;
      array.recycle();
      this.errorColor = ThemeUtils.resolveColorAttr(this, com.miretra.books.R.attr.colorFormsError);
      EditTextAttachedListener listener = new EditTextAttachedListener(this);
      this.addOnEditTextAttachedListener(listener);
      // Covers an edit text that is already attached at the time the listener is added.
      if (this.getEditText() != null) {
         listener.onEditTextAttached(this);
      }
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      int color;
      if (hasFocus) {
         color = this.focusedBoxColor;
      } else {
         color = this.defaultBoxColor;
      }

      this.currentBoxColor = color;
      this.setBoxBackgroundColor(color);
      if (hasFocus) {
         this.setError(null);
      }

   }

   @Override
   public void setError(CharSequence error) {
      // Blank counts as no error. Null, "" or "  " restore the current box colour and the default
      // icon tint and turn error display off, while text such as "Required" paints errorColor and
      // tints the start icon with the error text colour.
      super.setError(error);
      boolean blank;
      if (error != null && !StringsKt.isBlank(error)) {
         blank = false;
      } else {
         blank = true;
      }

      if (!blank) {
         this.setBoxBackgroundColor(this.errorColor);
         this.setStartIconTintList(ColorStateList.valueOf(this.getErrorCurrentTextColors()));
      } else {
         this.setBoxBackgroundColor(this.currentBoxColor);
         this.setStartIconTintList(this.defaultStartIconTint);
         // Redraws the icon so the restored tint applies to its current drawable state.
         this.refreshStartIconDrawableState();
         this.setErrorEnabled(false);
      }

   }

   public TextInputLayout(Context context) {
      this(context, null);
   }
}
