/*
 * Drives the notification-request step. preferences starts with a default NotificationPreferences
 * whose four flags are all false. Each time the screen pauses, the current value is passed to
 * NotificationsRepository.updatePreferences through subscribeAndForget, and resume routes a
 * JourneyNotificationsEvent.
 */
package com.miretra.books.presentation.screens.landing.journey.request_notifications;

import project.analytics.events.HeadwayContext;
import project.entity.user.NotificationPreferences;
import project.presentation.BaseViewModel;

import unnamed.JourneyNotificationsEvent;
import androidx.lifecycle.MutableLiveData;
import unnamed.NotificationsRepository;
import unnamed.Router;
import unnamed.Subscriptions;

public final class JourneyRequestNotificationsViewModel extends BaseViewModel {

    public final NotificationsRepository notificationsRepository;
    public final Router router;

    public final MutableLiveData<NotificationPreferences> preferences;

    public JourneyRequestNotificationsViewModel(NotificationsRepository notificationsRepository, Router router) {
        super(HeadwayContext.JOURNEY_NOTIFICATIONS);
        this.notificationsRepository = notificationsRepository;
        this.router = router;

        preferences = new MutableLiveData<>(new NotificationPreferences(false, false, false, false, 15, null));
    }

    @Override
    public void onPause() {
        super.onPause();

        final NotificationPreferences data = preferences.getValue();
        // This guard means updatePreferences is called only with a real preferences object. The
        // save repeats on every pause, storing whatever value the LiveData holds at that moment.
        if (data == null) return;
        Subscriptions.subscribeAndForget(notificationsRepository.updatePreferences(data));
    }

    @Override
    public void onResume() {
        router.route(new JourneyNotificationsEvent(context));
    }

}
