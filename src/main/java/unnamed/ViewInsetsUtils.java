/*
 * Builds an insets wrapper from a view's root window insets, filling in the root view and its
 * bounds, then completing it; returns null when the view reports no root insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsUtils {

    public static BaseInput applyRootInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        BaseInput compat = BaseInput.of(null, rootWindowInsets);
        InsetsImpl impl = compat.impl;
        impl.setRootWindowInsets(compat);
        View rootView = view.getRootView();
        impl.copyRootViewBounds(rootView);
        impl.setRootView(rootView);
        impl.complete();
        return compat;
    }
}
