/*
 * Builds a rounded two-segment toggle with a summary segment and an audio segment. The constructor
 * inflates the segment views, styles the container and resolves the tints once from the theme.
 * setMode then recolours both segments from those stored tints: mode 0 highlights summary, and any
 * other value highlights audio.
 */
package feature.book_reader.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miretra.books.R;

import unnamed.DensityUtils;
import unnamed.DrawableUtils;
import unnamed.ColorResolver;

public final class BookReaderModeSwitch extends LinearLayout {
    /**
     * Assigning this field directly skips the recolouring that setMode does. It starts at 0, but
     * the constructor never calls setMode, so no tint is applied until a caller does.
     */
    public int mode;
    public final View summaryButton;
    public final ImageView summaryIcon;
    public final TextView summaryText;
    public final View audioButton;
    public final ImageView audioIcon;
    public final TextView audioText;
    /**
     * The active segment's background, resolved from colorOnSurfaceDefault, the same attribute
     * idleTint uses.
     */
    public final ColorStateList selectedTint;
    /**
     * Icon and text colour on the active segment, drawn over selectedTint.
     */
    public final ColorStateList inverseTint;
    /**
     * Fully transparent, so the idle segment shows only the container background.
     */
    public final ColorStateList clearTint;
    /**
     * Icon and text colour on the idle segment. It matches selectedTint, so idle labels take the
     * colour of the active background.
     */
    public final ColorStateList idleTint;

    public BookReaderModeSwitch(Context context) {
        this(context, null);
    }

    public BookReaderModeSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Must come before the findViewById calls below, which look up the views this inflation
        // adds.
        inflate(getContext(), R.layout.layout_book_reader_mode_switch, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackground(DrawableUtils.getDrawable(getContext(), R.drawable.rect_corners_fully_rounded));
        // The rounded drawable is tinted with the result of blendColors at ratio 1.0 over the
        // theme's background and default-button colours.
        setBackgroundTintList(ColorStateList.valueOf(ColorResolver.blendColors(1.0f, ColorResolver.resolveColor(this, R.attr.colorBackground), ColorResolver.resolveColor(this, R.attr.colorDefaultButton))));
        // Lets children draw into the 4 dp padding set below instead of being clipped to it.
        setClipToPadding(false);
        setMinimumHeight(DensityUtils.dpToPx(32));
        // The segments sit side by side.
        setOrientation(HORIZONTAL);
        int padding = DensityUtils.dpToPx(4);
        setPadding(padding, padding, padding, padding);
        View summaryButtonView = findViewById(R.id.btn_layout_summary_mode_switch_text);
        this.summaryButton = summaryButtonView;
        View summaryIconView = findViewById(R.id.iv_layout_summary_mode_switch_text);
        this.summaryIcon = (ImageView) summaryIconView;
        View summaryTextView = findViewById(R.id.tv_layout_summary_mode_switch_text);
        this.summaryText = (TextView) summaryTextView;
        View audioButtonView = findViewById(R.id.btn_layout_summary_mode_switch_audio);
        this.audioButton = audioButtonView;
        View audioIconView = findViewById(R.id.iv_layout_summary_mode_switch_audio);
        this.audioIcon = (ImageView) audioIconView;
        View audioTextView = findViewById(R.id.tv_layout_summary_mode_switch_audio);
        this.audioText = (TextView) audioTextView;
        ColorStateList selected = ColorStateList.valueOf(ColorResolver.resolveColor(this, R.attr.colorOnSurfaceDefault));
        this.selectedTint = selected;
        ColorStateList inverse = ColorStateList.valueOf(ColorResolver.resolveColor(this, R.attr.colorOnSurfaceInverse));
        this.inverseTint = inverse;
        ColorStateList clear = ColorStateList.valueOf(0);
        this.clearTint = clear;
        ColorStateList idle = ColorStateList.valueOf(ColorResolver.resolveColor(this, R.attr.colorOnSurfaceDefault));
        this.idleTint = idle;
    }

    public final int getMode() {
        return this.mode;
    }

    /**
     * Every call repaints both segments, so switching modes leaves no stale colours on the
     * previous segment.
     */
    public final void setMode(int mode) {
        this.mode = mode;
        // Only 0 selects summary; 1, -1 or any other value falls through to the audio branch.
        if (mode == 0) {
            this.summaryButton.setBackgroundTintList(this.selectedTint);
            this.summaryIcon.setImageTintList(this.inverseTint);
            this.summaryText.setTextColor(this.inverseTint);
            this.audioButton.setBackgroundTintList(this.clearTint);
            this.audioIcon.setImageTintList(this.idleTint);
            this.audioText.setTextColor(this.idleTint);
            return;
        }
        this.summaryButton.setBackgroundTintList(this.clearTint);
        this.summaryIcon.setImageTintList(this.idleTint);
        this.summaryText.setTextColor(this.idleTint);
        this.audioButton.setBackgroundTintList(this.selectedTint);
        this.audioIcon.setImageTintList(this.inverseTint);
        this.audioText.setTextColor(this.inverseTint);
    }
}
