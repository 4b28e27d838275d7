/*
 * Shows one day of a weekly goal strip: a HeadwayProgressView outline under a short day label,
 * with an extra view marking the current day. The constructor inflates the child layout, then
 * applies XML attributes through the private setters. bindDay later sets the same state from a
 * Calendar day and a progress value. Every setter reaches its children through findCachedView.
 */
package com.miretra.books.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.miretra.books.R;

import core.ui.extensions.Extensions;
import core.ui.extensions.view.ViewExtensions;
import core.ui.res.widgets.Styleable;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DayGoalView extends FrameLayout {
    public HashMap<Integer, View> viewCache;

    public DayGoalView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_day_goal_view, this, true);

        int[] styledAttributes = Styleable.DayGoalView;

        // Attribute indices read here: 3 progress, 2 coming-day flag, 1 label text, 0 label color
        // (green_blue when absent), 4 indicator flag.
        Extensions.withStyledAttributes(attrs, context, styledAttributes, new Function1<TypedArray, Unit>() {
            @Override
            public Unit invoke(TypedArray attrs) {
                DayGoalView.this.setProgress(attrs.getFloat(3, 0f));
                DayGoalView.this.setComingDay(attrs.getBoolean(2, false));
                DayGoalView.this.setDayText(attrs.getString(1));
                DayGoalView.this.setDayColor(attrs.getColor(0,
                        context.getColor(R.color.green_blue)));
                DayGoalView.this.setShowIndicator(attrs.getBoolean(4, false));
                return Unit.INSTANCE;
            }
        });
    }

    private void setComingDay(boolean value) {
        float textAlpha;
        int color;

        // A day still ahead fades its label to 20% alpha and gets a dark translucent track. Any
        // other day keeps full alpha and a green-blue translucent track.
        if (value) {
            textAlpha = 0.2f;
            color = R.color.black_tr_20;
        } else {
            textAlpha = 1f;
            color = R.color.green_blue_tr_20;
        }

        ((HeadwayProgressView) findCachedView(R.id.pv)).setProgressBackgroundColor(
                getContext().getColor(color));
        ((HeadwayTextView) findCachedView(R.id.tv)).setAlpha(textAlpha);
    }

    private void setDayColor(int color) {
        ((HeadwayTextView) findCachedView(R.id.tv)).setTextColor(color);
    }

    private void setDayText(String text) {
        ((HeadwayTextView) findCachedView(R.id.tv)).setText(text);
    }

    private void setProgress(float progress) {
        ((HeadwayProgressView) findCachedView(R.id.pv)).setViewProgress(progress);
    }

    private void setShowIndicator(boolean value) {
        Extensions.setVisible(findCachedView(R.id.view_day_indicator), value, 0, 2);
    }

    // Looks up child views by id once and keeps them for later calls.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null lookup result is stored but still fails this check on the next call, so a missing
        // id is searched again each time.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void bindDay(int currentDay, float progress) {
        // Sunday counts as the last day of the week
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar numbers SUNDAY as 1 and SATURDAY as 7; moving Sunday to 8 orders Monday (2)
        // through Sunday (8). So if today is Monday, a Sunday tile gives 8 > 2 and is treated as
        // coming.
        if (today == Calendar.SUNDAY) today = 8;

        int day = currentDay;
        if (day == Calendar.SUNDAY) day = 8;

        int dayRes;
        // A full day (progress 100 or more) gets the light text color. Otherwise future days get
        // dark text, and today or past days get green-blue.
        if (progress >= 100) {
            dayRes = R.color.text_light;
        } else {
            dayRes = (day > today) ? R.color.text_dark : R.color.green_blue;
        }

        setProgress(progress);
        setComingDay(day > today);
        // The label uses the unadjusted Calendar constant, which is the numbering
        // getDayOfWeekString expects.
        setDayText(android.text.format.DateUtils.getDayOfWeekString(currentDay,
                android.text.format.DateUtils.LENGTH_SHORTEST));
        setDayColor(ViewExtensions.getColor(this, dayRes));
        setShowIndicator(day == today);
    }

}
