/*
 * Applies a typeface to the wrapped text view through one of two helpers. Mode 0 uses
 * TypefaceHelperA and any other mode uses TypefaceHelperB. The view is cast to that helper's type,
 * so a view of another type throws ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceApplier implements TextConsumer {
    public final byte mode;
    public final TextView textView;

    public TypefaceApplier(TextView view, byte mode) {
        this.mode = mode;
        this.textView = view;
    }

    @Override
    public final void accept(Object obj) {
        byte mode = this.mode;
        TextView textView = this.textView;
        switch (mode) {
            case 0:
                TypefaceHelperA.apply((TypefaceHelperA) textView, (Typeface) obj);
                return;
            default:
                TypefaceHelperB.apply((TypefaceHelperB) textView, (Typeface) obj);
                return;
        }
    }
}
