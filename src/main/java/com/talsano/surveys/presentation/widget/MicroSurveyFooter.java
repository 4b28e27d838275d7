/*
 * A footer with a label, an image and a tappable area whose clicks go to a PoweredByClickListener
 * built with this footer. applyColorScheme picks black or white for both the label text and the
 * image tint, based on the brightness of the scheme's background, and sets the label's font. The
 * onPoweredByClick callback is stored here for callers to set and read.
 */
package com.talsano.surveys.presentation.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.miretra.books.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ColorConfig;
import unnamed.DataMapper;
import unnamed.FontResolver;
import unnamed.PoweredByClickListener;

public final class MicroSurveyFooter extends FrameLayout {
    public Function0 onPoweredByClick;
    public final TextView label;
    public final ImageView image;

    // Bit 2 of defStyleAttr means no attrs were supplied.
    public MicroSurveyFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        // The two-argument constructor passes 4, which keeps attrs. The one-argument constructor
        // passes 6, which drops them.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        // Passing this as the parent attaches the layout and returns this, so the lookups search
        // its new children.
        View root = View.inflate(context, R.layout.layout_micro_powered_by_talsano, this);
        this.label = (TextView) root.findViewById(R.id.layout_micro_powered_by_talsano_label);
        this.image = (ImageView) root.findViewById(R.id.layout_micro_powered_by_talsano_image);
        View clickableArea = root.findViewById(R.id.layout_micro_powered_by_clickable_area);
        clickableArea.setBackground(DataMapper.TYPE_12.createFocusDrawable(context, 0.0F));
        clickableArea.setOnClickListener(new PoweredByClickListener(this, (byte) 2));
    }

    public MicroSurveyFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public MicroSurveyFooter(Context context) {
        this(context, null, 6);
    }

    public final void applyColorScheme(ColorConfig colorConfig) {
        // White (255,255,255) scores 255.0, so content is black. Grey 128 scores 128.0,
        // which is not above 130, so content is white.
        int bgColor = colorConfig.backgroundColor;
        // Dark content on a bright background, light content otherwise.
        boolean isBrightBg = (Color.red(bgColor) * 299 + Color.green(bgColor) * 587 + Color.blue(bgColor) * 114) / 1000.0 > 130.0;
        // Pure red (255,0,0) scores 76.245, which is below 130, so it also gets white content. The
        // weighted sum is formed in int, at most 255000, before the division by 1000.0.
        int contentColor = isBrightBg ? Color.BLACK : Color.WHITE;
        TextView label = this.label;
        label.setTextColor(contentColor);
        // The font is resolved and applied again on every call.
        label.setTypeface(FontResolver.resolve(this.getContext(), R.font.open_sans_regular));
        // SRC_IN replaces the image's colors with contentColor while keeping its alpha, so the
        // icon matches the label.
        this.image.setColorFilter(contentColor, PorterDuff.Mode.SRC_IN);
    }

    public final Function0<Unit> getOnPoweredByClick() {
        return this.onPoweredByClick;
    }

    public final void setOnPoweredByClick(Function0<Unit> onPoweredByClick) {
        this.onPoweredByClick = onPoweredByClick;
    }
}
