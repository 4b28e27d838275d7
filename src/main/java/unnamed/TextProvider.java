/*
 * Resolves a piece of text against a given Android Context.
 */
package unnamed;

import android.content.Context;

public interface TextProvider {
    CharSequence resolveText(Context context);
}
