/*
 * Base for text transforms that run an optional function over a CharSequence together with a
 * Context.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public abstract class TextFormatter implements CharSequenceTransform {
    public final Function2 transform;

    public final CharSequence format(Context context, CharSequence source) {
        // Falls back to the source text when there is no function or when the function returns
        // null.
        CharSequence invoke = this.transform != null ? (CharSequence)this.transform.invoke(context, source) : null;
        return invoke != null ? invoke : source;
    }

    public TextFormatter(Function2 transform) {
        super();
        this.transform = transform;
    }
}
