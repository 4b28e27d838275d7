/*
 * A text view that picks its typeface from an integer XML attribute at index 0, and leaves the
 * typeface alone when that attribute is absent. Values 1, 2 and 3 select medium, semibold and bold
 * weights; any other value selects the regular one. In edit mode, system sans-serif typefaces are
 * used in place of the bundled font resources.
 */
package com.miretra.books.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.miretra.books.R;

import core.ui.extensions.Extensions;
import core.ui.res.widgets.Styleable;

import j1.b.h.y;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeadwayTextView extends y {
    public HeadwayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int[] styledAttributes = Styleable.HeadwayTextView;
        Extensions.withStyledAttributes(attrs, context, styledAttributes, new Function1<TypedArray, Unit>() {
            @Override
            public Unit invoke(TypedArray attrs) {
                // hasValue separates a missing attribute from a set one; only a set value changes
                // the typeface or the padding.
                Number fontAttr = attrs.hasValue(0) ? attrs.getInt(0, -1) : null;
                if (fontAttr != null) {
                    int mainFont = fontAttr.intValue();

                    Typeface font;
                    // isInEditMode is true when the view runs inside a layout editor. There the
                    // mapping uses system families, e.g. 2 gives sans-serif bold and 3 gives
                    // sans-serif-medium bold.
                    if (HeadwayTextView.this.isInEditMode()) {
                        Typeface face;
                        switch (mainFont) {
                            case 1:
                                face = Typeface.create("sans-serif-medium", Typeface.NORMAL);
                                break;
                            case 2:
                                face = Typeface.create("sans-serif", Typeface.BOLD);
                                break;
                            case 3:
                                face = Typeface.create("sans-serif-medium", Typeface.BOLD);
                                break;
                            default:
                                face = Typeface.create("sans-serif", Typeface.NORMAL);
                                break;
                        }
                        font = face;
                    } else {
                        int resourceFont;
                        switch (mainFont) {
                            case 1:
                                resourceFont = R.font.poppins_medium;
                                break;
                            case 2:
                                resourceFont = R.font.poppins_semibold;
                                break;
                            case 3:
                                resourceFont = R.font.poppins_bold;
                                break;
                            default:
                                resourceFont = R.font.poppins_regular;
                                break;
                        }
                        font = j1.i.d.b.h.a(context, resourceFont);
                    }

                    HeadwayTextView.this.setTypeface(font);
                    // Font padding is turned off only together with a custom typeface, trimming
                    // the extra space above and below the text.
                    HeadwayTextView.this.setIncludeFontPadding(false);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
