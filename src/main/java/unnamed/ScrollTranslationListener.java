/*
 * Draw listener that reports changes in a ScrollView's translation to a callback. On every draw
 * pass it compares the view's current translation with the last values held in two FloatHolders.
 * Only when either axis differs does it call the callback with the new X and Y and then record
 * them. The kind byte decides which callback type the Function2 is cast to, while the logic is the
 * same for both.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import kotlin.jvm.functions.Function2;

public final class ScrollTranslationListener implements ViewTreeObserver.OnDrawListener {
    public final byte kind;
    public final Function2 callback;
    public final ScrollView scrollView;
    /**
     * Holders for the last translation reported; they may be shared with the code that created
     * this listener.
     */
    public final FloatHolder translationXRef;
    public final FloatHolder translationYRef;

    public ScrollTranslationListener(FloatHolder translationXRef, ScrollView scrollView, FloatHolder translationYRef, 
            Function2 callback, byte kind) {
        this.kind = kind;
        this.translationXRef = translationXRef;
        this.scrollView = scrollView;
        this.translationYRef = translationYRef;
        this.callback = callback;
    }

    @Override
    public final void onDraw() {
        switch(this.kind) {
            case 0: {
                // Kind 0 requires the callback to be a ScrollOffsetCallback, otherwise the cast
                // throws a ClassCastException.
                ScrollOffsetCallback listener = (ScrollOffsetCallback)this.callback;
                FloatHolder translationXRef = this.translationXRef;
                FloatHolder translationYRef = this.translationYRef;
                // Example: cached values are (0, 0) and the view sits at (0, 12.5), so the
                // callback receives (0, 12.5) and the cache becomes (0, 12.5); the next draw at
                // the same place calls nothing.
                if(translationXRef.value != this.scrollView.getTranslationX() || translationYRef.value != this.scrollView.getTranslationY()) {
                    listener.invoke(this.scrollView.getTranslationX(), this.scrollView.getTranslationY());
                    // The cache is read again from the view after the callback, so a move the
                    // callback itself makes is recorded and does not trigger a second call.
                    translationXRef.value = this.scrollView.getTranslationX();
                    translationYRef.value = this.scrollView.getTranslationY();
                    return;
                }

                return;
            }
            default: {
                // Any other kind requires a ScrollOffsetHandler instead.
                ScrollOffsetHandler listener = (ScrollOffsetHandler)this.callback;
                FloatHolder translationXRef = this.translationXRef;
                FloatHolder translationYRef = this.translationYRef;
                if(translationXRef.value != this.scrollView.getTranslationX() || translationYRef.value != this.scrollView.getTranslationY()) {
                    listener.invoke(this.scrollView.getTranslationX(), this.scrollView.getTranslationY());
                    translationXRef.value = this.scrollView.getTranslationX();
                    translationYRef.value = this.scrollView.getTranslationY();
                    return;
                }
            }
        }
    }
}
