/*
 * Renders one day of a goal streak as a circular progress ring, a one-letter weekday label and an
 * indicator view. The constructor reads progress, active-day and weekday values from XML
 * attributes and passes them through the same setters used at run time. setProgress picks ring
 * visibility and colours from progress and activeDay, and setActiveDay reapplies it, so either
 * order of setting leaves consistent colours. setWeekdayNumber and setLocale both end in
 * updateWeekdayLabel, which needs locale to be assigned first.
 */
package feature.streak.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miretra.books.R;

import java.text.DateFormatSymbols;
import java.util.Locale;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import unnamed.LazyValue;
import unnamed.ThemeAttrs;
import unnamed.LazyFactory;
import unnamed.DayGoalInitializer;
import unnamed.Preconditions;
import unnamed.ImageFormats;

public final class DayGoalView extends FrameLayout {

    public final int accentOrangeColor;
    public boolean activeDay;
    public final int onPrimaryColor;
    public final int onSurfaceDisabledColor;
    /**
     * Delegate for one of the four child views; each private getter at the bottom reads its
     * delegate through getValue().
     */
    public final LazyValue piProgress$delegate;
    public float progress;
    public final int panelOrangeBorderColor;
    public final LazyValue tvWeekday$delegate;
    public final LazyValue viewIndicator$delegate;
    public final LazyValue viewProgressFull$delegate;
    public Locale locale;
    /**
     * Calendar-style weekday index into DateFormatSymbols.getShortWeekdays(); -1 means no label is
     * set.
     */
    public int weekdayNumber;

    public DayGoalView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.layout_day_goal_view, this);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Each delegate gets its own DayGoalInitializer with this view as owner, told apart by the
        // byte selectors 0 to 3.
        this.piProgress$delegate = LazyFactory.create((
                new DayGoalInitializer(
                        this,
                        (byte) 0)));
        this.viewProgressFull$delegate = LazyFactory.create((
                new DayGoalInitializer(
                        this,
                        (byte) 1)));
        this.tvWeekday$delegate = LazyFactory.create((
                new DayGoalInitializer(
                        this,
                        (byte) 2)));
        this.viewIndicator$delegate = LazyFactory.create((
                new DayGoalInitializer(
                        this,
                        (byte) 3)));

        // Colours are read here, before the attribute setters below run, because setProgress
        // applies them to the ring and the label.
        this.accentOrangeColor = ImageFormats.getThemeColor(this, R.attr.colorAccentOrange);
        this.panelOrangeBorderColor = ImageFormats.getThemeColor(this, R.attr.colorPanelOrangeBorder);
        this.onPrimaryColor = ImageFormats.getThemeColor(this, R.attr.colorOnPrimary);
        this.onSurfaceDisabledColor = ImageFormats.getThemeColor(this, R.attr.colorOnSurfaceDisabled);

        Locale currentLocale = Locale.getDefault();

        // getClass() throws NullPointerException on null, so locale is non-null before
        // updateWeekdayLabel can use it.
        currentLocale.getClass();
        this.locale = currentLocale;
        // With -1, updateWeekdayLabel does nothing until a weekday is set.
        this.weekdayNumber = -1;

        // Going by the setters that use them, index 0 holds progress, index 1 the active-day flag
        // and index 2 the weekday.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeAttrs.attrs, 0, 0);

        // setProgress runs before setActiveDay, which calls setProgress again, so the final track
        // and label colours reflect the XML active-day value.
        this.setProgress(typedArray.getFloat(0, 0.0F));
        this.setWeekdayNumber(typedArray.getInt(2, -1));
        this.setActiveDay(typedArray.getBoolean(1, false));

        // The TypedArray must be recycled after the last read and must not be read afterwards.
        typedArray.recycle();
    }

    public static final int DEFAULT_VALUE = 0;

    public DayGoalView(Context context) {
        this(context, null);
    }

    /**
     * Shows the first character of the locale's short weekday name. getShortWeekdays() has an
     * empty entry at index 0 and names at 1 (Sunday) to 7 (Saturday). Example: Locale.US with
     * weekdayNumber 2 gives "Mon", shown as "M". Index 0 reaches the empty-name failure, and
     * values above 7 or below -1 throw ArrayIndexOutOfBoundsException.
     */
    public final void updateWeekdayLabel() {
        if (this.weekdayNumber != -1) {
            TextView tvWeekday = this.getTvWeekday();
            DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(this.locale);

            String dayName = dateFormatSymbols.getShortWeekdays()[this.weekdayNumber];

            dayName.getClass();

            if (dayName.length() != 0) {
                tvWeekday.setText(String.valueOf(dayName.charAt(0)));
            } else {
                Preconditions.fail("Char sequence is empty.");
            }
        }
    }


    public final Locale getLocale() {
        return this.locale;
    }

    /**
     * Requires a non-null locale, since getClass() throws on null, and refreshes the label.
     */
    public final void setLocale(Locale value) {
        value.getClass();
        this.locale = value;
        this.updateWeekdayLabel();
    }

    public final float getProgress() {
        return this.progress;
    }

    /**
     * The ring gets the value truncated to int, so 99.7 shows as 99. At or below 0 the ring shows
     * with a track colour chosen by activeDay. Between 0 and 100 it shows with the orange track.
     * At 100 or above the ring hides and the full-progress view shows. NaN matches no band, so
     * visibility and colours stay as they were.
     */
    public final void setProgress(float value) {
        this.progress = value;
        this.getPiProgress().setProgress((int) this.progress);
        if (value <= 0.0F) {
            this.getPiProgress().setVisibility(VISIBLE);
            this.getViewProgressFull().setVisibility(GONE);
            if (this.activeDay) {
                this.getPiProgress().setTrackColor(this.panelOrangeBorderColor);
                this.getTvWeekday().setTextColor(this.accentOrangeColor);
            } else {
                this.getPiProgress().setTrackColor(this.onSurfaceDisabledColor);
                this.getTvWeekday().setTextColor(this.onSurfaceDisabledColor);
            }

        } else if (value < (float) 100) {
            this.getPiProgress().setVisibility(VISIBLE);
            this.getPiProgress().setTrackColor(this.panelOrangeBorderColor);
            this.getViewProgressFull().setVisibility(GONE);
            this.getTvWeekday().setTextColor(this.accentOrangeColor);

        } else if (value >= (float) 100) {
            this.getPiProgress().setVisibility(GONE);
            this.getViewProgressFull().setVisibility(VISIBLE);
            this.getTvWeekday().setTextColor(this.onPrimaryColor);
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps the indicator's space. setProgress reruns because the zero
     * band's colours depend on activeDay.
     */
    public final void setActiveDay(boolean value) {
        this.activeDay = value;
        this.getViewIndicator().setVisibility(this.activeDay ? VISIBLE : INVISIBLE);
        this.setProgress(this.progress);
    }

    public final int getWeekdayNumber() {
        return this.weekdayNumber;
    }

    public final void setWeekdayNumber(int value) {
        this.weekdayNumber = value;
        this.updateWeekdayLabel();
    }


    /**
     * Each getter null-checks the delegate's value through getClass(), which throws
     * NullPointerException, then casts it to the expected view type.
     */
    private CircularProgressIndicator getPiProgress() {
        Object value = this.piProgress$delegate.getValue();

        value.getClass();
        return (CircularProgressIndicator) value;
    }

    private View getViewProgressFull() {
        Object value = this.viewProgressFull$delegate.getValue();

        value.getClass();
        return (View) value;
    }

    private TextView getTvWeekday() {
        Object value = this.tvWeekday$delegate.getValue();

        value.getClass();
        return (TextView) value;
    }

    private View getViewIndicator() {
        Object value = this.viewIndicator$delegate.getValue();

        value.getClass();
        return (View) value;
    }
}
