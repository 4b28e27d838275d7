/*
 * Schedules an hourly background job that sends a push analytics event at most once per day,
 * inside a morning window. scheduleNotifications queues NotificationWorker as unique periodic
 * work. Each run compares the current clock time with 7:30 and 9:00 and reads a stored last-push
 * timestamp. When all checks pass, it stores a new timestamp and dispatches a PushEvent through a
 * dispatcher resolved from Koin's root scope.
 */
package com.brarora.books;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.RxWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.common.core.ext.Dates;
import com.common.core.ext.Safe;
import com.brarora.analytics.AnalyticsDispatcher;
import com.brarora.books.analytics.events.push.PushEvent;

import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class HeadwayWorkManager {
  private final WorkManager workManager;

  public HeadwayWorkManager(WorkManager workManager) {
    this.workManager = workManager;
  }

  // Runs the notification worker every hour, replacing any earlier schedule.
  public final void scheduleNotifications() {
    // The class simple name is also the unique work name, so repeated calls target one periodic
    // job instead of adding more.
    String simpleName = NotificationWorker.class.getSimpleName();
    ExistingPeriodicWorkPolicy policy = ExistingPeriodicWorkPolicy.REPLACE;

    PeriodicWorkRequest request =
        new PeriodicWorkRequest
            .Builder(
                NotificationWorker.class,
                1,
                TimeUnit.HOURS)
            .build();

    workManager.enqueueUniquePeriodicWork(simpleName, policy, request);
  }

  public static final class NotificationWorker extends RxWorker implements KoinComponent {
    private final Lazy analytics$delegate;
    private final SharedPreferences preferences;

    public NotificationWorker(Context context, WorkerParameters params) {
      super(context, params);
      Scope scope = getKoin().getScopeRegistry().getRootScope();
      // Resolution waits until getAnalytics first reads the lazy, so building a worker does not
      // touch the dispatcher binding.
      this.analytics$delegate = LazyKt.lazy(new AnalyticsResolver(scope, null, null));
      // One private preferences file holds last_push_time for both wasPushedToday and
      // recordPushTime.
      this.preferences = context.getSharedPreferences(NotificationWorker.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    private final AnalyticsDispatcher getAnalytics() {
      Lazy lazy = this.analytics$delegate;
      KProperty delegate = delegatedProperties[0];
      return (AnalyticsDispatcher) lazy.getValue();
    }

    private final Date currentTime() {
      Calendar calendar = Calendar.getInstance();
      // Only the hour and minute are kept, so 8:45 becomes "8:45". The parsed Date then falls on
      // the same epoch day as the parsed window bounds and compares by clock time alone.
      String time = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
      return parseTime(time);
    }

    // Falls back to the epoch when the time cannot be parsed.
    private final Date parseTime(String time) {
      return Safe.orDefault(new Date(0), new TimeParser(time));
    }

    private final boolean wasPushedToday() {
      // A missing key reads as 0.
      return Dates.isToday(this.preferences.getLong("last_push_time", 0));
    }

    private final void recordPushTime() {
      SharedPreferences.Editor editor = this.preferences.edit();
      editor.putLong("last_push_time", System.currentTimeMillis());
      // commit writes synchronously, so the timestamp is stored before dispatch is attempted.
      editor.commit();
    }

    @Override
    public Koin getKoin() {
      return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
      // fromCallable runs doWork only on subscription, and an exception there becomes an error
      // Single instead of reaching the mapper.
      Single single =
          Single.fromCallable(
                  new Callable<Unit>() {
                    @Override
                    public Unit call() {
                      doWork();
                      return Unit.INSTANCE;
                    }

                    // At most once a day, between 7:30 and 9:00.
                    public final void doWork() {
                      Date currentTime = currentTime();
                      Date startTime = parseTime("7:30");
                      Date endTime = parseTime("9:00");

                      // Both comparisons are strict, so exactly 7:30 or 9:00 falls outside. At
                      // 8:00 with no push today, the event fires.
                      if (startTime.before(currentTime)
                          && endTime.after(currentTime)
                          && !wasPushedToday()) {
                        // The timestamp is stored first, so the day counts as pushed even if
                        // dispatch then throws.
                        recordPushTime();

                        getAnalytics().dispatch(new PushEvent());
                      }
                    }
                  })
              .map(SuccessMapper.INSTANCE);

      return single;
    }

    static final KProperty[] delegatedProperties =
        new KProperty[]{
          Reflection.property1(
              new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationWorker.class), "analytic", "getAnalytic()Lcom/brarora/analytics/AnalyticsDispatcher;"))
        };
  }
}
