/*
 * Notifications screen model: the constructor checks its three arguments, seeds one state holder
 * with the current access state and another with a new NotificationBatch, and launches a loading
 * coroutine in the view-model scope. onPause passes the pending batch to a send coroutine in the
 * repository's scope, and onStart sends a screen event.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import project.analytics.events.HeadwayContext;

public final class NotificationsViewModel extends BaseViewModel {
	public final NotificationsRepository notificationsRepository;
	public final StateHolder notificationsState;
	public final StateHolder pendingNotifications;
	public final EventChannel eventSink;

	public NotificationsViewModel(AccessSource accessSource, NotificationsRepository notificationsRepository, EventChannel eventSink) {
		super(HeadwayContext.NOTIFICATIONS, null);

		// Each null argument ends in Intrinsics.throwNpe, which throws, so the throw null line
		// after it is not reached.
		if (accessSource == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		if (notificationsRepository == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		if (eventSink == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		this.notificationsRepository = notificationsRepository;
		this.eventSink = eventSink;

		StateHolder item = new StateHolder();
		this.notificationsState = item;

		NotificationBatch notificationBatch = new NotificationBatch();
		StateHolder stateHolder = new StateHolder(notificationBatch);
		this.pendingNotifications = stateHolder;

		// The access source must be a SubscriptionManager; any other implementation fails this
		// cast with ClassCastException.
		SubscriptionManager subscriptionManager = (SubscriptionManager) accessSource;

		AccountStateFlow accountStateFlow = subscriptionManager.getAccessState();
		Object accountState = accountStateFlow.getValue();
		item.setValue(accountState);

		CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(this), null, null, new LoadNotifications(this, null, (byte) 22), 3);
	}

	@Override
	public final void onPause() {
		super.onPause();

		NotificationBatch readNotifications = (NotificationBatch) this.pendingNotifications.getValue();
		// A null pending batch means nothing is sent on pause.
		if (readNotifications == null) {
			return;
		}

		NotificationsRepositoryImpl notificationsRepository = (NotificationsRepositoryImpl) this.notificationsRepository;

		ScopeHolder scopeHolder = (ScopeHolder) notificationsRepository.scopeHolder;

		CoroutineLauncher.launch$default(scopeHolder.scope, null, null, new SendBatch((byte) 10, null, notificationsRepository, readNotifications), 3);
	}

	@Override
	public final void onStart() {
		EventRecord record = new EventRecord(this.screenName(), (byte) 20);
		this.eventSink.send(record);
	}
}
