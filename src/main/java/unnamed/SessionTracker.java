/*
 * On construction it copies counters from two older preference files into app_session, but only if
 * neither counter key exists yet there. It then records first_launch_at when that key is missing.
 * onStart increments count_session, and isNewUser reads count_main_screen. The clock is lazy, so
 * the install time is looked up only when an existing user has no first_launch_at yet.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps the session counters of the "app_session" file. Observing the process lifecycle, it counts
 * a session each time the app comes to the foreground.
 */
public final class SessionTracker implements AppPreferencesHolder, DefaultLifecycleObserver {
   public final Context appContext;
   public final SharedPreferences sessionPrefs;
   public final LazyValue clock;

   public SessionTracker(Context context) {
      context.getClass();
      this.appContext = context.getApplicationContext();
      this.sessionPrefs = this.appContext.getSharedPreferences("app_session", Context.MODE_PRIVATE);
      this.clock = LazyFactory.create(new SessionLazyInit(this, (byte)0));
      // Carry over counters kept in the older preference files.
      if (!this.sessionPrefs.contains("count_session") && !this.sessionPrefs.contains("count_main_screen")) {
         int launchCount = this.appContext.getSharedPreferences("SessionsCounter", Context.MODE_PRIVATE).getInt("launch_count", 0);
         int homeCount = this.appContext.getSharedPreferences("session_store", Context.MODE_PRIVATE).getInt("home_count", 0);
         // Nothing is written when both old values are 0, so a fresh install leaves app_session
         // without the counter keys.
         if (launchCount != 0 || homeCount != 0) {
            this.sessionPrefs.edit().putInt("count_session", launchCount).putInt("count_main_screen", homeCount).apply();
         }
      }

      if (this.sessionPrefs.contains("first_launch_at")) {
         return;
      }

      // When both counters are 0 or below, the user is treated as new and the current time is
      // stored. Otherwise, for example with count_session carried over as 3, the install time from
      // the lazily created DataSource is stored as the first launch.
      long firstLaunchAt = this.sessionPrefs.getInt("count_session", 0) <= 0 && this.sessionPrefs.getInt("count_main_screen", 0) <= 0
              ? System.currentTimeMillis()
              : ((DataSource)this.clock.getValue()).getInstallTime();
      this.sessionPrefs.edit().putLong("first_launch_at", firstLaunchAt).apply();
   }

   @Override
   public void onStart(LifecycleOwner owner) {
      // The count is read and rewritten in a single edit; apply writes it to disk asynchronously.
      this.sessionPrefs.edit().putInt("count_session", this.sessionPrefs.getInt("count_session", 0) + 1).apply();
   }

   public final boolean isNewUser() {
      // A user counts as new until count_main_screen reaches 2: values 0 and 1 give true, 2 gives
      // false. Nothing in this class increments that key.
      return this.sessionPrefs.getInt("count_main_screen", 0) < 2;
   }
}
