/*
 * Routes platform window insets through the dispatcher. Raw insets are wrapped for the view and
 * dispatched, and the dispatcher's result is converted back to platform WindowInsets for the
 * framework.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final InsetsDispatcher dispatcher;

    public WindowInsetsListener(View view, InsetsDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        InsetsCompat compat = InsetsCompat.wrap(view, insets);
        InsetsCompat processed = this.dispatcher.dispatch(view, compat);
        return processed.toWindowInsets();
    }
}
