/*
 * Undoes one registration chosen by the kind byte, casting target and argument to the pair of
 * types that kind expects. Kind 0 tears down a dispatcher registration. Kinds 1 and 4 through 7
 * remove an entry from a registry, state map, lifecycle or list. Kind 2 removes a tagged fragment
 * and kind 3 detaches a player listener. Any other value releases a view's inset callbacks once
 * its attach count reaches zero.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import android.view.View;

import app.rive.RiveFileSource;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

public final class DisposableAction implements DisposeCallback {
	/**
	 * Selects the branch in dispose; if target or argument is not of the type that branch expects,
	 * its cast throws ClassCastException.
	 */
	public final byte kind;
	public final Object target;
	public final Object argument;

	public DisposableAction(Object target, Object argument, byte kind) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void dispose() {
		byte kind = this.kind;
		Object argument = this.argument;
		Object target = this.target;
		switch(kind) {
			case 0:
				DispatcherPair pair = (DispatcherPair)target;
				DispatcherRegistration registration = (DispatcherRegistration)argument;
				// Whichever dispatcher the pair holds decides the teardown, and the navigation
				// dispatcher is checked first.
				if (pair.navigationDispatcher != null) {
					registration.handle.cancel();
				} else if (pair.backPressedDispatcher != null) {
					registration.callback.remove();
				} else {
					CoroutineErrors.raise("Unreachable");
				}

				return;
			case 1:
				ObserverOwner owner = (ObserverOwner)target;
				RegisteredObserver observer = (RegisteredObserver)argument;
				owner.registry.unregister(observer);
				return;
			case 2:
				FragmentManager navigation = (FragmentManager)target;
				BaseFragment fragment = navigation.findFragmentByTag((String)argument);
				if (fragment != null) {
					try {
						// Removal is only attempted while the manager's state is not saved, and
						// any exception from the transaction is caught so it does not leave
						// dispose.
						if (!navigation.isStateSaved()) {
							RemovalTransaction transaction = new RemovalTransaction(navigation);
							transaction.remove(fragment);
							transaction.commit();
						}
					} catch (Exception ignored) {
					}
				}
				break;
			case 3:
				PlayerListener listener = (PlayerListener)target;
				// Either side may be null, in which case nothing is detached.
				if (listener != null) {
					PlayerControl player = (PlayerControl)argument;
					if (player != null) {
						player.removeListener(listener);
					}
				}
				break;
			case 4:
				((SnapshotStateMap)target).remove((RiveFileSource)argument);
				break;
			case 5:
				((LocalContext)target).getLifecycle().removeObserver((LifecycleEventHandler)argument);
				break;
			case 6:
				((ConfigurationListeners)target).listeners.remove((Function1)argument);
				break;
			case 7:
				HostState host = (HostState)target;
				host.entries.remove((HostEntry)argument);
				break;
			default:
				ViewAttachTracker tracker = (ViewAttachTracker)target;
				View view = (View)argument;
				// The count is shared by every attachment of the tracker, so only the dispose that
				// brings it to zero (for example 2, then 1, then 0) clears the inset animation
				// callback, the apply-insets listener and the attach listener.
				if (--tracker.attachCount == 0) {
					// Touches the registry so its class is initialized before the listeners are cleared
					WeakHashMap weakViews = ViewTagRegistry.weakViews;
					InsetsAnimationCompat.setCallback(view, null);
					ApplyInsetsCompat.setListener(view, null);
					view.removeOnAttachStateChangeListener(tracker.attachListener);
				}
		}

	}
}
