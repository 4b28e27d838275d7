/*
 * A ScrollView that keeps its scroll position when a child gains focus or asks to be shown; only
 * the calculation of that scroll distance is replaced, and everything else is inherited.
 */
package com.brarora.books.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

import org.jetbrains.annotations.NotNull;

public final class NonFocusingScrollView extends ScrollView {
    public NonFocusingScrollView(@NotNull Context context) {
        super(context);
    }

    public NonFocusingScrollView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
    }

    public NonFocusingScrollView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Never scrolls to bring a focused child into view.
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(@NotNull Rect rect) {
        // Zero tells ScrollView to leave the offset unchanged.
        return 0;
    }
}
