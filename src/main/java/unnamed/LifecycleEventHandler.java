/*
 * Lifecycle observer with two behaviours chosen by kind. Kind 0 removes an ObserverEntry from its
 * ObserverRegistry when the event is ON_DESTROY. Any other kind copies the source's current
 * lifecycle state into the target's dispatcher, replacing the state mapped to case 1 of the switch
 * map with RESUMED.
 */
package unnamed;

public final class LifecycleEventHandler implements StateObserver {
	public final byte kind;
	public final Object source;
	public final Object target;
	
	/**
	 * The first argument becomes target and the second becomes source.
	 */
	public LifecycleEventHandler(Object object2, Object object3, byte n) {
		this.kind = n;
		this.target = object2;
		this.source = object3;
	}
	
	@Override
	public final void onStateChanged(LocalContext localContext, StateEvent stateEvent) {
		switch (this.kind) {
			default: {
				var dispatcherHolder = (DispatcherHolder) this.target;
				var localContext2 = (LocalContext) this.source;
				var lifecycleDispatcher = dispatcherHolder.dispatcher;
				var state = localContext2.getLifecycle().getCurrentState();
				switch (DestroyedStateSwitchMap.$SwitchMap$unnamed$nl7[state.ordinal()]) {
					default: {
						break;
					}
					case 1: {
						state = LifecycleState2.RESUMED;
						break;
					}
				}
				lifecycleDispatcher.setTag("setCurrentState");
				lifecycleDispatcher.setState(state);
				return;
			}
			case 0:
		}
		ObserverRegistry observerRegistry = (ObserverRegistry)this.target;
		ObserverEntry observerEntry = (ObserverEntry)this.source;
		observerRegistry.getClass();
		if (stateEvent == StateEvent.ON_DESTROY) {
			observerRegistry.removeObserver(observerEntry);
		}
	}
}
