/*
 * Listens for draw passes and reports a scroll view's translation to a callback only when it
 * changed. On each draw it compares the current X and Y translation with the last reported values
 * held in the two float refs. If either differs, it invokes the callback with the new pair and
 * then stores that pair. Every kind value follows the same path.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import kotlin.jvm.functions.Function2;

public final class TranslationChangeListener implements ViewTreeObserver.OnDrawListener {
     public final FloatRef startX;
     public final byte kind;
     public final ScrollView scrollView;
     public final Function2 onChange;
     public final FloatRef startY;

    @Override
    public final void onDraw() {
        // The cast runs on every draw, even when nothing changed, so a callback of another type
        // throws here.
        TranslationCallback callback = (TranslationCallback) onChange;
        switch (kind) {
            default:
                // Floats are compared exactly, so a NaN translation counts as changed on every
                // draw. The refs are updated only after the callback has returned.
                if (startX.value != scrollView.getTranslationX() || startY.value != scrollView.getTranslationY()) {
                    callback.invoke(scrollView.getTranslationX(), scrollView.getTranslationY());
                    startX.value = scrollView.getTranslationX();
                    startY.value = scrollView.getTranslationY();
                }
                return;
            case 0: {
                if (startX.value != scrollView.getTranslationX() || startY.value != scrollView.getTranslationY()) {
                    callback.invoke(scrollView.getTranslationX(), scrollView.getTranslationY());
                    startX.value = scrollView.getTranslationX();
                    startY.value = scrollView.getTranslationY();
                }
                return;
            }
        }
    }

    public TranslationChangeListener(FloatRef startX, ScrollView scrollView, FloatRef startY, Function2 onChange, byte kind) {
        this.kind = kind;
        this.startX = startX;
        this.scrollView = scrollView;
        this.startY = startY;
        this.onChange = onChange;
    }
}
