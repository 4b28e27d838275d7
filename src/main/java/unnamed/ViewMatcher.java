/*
 * Predicate over an Android View: matches returns true when the view qualifies.
 */
package unnamed;

import android.view.View;

public interface ViewMatcher {
   boolean matches(View view);
}
