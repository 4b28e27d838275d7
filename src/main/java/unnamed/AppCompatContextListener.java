package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Runs when the activity gets its context. AppCompatActivity's own listener, added first by its
 * constructor, already installs the delegate's view factory and creates the delegate with the
 * state saved under "androidx:appcompat"; doing either twice would install a second factory, so
 * this listener leaves that to it.
 */
public final class AppCompatContextListener implements OnContextAvailableListener {
    public final AppCompatActivity activity;

    public AppCompatContextListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
    }
}
