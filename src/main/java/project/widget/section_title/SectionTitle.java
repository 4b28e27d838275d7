/*
 * A header row that inflates a layout with a title, a secondary title, a subtitle and a button,
 * and keeps each text in a field mirrored onto its view. The constructor reads styled attributes
 * and sends each one through its public setter, so an XML attribute and a later setter call behave
 * the same. Each of the three title setters hides its view when the text is null or blank. The
 * button is different: its text never changes its visibility, which only setBtnVisible controls,
 * and its click callback can be cleared with null.
 */
package project.widget.section_title;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import unnamed.FunctionClickListener;
import unnamed.LazyFactory;
import unnamed.LazyFlag;
import unnamed.SectionTitleAttrs;
import unnamed.SectionTitleViewLookup;

public final class SectionTitle extends LinearLayoutCompat {
    public static final int CLASS_FLAGS = 0;
    public CharSequence titleText = null;
    public CharSequence secondaryTitleText = null;
    public CharSequence subtitleText = null;
    public CharSequence btnText = null;
    public boolean btnVisible = false;
    public Function0 btnAction = null;
    public final LazyFlag tvTitle = LazyFactory.create(new SectionTitleViewLookup(this, (byte)0));
    public final LazyFlag tvSecondaryTitle = LazyFactory.create(new SectionTitleViewLookup(this, (byte)1));
    public final LazyFlag tvSubtitle = LazyFactory.create(new SectionTitleViewLookup(this, (byte)2));
    public final LazyFlag btn = LazyFactory.create(new SectionTitleViewLookup(this, (byte)3));

    public final CharSequence getTitleText() {
        return this.titleText;
    }

    public final CharSequence getSecondaryTitleText() {
        return this.secondaryTitleText;
    }

    public final CharSequence getSubtitleText() {
        return this.subtitleText;
    }

    public final CharSequence getBtnText() {
        return this.btnText;
    }

    public final int getTitleMaxLines() {
        return this.getTvTitle().getMaxLines();
    }

    public final Function0<Unit> getBtnAction() {
        return this.btnAction;
    }

    private TextView getTvTitle() {
        return (TextView)this.tvTitle.getValue();
    }

    private TextView getTvSecondaryTitle() {
        return (TextView)this.tvSecondaryTitle.getValue();
    }

    private TextView getTvSubtitle() {
        return (TextView)this.tvSubtitle.getValue();
    }

    private TextView getBtn() {
        return (TextView)this.btn.getValue();
    }

    public SectionTitle(Context context, AttributeSet attributes) {
        super(context, attributes);
        inflate(context, com.miretra.books.R.layout.layout_section_title, (ViewGroup)this);
        this.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 32 dp to pixels with the system display density, so a density of 2.0 gives a
        // minimum height of 64 px.
        int minHeight = (int)(32.0F * Resources.getSystem().getDisplayMetrics().density);
        this.setMinimumHeight(minHeight);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attributes, SectionTitleAttrs.styleable, 0, 0);
        // The indices follow the order of SectionTitleAttrs.styleable: 4 is the title, 2 the
        // secondary title, 3 the subtitle, 0 the button text and 1 the button visibility.
        this.setTitleText(a.getText(4));
        this.setSecondaryTitleText(a.getText(2));
        this.setSubtitleText(a.getText(3));
        this.setBtnText(a.getText(0));
        // The fallback is the field's default of false, so the button stays hidden unless the
        // attribute is set to true.
        this.setBtnVisible(a.getBoolean(1, this.btnVisible));
        a.recycle();
    }

    public SectionTitle(Context context) {
        this(context, null);
    }

    public final void setTitleText(CharSequence value) {
        this.titleText = value;
        this.getTvTitle().setText(value);
        // Null, empty and whitespace-only text all hide the view; for example "  " gives GONE
        // while " a " gives VISIBLE.
        this.getTvTitle().setVisibility(value == null || StringsKt.isBlank(value)?GONE:VISIBLE);
    }

    public final void setSecondaryTitleText(CharSequence value) {
        this.secondaryTitleText = value;
        this.getTvSecondaryTitle().setText(value);
        this.getTvSecondaryTitle().setVisibility(value == null || StringsKt.isBlank(value)?GONE:VISIBLE);
    }

    public final void setSubtitleText(CharSequence value) {
        this.subtitleText = value;
        this.getTvSubtitle().setText(value);
        this.getTvSubtitle().setVisibility(value == null || StringsKt.isBlank(value)?GONE:VISIBLE);
    }

    /**
     * Unlike the three title setters, this one leaves visibility alone, so an empty button text
     * still shows if setBtnVisible(true) was called.
     */
    public final void setBtnText(CharSequence value) {
        this.btnText = value;
        this.getBtn().setText(value);
    }

    /**
     * The value is kept only on the TextView, and getTitleMaxLines reads it back from there rather
     * than from a field.
     */
    public final void setTitleMaxLines(int value) {
        this.getTvTitle().setMaxLines(value);
    }

    public final void setBtnAction(Function0<Unit> value) {
        this.btnAction = value;
        // A null action removes the listener entirely instead of installing a wrapper around null.
        if (value != null) {
            this.getBtn().setOnClickListener((OnClickListener)(new FunctionClickListener(value, (byte)9)));
        } else {
            this.getBtn().setOnClickListener((OnClickListener)null);
        }
    }

    public final void setBtnVisible(boolean value) {
        this.btnVisible = value;
        this.getBtn().setVisibility(value?VISIBLE:GONE);
    }
}
