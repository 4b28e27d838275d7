/*
 * A CardView whose look switches between a normal and a selected state. Both background drawables
 * come from HeadwayCard$LoadCardDrawable behind Lazy fields. The constructor reads the normal one
 * at once, while the selected one is first read by setCardSelected(true). Selecting swaps the
 * background and drops elevation to zero; deselecting restores the normal drawable and the
 * API-dependent elevation.
 */
package com.miretra.books.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.miretra.books.R;

import core.ui.extensions.Extensions;

import kotlin.Lazy;

public final class HeadwayCard extends CardView {
    public final Lazy normalDrawable;
    public final Lazy selectedDrawable;

    public HeadwayCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalDrawable = Extensions.lazy(new HeadwayCard$LoadCardDrawable(0, context));
        selectedDrawable = Extensions.lazy(new HeadwayCard$LoadCardDrawable(1, context));
        setBackground(getDrawableCardNormal());
        // Elevation is 8 on API 28 and later and 2 below, applied to both the View elevation and
        // the CardView elevation.
        setElevation((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? 8f : 2f);
        setCardElevation((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? 8f : 2f);
        setForeground(context.getDrawable(R.drawable.bg_card_selection));

        // The outline shadow color setters exist only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineAmbientShadowColor(Color.parseColor("#AD7F3D01"));
            setOutlineSpotShadowColor(Color.parseColor("#AD7F3D01"));
        }
    }

    private Drawable getDrawableCardNormal() {
        return (Drawable) normalDrawable.getValue();
    }

    private Drawable getDrawableCardSelected() {
        return (Drawable) selectedDrawable.getValue();
    }

    public final void setCardSelected(boolean isSelected) {
        if (isSelected) {
            setBackground(getDrawableCardSelected());
            setBackgroundResource(R.drawable.bg_card_selected);
            // A selected card sits flat with no shadow.
            setElevation(0f);
            setCardElevation(0f);
        } else {
            setBackground(getDrawableCardNormal());
            setElevation((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? 8f : 2f);
            setCardElevation((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? 8f : 2f);
        }
    }
}
