/*
 * Fires a RemoteAction's pending intent when its menu item is clicked and returns true. On API 34
 * and above, it sends the intent with ActivityOptions configured by a helper, picking one helper
 * for 36 and up and another for older levels. A cancellation on that path is caught. Below 34 it
 * sends the intent with no options. Any other throwable is rethrown unchecked.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.view.MenuItem;

import java.util.Objects;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener
{
    public final RemoteAction action;

    public RemoteActionClickListener(final RemoteAction action) {
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        try {
            final PendingIntent actionIntent = this.action.getActionIntent();
            int sdk_INT;
            // The SDK level is read once and reused for both version checks.
            if ((sdk_INT = Build.VERSION.SDK_INT) >= 34) {
                try {
                    final ActivityOptions basic = ActivityOptions.makeBasic();
                    if (sdk_INT >= 36) {
                        ActivityOptionsHelper.allowBackgroundStart(basic);
                    }
                    else {
                        ActivityOptionsHelper.allowBackgroundStartLegacy(basic);
                    }
                    actionIntent.send(basic.toBundle());
                }
                catch (final PendingIntent.CanceledException ex) {
                    Objects.toString(actionIntent);
                    ex.toString();
                }
                return true;
            }
            actionIntent.send();
            return true;
        }
        catch (final Throwable thrown) {
            // sneakyThrow lets checked exceptions escape a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
