/*
 * Produces a character sequence from a given Android context on demand.
 */
package unnamed;

import android.content.Context;

public interface CharSequenceTransform {

    CharSequence transform(Context context);
}
