package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's AppCompat activity. Its subclass registers the "androidx:appcompat" saved-state
 * provider itself (AppCompatStateProvider), so the one that AppCompatActivity's constructor
 * registered is taken off first: a key can be registered only once.
 */
public abstract class CompatActivity extends AppCompatActivity {
    public CompatActivity(int contentLayoutId) {
        super(contentLayoutId);
        getSavedStateRegistry().unregisterSavedStateProvider("androidx:appcompat");
    }
}
