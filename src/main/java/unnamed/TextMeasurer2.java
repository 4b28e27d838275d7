/*
 * Caches the width and ascent of text drawn with a paint configured from a text appearance. It
 * keeps a weak link to the owning view so it can tell the view when the style changes. Changing
 * the style marks the cache dirty, so the next measure call recomputes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasurer2 {

    public float width = 0.0f;
    public float ascent = 0.0f;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public TextAppearanceSpec textStyle;
    public WeakReference view;
    public final StyleCallback callback = new StyleCallback(this, (byte) 1);
    public boolean dirty = true;

    public TextMeasurer2(TextStateOwner owner) {
        this.view = new WeakReference<>(null);
        this.view = new WeakReference<>(owner);
    }

    /**
     * When the cache is not dirty, the cached width is returned even for different text, so a
     * caller that changes the text must call measureText itself.
     */
    public final float measure(String charSequence) {
        if (this.dirty) {
            measureText(charSequence);
        }
        return this.width;
    }

    public final void measureText(String charSequence) {
        this.width = charSequence == null ? 0.0f : this.paint.measureText((CharSequence) charSequence, 0, charSequence.length());
        // Android reports ascent as a negative value, so the absolute value is kept; null text
        // gives 0 for both width and ascent.
        this.ascent = charSequence == null ? 0.0f : Math.abs(this.paint.getFontMetrics().ascent);
        this.dirty = false;
    }

    public final void setTextStyle(TextAppearanceSpec appearance, Context context) {
        // Assigning the same instance is a no-op. A null appearance clears the style and still
        // notifies the owner, but leaves the paint and the dirty flag unchanged.
        if (this.textStyle != appearance) {
            this.textStyle = appearance;
            if (appearance != null) {
                appearance.applyMeasureState(context, this.paint, this.callback);
                TextStateOwner owner = (TextStateOwner) this.view.get();
                if (owner != null) {
                    this.paint.drawableState = owner.getState();
                }
                appearance.applyDrawState(context, this.paint, this.callback);
                this.dirty = true;
            }
            TextStateOwner currentOwner = (TextStateOwner) this.view.get();
            if (currentOwner != null) {
                currentOwner.onTextSizeChange();
                currentOwner.onStateChange(currentOwner.getState());
            }
        }
    }
}
