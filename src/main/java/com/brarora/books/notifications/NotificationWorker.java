package com.brarora.books.notifications;

import android.content.Context;
import android.content.Intent;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;
import androidx.work.f_2;
import androidx.work.l_2;
import androidx.work.p;
import androidx.work.q;

import com.common.utils.time.TimeOfDay;
import com.brarora.analytics.AnalyticsDispatcher;
import com.brarora.books.HeadwayContext;
import com.brarora.books.analytics.events.notification.NotificationShownEvent;
import com.brarora.books.presentation.controllers.splash.SplashActivity;
import com.brarora.books.presentation.screens.home.HomeScreen;
import com.brarora.data.ContentManager;
import com.miretra.books.R;

import i.d.u;

import j.a0.d.j_2;
import j.a0.d.m_2;
import j.a0.d.r;
import j.d0.g_2;
import j.h_2;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class NotificationWorker {

    private final p workManager;

    public NotificationWorker(p workManager) {
        j_2.b(workManager, "workManager");
        this.workManager = workManager;
    }

    public final void enqueuePeriodicWork() {
        // The work is registered under the class's simple name, so renaming RepeatWorker changes
        // the name.
        String tag = RepeatWorker.class.getSimpleName();
        f_2 existingPolicy = f_2.KEEP;
        // Runs every 30 minutes; the time-window check in showRepeatNotification limits when
        // anything is shown.
        q build = new l_2.a(
                RepeatWorker.class, 30L, TimeUnit.MINUTES)
                .a();
        j_2.a(build, "PeriodicWorkRequest\n    …TES)\n            .build()");
        l_2 work = (l_2) build;
        workManager.a(tag, existingPolicy, work);
    }

    public static final class RepeatWorker extends RxWorker implements m.a.c.c_2 {

        /**
         * One reference per lazy property: 0 analytic, 1 contentManager, 2 prefStore. The getters
         * read by index, so the order must match.
         */
        static final g_2[] propertyRefs;
        private final j.g_2 analyticsLazy;
        private final j.g_2 contentManagerLazy;
        private final j.g_2 prefStoreLazy;

        static {
            g_2[] refs = new g_2[3];
            m_2 analyticRef = new m_2(r.a(RepeatWorker.class),
                    "analytic", "getAnalytic()Lcom/brarora/analytics/AnalyticsDispatcher;");
            r.a(analyticRef);
            refs[0] = analyticRef;
            m_2 contentManagerRef = new m_2(r.a(RepeatWorker.class),
                    "contentManager", "getContentManager()Lcom/brarora/data/ContentManager;");
            r.a(contentManagerRef);
            refs[1] = contentManagerRef;
            m_2 prefStoreRef = new m_2(r.a(RepeatWorker.class),
                    "prefStore", "getPrefStore()Lcom/brarora/books/notifications/NotificationPrefStore;");
            r.a(prefStoreRef);
            refs[2] = prefStoreRef;
            propertyRefs = refs;
        }

        public RepeatWorker(Context context,
                            WorkerParameters params) {
            super(context, params);
            j_2.b(context, "context");
            j_2.b(params, "params");

            // Nothing is resolved here; each dependency is looked up from the scope on first
            // getValue.
            m.a.c.m.a scope = a().b();
            this.analyticsLazy = h_2.a(new AnalyticsDispatcherFactory(scope, null, null));
            scope = a().b();
            this.contentManagerLazy = h_2.a(new ContentManagerFactory(scope, null, null));
            scope = a().b();
            this.prefStoreLazy = h_2.a(new PrefStoreFactory(scope, null, null));
        }

        @Override
        public m.a.c.a a() {
            return m.a.c.c_2.a.a(this);
        }

        @Override
        public u<ListenableWorker.a> m() {
            // show the repeat notification when any book is due
            u<ListenableWorker.a> work = getContentManager2().toRepeat().c()
                    .d(HasDueBooksFilter.instance)
                    .c(new i.d.c0.e_2<Boolean>() {
                        @Override
                        public final void a(Boolean repeat) {
                            j_2.a(repeat, "it");
                            if (repeat) {
                                RepeatWorker.this.showRepeatNotification();
                            }
                        }
                    })
                    .d(SuccessResultMapper.instance)
                    .f(RetryResultMapper.instance);
            j_2.a(work, "contentManager.toRepeat(…Return { Result.retry() }");
            return work;
        }

        private final AnalyticsDispatcher getAnalytic2() {
            j.g_2 lazy = analyticsLazy;
            // The property reference is read but not used; the lazy returns the same instance on
            // every call.
            g_2 property = propertyRefs[0];
            return (AnalyticsDispatcher) lazy.getValue();
        }

        private final ContentManager getContentManager2() {
            j.g_2 lazy = contentManagerLazy;
            g_2 property = propertyRefs[1];
            return (ContentManager) lazy.getValue();
        }

        private final NotificationPrefStore getPrefStore2() {
            j.g_2 lazy = prefStoreLazy;
            g_2 property = propertyRefs[2];
            return (NotificationPrefStore) lazy.getValue();
        }

        private final void showRepeatNotification() {
            // between 7:30 and 10:00
            Date currentTime = TimeOfDay.now();
            Date startTime = TimeOfDay.at("7:30");
            Date finishTime = TimeOfDay.at("10:00");

            // Both bounds are exclusive, so at exactly 7:30 or 10:00 nothing is shown.
            boolean useTime = startTime.before(currentTime) && finishTime.after(currentTime);
            if (useTime && !getPrefStore2().isShown(NotificationType.REPEAT)) {
                // mark notification shown
                getPrefStore2().markShown(NotificationType.REPEAT);

                // track analytics
                getAnalytic2().track(new NotificationShownEvent(
                        NotificationType.REPEAT.name()));

                // build and show the notification
                String title = b().getString(R.string.notification_repeat_title);
                String text = b().getString(R.string.notification_repeat_text);

                Intent intent = new Intent(b(), SplashActivity.class);
                // CLEAR_TASK only takes effect together with NEW_TASK; both are needed to start
                // the splash in a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // These extra keys are plain string literals and must match the keys read where
                // the intent is received.
                intent.putExtra("home_Screen", HomeScreen.TO_REPEAT);

                intent.putExtra("push_data",
                        PushDataMapper.toExtra(PushDataMapper.map(NotificationType.REPEAT)));
                intent.putExtra("context", HeadwayContext.PUSH.getValue());

                Context appContext = b();
                j_2.a(appContext, "applicationContext");
                j_2.a((Object) title, "title");
                j_2.a((Object) text, "text");
                NotificationPublisher.show(appContext, title, text, null, intent);
            }
        }
    }
}
