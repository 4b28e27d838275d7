/*
 * Schedules a unique periodic background job that reads the books due for repetition on each run.
 * When any book is due and the time is inside the morning window, it posts one repeat
 * notification. NotificationWorker enqueues RepeatWorker with WorkManager. RepeatWorker pulls its
 * analytics dispatcher, content manager and notification pref store lazily from the Koin root
 * scope through three factory lambdas. createWork passes the first toRepeat() list through
 * HasDueBooksFilter, calls showRepeatNotification on true, and ends each run as success or, on
 * error, retry. The pref store gates the notification and is written before the notification is
 * posted.
 */
package com.brarora.books.notifications;

import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.RxWorker;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;

import com.common.utils.time.TimeOfDay;
import com.brarora.analytics.AnalyticsDispatcher;
import com.brarora.books.analytics.events.notification.NotificationShownEvent;
import com.brarora.data.ContentManager;
import com.miretra.books.R;
import com.miretra.books.presentation.screens.main.home.HomeScreen;

import app.AppActivity;

import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

import project.analytics.events.HeadwayContext;
import project.entity.system.NotificationType;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class NotificationWorker {

    private final WorkManager workManager;

    public NotificationWorker(WorkManager workManager) {
        // A null WorkManager throws here, so workManager is never null afterwards.
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.workManager = workManager;
    }

    /**
     * Can be called on every start. With KEEP and a fixed unique name, a job already enqueued
     * under the RepeatWorker simple name stays as it is, so its schedule is neither restarted nor
     * duplicated.
     */
    public final void enqueuePeriodicWork() {
        String tag = RepeatWorker.class.getSimpleName();
        ExistingPeriodicWorkPolicy existingPolicy = ExistingPeriodicWorkPolicy.KEEP;
        // 30 minutes is above WorkManager's 15-minute minimum period, so the interval is used as
        // given.
        WorkRequest build = new PeriodicWorkRequest.Builder(
                RepeatWorker.class, 30L, TimeUnit.MINUTES)
                .build();
        Intrinsics.checkNotNullExpressionValue(build, "PeriodicWorkRequest\n    …TES)\n            .build()");
        PeriodicWorkRequest work = (PeriodicWorkRequest) build;
        workManager.enqueueUniquePeriodicWork(tag, existingPolicy, work);
    }

    /**
     * WorkManager builds this worker with only a Context and WorkerParameters, so KoinComponent is
     * how it reaches its other dependencies.
     */
    public static final class RepeatWorker extends RxWorker implements KoinComponent {

        /**
         * References for analytic, contentManager and prefStore at indexes 0, 1 and 2, matching
         * the order the three getters below read them.
         */
        static final KProperty[] propertyRefs;
        private final Lazy analyticsLazy;
        private final Lazy contentManagerLazy;
        private final Lazy prefStoreLazy;

        static {
            KProperty[] refs = new KProperty[3];
            PropertyReference1Impl analyticRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RepeatWorker.class),
                    "analytic", "getAnalytic()Lcom/brarora/analytics/AnalyticsDispatcher;");
            Reflection.property1(analyticRef);
            refs[0] = analyticRef;
            PropertyReference1Impl contentManagerRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RepeatWorker.class),
                    "contentManager", "getContentManager()Lcom/brarora/data/ContentManager;");
            Reflection.property1(contentManagerRef);
            refs[1] = contentManagerRef;
            PropertyReference1Impl prefStoreRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RepeatWorker.class),
                    "prefStore", "getPrefStore()Lcom/brarora/books/notifications/NotificationPrefStore;");
            Reflection.property1(prefStoreRef);
            refs[2] = prefStoreRef;
            propertyRefs = refs;
        }

        public RepeatWorker(Context context,
                            WorkerParameters params) {
            super(context, params);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(params, "params");

            // Each dependency is a Lazy over a factory bound to the root scope, so nothing is
            // resolved until its getter is first called. A run with no due books never resolves
            // the dispatcher or the pref store.
            Scope scope = getKoin().getScopeRegistry().getRootScope();
            this.analyticsLazy = LazyKt.lazy(new AnalyticsDispatcherFactory(scope, null, null));
            scope = getKoin().getScopeRegistry().getRootScope();
            this.contentManagerLazy = LazyKt.lazy(new ContentManagerFactory(scope, null, null));
            scope = getKoin().getScopeRegistry().getRootScope();
            this.prefStoreLazy = LazyKt.lazy(new PrefStoreFactory(scope, null, null));
        }

        @Override
        public Koin getKoin() {
            return KoinComponent.DefaultImpls.getKoin(this);
        }

        /**
         * firstOrError takes only the first list that toRepeat emits, and if the stream completes
         * empty the Single fails and the run ends as retry. An exception thrown in
         * showRepeatNotification inside doOnSuccess also becomes an error, and so a retry. A false
         * result still ends as success.
         */
        @Override
        public Single<ListenableWorker.Result> createWork() {
            // show the repeat notification when any book is due
            Single<ListenableWorker.Result> work = getContentManager2().toRepeat().firstOrError()
                    .map(HasDueBooksFilter.instance)
                    .doOnSuccess(new io.reactivex.functions.Consumer<Boolean>() {
                        @Override
                        public final void accept(Boolean repeat) {
                            Intrinsics.checkNotNullExpressionValue(repeat, "it");
                            // Example: a list holding one book whose toRepeat reports it is time
                            // gives true, so the notification path runs; an empty list gives false
                            // and skips it.
                            if (repeat) {
                                RepeatWorker.this.showRepeatNotification();
                            }
                        }
                    })
                    .map(SuccessResultMapper.instance)
                    .onErrorReturn(RetryResultMapper.instance);
            Intrinsics.checkNotNullExpressionValue(work, "contentManager.toRepeat(…Return { Result.retry() }");
            return work;
        }

        /**
         * Each of the three getters returns the Lazy's value, so the first call resolves the
         * instance from the root scope and later calls get that same instance back.
         */
        private final AnalyticsDispatcher getAnalytic2() {
            Lazy lazy = analyticsLazy;
            KProperty property = propertyRefs[0];
            return (AnalyticsDispatcher) lazy.getValue();
        }

        private final ContentManager getContentManager2() {
            Lazy lazy = contentManagerLazy;
            KProperty property = propertyRefs[1];
            return (ContentManager) lazy.getValue();
        }

        private final NotificationPrefStore getPrefStore2() {
            Lazy lazy = prefStoreLazy;
            KProperty property = propertyRefs[2];
            return (NotificationPrefStore) lazy.getValue();
        }

        /**
         * Shows nothing unless the current time lies strictly inside the window and REPEAT is not
         * yet marked shown in the pref store.
         */
        private final void showRepeatNotification() {
            // between 7:30 and 10:00
            Date currentTime = TimeOfDay.now();
            Date startTime = TimeOfDay.at("7:30");
            Date finishTime = TimeOfDay.at("10:00");

            // The comparisons are strict, so a current time equal to 7:30 or 10:00 gives false. A
            // time between them, such as 8:15, gives true.
            boolean useTime = startTime.before(currentTime) && finishTime.after(currentTime);
            // The mark is written before the tracking and posting, so if a later step throws, the
            // notification is already recorded as shown.
            if (useTime && !getPrefStore2().isShown(NotificationType.REPEAT)) {
                // mark notification shown
                getPrefStore2().markShown(NotificationType.REPEAT);

                // track analytics
                getAnalytic2().track(new NotificationShownEvent(
                        NotificationType.REPEAT.name()));

                // build and show the notification
                String title = getApplicationContext().getString(R.string.notification_repeat_title);
                String text = getApplicationContext().getString(R.string.notification_repeat_text);

                // CLEAR_TASK only takes effect together with NEW_TASK. Together they start
                // AppActivity in a fresh task and clear any existing one.
                Intent intent = new Intent(getApplicationContext(), AppActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The extras tell the opened activity which home screen to show, which push data
                // it came from and that it was entered from a push.
                intent.putExtra("home_Screen", HomeScreen.TO_REPEAT);

                intent.putExtra("push_data",
                        PushDataMapper.toExtra(PushDataMapper.map(NotificationType.REPEAT)));
                intent.putExtra("context", HeadwayContext.PUSH.getValue());

                // These Kotlin null checks throw if the context or either string is null, before
                // anything is posted.
                Context appContext = getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
                Intrinsics.checkNotNullExpressionValue((Object) title, "title");
                Intrinsics.checkNotNullExpressionValue((Object) text, "text");
                NotificationPublisher.show(appContext, title, text, null, intent);
            }
        }
    }
}
