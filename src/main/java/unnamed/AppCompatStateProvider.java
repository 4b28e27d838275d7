/*
 * Hands the saved-state registry the AppCompat delegate's state when the activity saves its
 * instance state.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.savedstate.SavedStateRegistry;

/** Saves the AppCompat delegate's state (night mode, action bar) under "androidx:appcompat". */
public final class AppCompatStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final AppCompatActivity activity;

    public AppCompatStateProvider(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        // A fresh bundle each save, so only the delegate's current state is returned.
        Bundle outState = new Bundle();
        this.activity.getDelegate().onSaveInstanceState(outState);
        return outState;
    }
}
