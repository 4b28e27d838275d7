/*
 * The per-view table that ViewCompat-style helpers keep (a view's animator, its cached state),
 * weakly keyed so a view that is gone drops its entry, and accessibility setters through
 * ViewCompat. The names are the spellings callers use for the one table.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewCompatHolder {
    public static final WeakHashMap viewMap = new WeakHashMap();
    public static final WeakHashMap viewCache = viewMap;
    public static final WeakHashMap tags = viewMap;
    public static final WeakHashMap tagMap = viewMap;

    private ViewCompatHolder() {
    }

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    public static void setPaneTitle(View view, CharSequence title) {
        ViewCompat.setAccessibilityPaneTitle(view, title);
    }
}
