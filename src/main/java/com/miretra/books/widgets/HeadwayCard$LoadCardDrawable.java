/*
 * Supplies one of two card background drawables for HeadwayCard's lazy fields: index 0 loads
 * bg_card_normal and index 1 bg_card_selected.
 */
package com.miretra.books.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.miretra.books.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HeadwayCard$LoadCardDrawable extends Lambda implements Function0<Drawable> {
    public final int index;
    /**
     * Stored untyped and cast to Context only when invoke runs.
     */
    public final Object context;

    public HeadwayCard$LoadCardDrawable(int index, Object context) {
        super(0);
        this.index = index;
        this.context = context;
    }

    @Override
    public final Drawable invoke() {
        int i = this.index;
        // Any index other than 0 or 1 falls through to a throw rather than returning a drawable.
        if (i == 0) {
            return ((Context) this.context).getDrawable(R.drawable.bg_card_normal);
        } else if (i == 1) {
            return ((Context) this.context).getDrawable(R.drawable.bg_card_selected);
        } else {
            throw null;
        }
    }
}
