/*
 * Kotlin one-argument callback whose byte kind chooses between two jobs. Kind 0 fills in a
 * bottom-sheet settings dialog: theme buttons, a text-size label and minus and plus buttons, all
 * wired to shared mutable holders so that every listener sees the same current value. Other kinds
 * read a Timestamp from a shared holder and forward it, with the Long argument and the stored
 * fields, to ImageComposable.update. The meaning of payload, firstArg, secondArg and callback
 * depends on kind.
 */
package unnamed;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class DialogSettingsAction implements Function1 {
    /**
     * Branch selector. 0 sets up the dialog, and any other value forwards to
     * ImageComposable.update.
     */
    public final byte kind;
    public final Serializable payload;
    /**
     * In kind 0 this is the starting text scale; in other kinds it is passed on to
     * ImageComposable.update unchanged.
     */
    public final float scale;
    public final Object firstArg;
    public final Object secondArg;
    public final Function1 callback;

    public DialogSettingsAction(Serializable payload, float scale, Object firstArg, Object secondArg, Function1 callback, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.scale = scale;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Serializable payload = this.payload;
        switch (kind) {
            case 0: {
                Boolean isFullView = (Boolean) payload;
                BookClickFunctionReference themeCallback = (BookClickFunctionReference) firstArg;
                DialogIconSet strings = (DialogIconSet) secondArg;
                BookClickFunctionReference textSizeCallback = (BookClickFunctionReference) this.callback;
                BottomSheetDialog dialog = (BottomSheetDialog) obj;
                DialogUtils.prepareView(dialog, com.miretra.books.R.id.space);
                View autoButton = dialog.findViewById(com.miretra.books.R.id.btn_dialog_summary_configs_theme_auto);
                View darkButton = dialog.findViewById(com.miretra.books.R.id.btn_dialog_summary_configs_theme_dark);
                View lightButton = dialog.findViewById(com.miretra.books.R.id.btn_dialog_summary_configs_theme_light);
                View textSizeWrapper = dialog.findViewById(com.miretra.books.R.id.wrapper_dialog_summary_configs_text_size);
                TextView textView = (TextView) dialog.findViewById(com.miretra.books.R.id.tv_dialog_summary_configs_text_size);
                View minusButton = dialog.findViewById(com.miretra.books.R.id.btn_dialog_summary_configs_text_size_minus);
                View plusButton = dialog.findViewById(com.miretra.books.R.id.btn_dialog_summary_configs_text_size_plus);
                // One shared holder for the theme value, passed to all three button listeners so a
                // click on one can redraw the selection of the others.
                CoroutineState themeRef = new CoroutineState(0);
                themeRef.element = isFullView;
                Navigator.updateThemeSelection(autoButton, themeRef, darkButton, lightButton);
                // Each view may be missing from the layout, so listeners are attached only to the
                // buttons that were found.
                if (autoButton != null) {
                    ThemeOption callback = new ThemeOption(themeRef, (byte) 0);
                    autoButton.setOnClickListener(new ThemeClickListener(callback, themeCallback, themeRef, autoButton, darkButton, lightButton));
                }
                if (darkButton != null) {
                    ThemeOption callback2 = new ThemeOption(themeRef, (byte) 1);
                    darkButton.setOnClickListener(new ThemeClickListener(callback2, themeCallback, themeRef, autoButton, darkButton, lightButton));
                }
                if (lightButton != null) {
                    ThemeOption callback3 = new ThemeOption(themeRef, (byte) 2);
                    lightButton.setOnClickListener(new ThemeClickListener(callback3, themeCallback, themeRef, autoButton, darkButton, lightButton));
                }
                // Shared holder for the current scale, which the minus and plus listeners update
                // and the label reads.
                FloatRef sizeRef = new FloatRef(0);
                sizeRef.element = this.scale;
                if (textView != null) {
                    Paint paint = textView.getPaint();
                    if (paint != null && textSizeWrapper != null) {
                        // Widest label over all selectable sizes, so the wrapper does not resize
                        Iterator iterator = RangeFactory.step(10, new IntRange(50, 150, 1)).iterator();
                        RangeIterator rangeIterator = (RangeIterator) iterator;
                        // An empty range aborts the whole setup through Preconditions.failEmpty
                        // and returns null, not Unit.
                        if (!rangeIterator.hasNext) {
                            Preconditions.failEmpty();
                            return null;
                        }
                        Object[] objArr = new Object[1];
                        IntIterator intIter = (IntIterator) iterator;
                        objArr[0] = Integer.valueOf(intIter.nextInt());
                        String text = strings.formatString(com.miretra.books.R.string.dialog_summary_settings_text_size, objArr);
                        // Widths are rounded up, so the wrapper is never narrower than a measured
                        // label.
                        Integer maxWidth = (int) (float) Math.ceil(paint.measureText(text));
                        while (rangeIterator.hasNext) {
                            String nextText = strings.formatString(com.miretra.books.R.string.dialog_summary_settings_text_size,
                                    intIter.nextInt());
                            Integer textWidth = (int) (float) Math.ceil(paint.measureText(nextText));
                            if (((Comparable) maxWidth).compareTo((Object) textWidth) < 0) {
                                maxWidth = textWidth;
                            }
                        }
                        textSizeWrapper.setMinimumWidth(maxWidth.intValue());
                    }
                }
                if (textView != null) {
                    textView.setText(strings.formatString(com.miretra.books.R.string.dialog_summary_settings_text_size,
                            MathUtils.roundToInt(sizeRef.element * 100.0f)));
                }
                if (minusButton != null) {
                    // Byte 0 and byte 1 set the step for minus and plus. Both share sizeRef, the
                    // label and the strings, so either click updates the same value and text.
                    TextSizeStep callback4 = new TextSizeStep(sizeRef, (byte) 0);
                    minusButton.setOnClickListener(new TextSizeClickListener(callback4, textSizeCallback, sizeRef, textView, strings));
                }
                if (plusButton != null) {
                    TextSizeStep callback5 = new TextSizeStep(sizeRef, (byte) 1);
                    plusButton.setOnClickListener(new TextSizeClickListener(callback5, textSizeCallback, sizeRef, textView, strings));
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineState stateRef = (CoroutineState) payload;
                UpdateEvent event = (UpdateEvent) firstArg;
                UpdateResult result = (UpdateResult) secondArg;
                long longValue = ((Long) obj).longValue();
                Object current = stateRef.element;
                // The holder must already contain a value, because this call throws if it is null.
                current.getClass();
                ImageComposable.update((Timestamp) current, longValue, this.scale, event, result, this.callback);
                return Unit.INSTANCE;
            }
        }
    }
}
