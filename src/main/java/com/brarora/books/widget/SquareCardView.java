package com.brarora.books.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import org.jetbrains.annotations.NotNull;

public final class SquareCardView extends CardView {
    public SquareCardView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);

    }

    // Uses the width spec for the height too, keeping the card square.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The height takes the width's size and mode, so an exact 120px width yields 120 by 120,
        // whatever the height spec.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
