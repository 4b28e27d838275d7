/*
 * A horizontal row that inflates a layout holding read and listen buttons and sends their clicks
 * to replaceable callbacks. Construction inflates the layout, stores no-op callbacks in the fields
 * and then reads one boolean attribute that picks which read control shows. The constructor
 * assigns the callback fields directly, so no click listener is attached until setReadClickAction
 * or setListenClickAction runs. Child views are reached only through the four lazy fields, so
 * anything that reads them must run after the inflate call.
 */
package project.widget.reader_start_buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.miretra.books.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.FunctionClickListener;
import unnamed.LazyFactory;
import unnamed.LazyFlag;
import unnamed.ReaderStartButtonsAttrs;
import unnamed.ReaderStartButtonsViewLookup;

public final class ReaderStartButtons extends LinearLayout {
    public Function0 readClickAction = null;
    public Function0 listenClickAction = null;
    public boolean buttonsEqual = false;
    /**
     * Four lazy lookups for the inflated child views; the byte argument is the only thing that
     * tells them apart, and each getter below casts its result to View.
     */
    public final LazyFlag wrapperReedDefault = LazyFactory.create(new ReaderStartButtonsViewLookup(this, (byte)0));
    public final LazyFlag btnReedDefault = LazyFactory.create(new ReaderStartButtonsViewLookup(this, (byte)1));
    public final LazyFlag btnListen = LazyFactory.create(new ReaderStartButtonsViewLookup(this, (byte)2));
    public final LazyFlag btnReedPrimary = LazyFactory.create(new ReaderStartButtonsViewLookup(this, (byte)3));

    public final Function0<Unit> getReadClickAction() {
        return this.readClickAction;
    }

    public final Function0<Unit> getListenClickAction() {
        return this.listenClickAction;
    }

    private View getWrapperReedDefault() {
        return (View)this.wrapperReedDefault.getValue();
    }

    private View getBtnReedDefault() {
        return (View)this.btnReedDefault.getValue();
    }

    private View getBtnListen() {
        return (View)this.btnListen.getValue();
    }

    private View getBtnReedPrimary() {
        return (View)this.btnReedPrimary.getValue();
    }

    public ReaderStartButtons(Context context, AttributeSet attributes) {

        super(context, attributes);
        // Inflating with this view as the root adds the layout's children here; it has to come
        // before setButtonsEqual below, which reaches those children through the lazy fields.
        inflate(context, R.layout.layout_reader_start_buttons, (ViewGroup)this);
        this.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setOrientation(HORIZONTAL);
        this.readClickAction = (Function0)(() -> Unit.INSTANCE);
        this.listenClickAction = (Function0)(() -> Unit.INSTANCE);
        // Index 0 of the styleable array holds the buttons-equal flag; when the attribute is
        // absent the current field value (false) is kept, so the default read control shows.
        TypedArray a = context.obtainStyledAttributes(attributes, ReaderStartButtonsAttrs.styleable, 0, 0);
        this.setButtonsEqual(a.getBoolean(0, this.buttonsEqual));
        a.recycle();
    }

    public ReaderStartButtons(Context context) {
        this(context, null);
    }

    public final void setReadClickAction(Function0<Unit> value) {
        this.readClickAction = value;
        // Both read buttons get the same callback, so switching visibility with setButtonsEqual
        // needs no rewiring of listeners.
        this.getBtnReedDefault().setOnClickListener((OnClickListener)(new FunctionClickListener(value, (byte)4)));
        this.getBtnReedPrimary().setOnClickListener((OnClickListener)(new FunctionClickListener(value, (byte)5)));
    }

    public final void setListenClickAction(Function0<Unit> value) {
        this.listenClickAction = value;
        this.getBtnListen().setOnClickListener((OnClickListener)(new FunctionClickListener(value, (byte)3)));
    }

    public final void setButtonsEqual(boolean value) {
        this.buttonsEqual = value;
        // Exactly one read view shows: the default wrapper when false,
        // the primary button when true.
        this.getWrapperReedDefault().setVisibility(value ^ true?View.VISIBLE:View.GONE);
        this.getBtnReedPrimary().setVisibility(value?View.VISIBLE:View.GONE);
    }
}
