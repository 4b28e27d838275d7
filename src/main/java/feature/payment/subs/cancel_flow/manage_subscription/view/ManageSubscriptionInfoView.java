/*
 * Shows one horizontal row with a title text and a value text, both first taken from XML
 * attributes, plus a divider drawn as the view's foreground. The constructor sets up three lazily
 * produced value colors and a lazily produced divider, inflates the row layout and then applies
 * the attributes. setValueColor maps a small integer state to one of the three colors. The text
 * setters and getters pass straight to and from the two TextViews, so those views hold the only
 * copy of the content.
 */
package feature.payment.subs.cancel_flow.manage_subscription.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miretra.books.R;

import unnamed.DensityUtils;
import unnamed.DividerInitializer;
import unnamed.Lazies;
import unnamed.LazyFlag;
import unnamed.PlanViewAttrs;
import unnamed.ValueColorInitializer;

public final class ManageSubscriptionInfoView extends LinearLayout {
    public static final int DEFAULT_STATE = 0;

    public final TextView titleView;

    public final TextView valueView;

    public final LazyFlag divider$delegate;

    public final LazyFlag colorDefault$delegate;

    public final LazyFlag colorGreen$delegate;

    public final LazyFlag colorRed$delegate;

    public ManageSubscriptionInfoView(Context context) {
        this(context, null);
    }

    public ManageSubscriptionInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // The color delegates are created before inflating so that setValueColor at the end of the
        // constructor can already resolve them. The byte picks which color each initializer
        // yields.
        colorDefault$delegate = Lazies.lazy(new ValueColorInitializer(this, (byte) 0));
        colorGreen$delegate = Lazies.lazy(new ValueColorInitializer(this, (byte) 1));
        colorRed$delegate = Lazies.lazy(new ValueColorInitializer(this, (byte) 2));
        inflate(context, R.layout.layout_manage_subscription_info, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setPadding(0, DensityUtils.dp(12), 0, DensityUtils.dp(12));
        titleView = (TextView) findViewById(R.id.tv_info_title);
        valueView = (TextView) findViewById(R.id.tv_info_value);
        // The divider delegate must exist before getDivider is called below, so it is assigned
        // ahead of reading the attributes.
        divider$delegate = Lazies.lazy(new DividerInitializer(context, (byte) 9));
        // Attribute indexes used here are 0 for the title text, 1 for the value text and 2 for the
        // color state read further down.
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, PlanViewAttrs.attrs, 0, 0);
        // A missing attribute gives null here, which TextView shows as empty text.
        titleView.setText(obtainStyledAttributes.getText(0));
        valueView.setText(obtainStyledAttributes.getText(1));
        // The divider is shown by default, and setDividerVisible(false) removes it.
        setForeground(getDivider());
        obtainStyledAttributes.recycle();

        // A second TypedArray is obtained because the first one has already been recycled. The
        // state defaults to DEFAULT_STATE, which is 0 and selects the default color.
        TypedArray obtainStyledAttributes2 = getContext().obtainStyledAttributes(attributeSet, PlanViewAttrs.attrs, 0, 0);
        setValueColor(obtainStyledAttributes2.getInt(2, DEFAULT_STATE));
        obtainStyledAttributes2.recycle();
    }

    private final int getColorDefault() {
        return ((Number) colorDefault$delegate.getValue()).intValue();
    }

    private final int getColorGreen() {
        return ((Number) colorGreen$delegate.getValue()).intValue();
    }

    private final int getColorRed() {
        return ((Number) colorRed$delegate.getValue()).intValue();
    }

    public final Drawable getDivider() {
        return (Drawable) divider$delegate.getValue();
    }

    public final void setDividerVisible(boolean visible) {
        setForeground(visible ? getDivider() : null);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final String getTitle() {
        return titleView.getText().toString();
    }

    public final void setValue(String value) {
        valueView.setText(value);
    }

    public final String getValue() {
        return valueView.getText().toString();
    }

    /**
     * State 1 gives green and 2 gives red. Every other value, such as 0 or 7, gives the default
     * color. Only the chosen color's delegate is read.
     */
    public final void setValueColor(int i) {
        int colorDefault;
        if (i != 1) {
            if (i != 2) {
                colorDefault = getColorDefault();
            } else {
                colorDefault = getColorRed();
            }
        } else {
            colorDefault = getColorGreen();
        }
        valueView.setTextColor(colorDefault);
    }
}
