/*
 * Zero-argument callback whose action is chosen by a byte given at construction. Some codes log a
 * login start with a provider name. Others post a profile event through the host's view model.
 * Code 8 returns a new SignInClient instead of Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginActionInvoker
	implements Function0
{
	public final byte actionType;
	
	public final PersonalProfileFragment host;
	
	public LoginActionInvoker(PersonalProfileFragment host, byte actionType) {
		this.actionType = actionType;
		this.host = host;
	}
	
	@Override
	public final Object invoke() {
		// Default event for codes 3 and 6; it is replaced by the alternative only when the
		// client's switch-table entry is 1.
		Provider2 event = DefaultProfileEvent.INSTANCE;
		AlternativeProfileEvent alternative = AlternativeProfileEvent.INSTANCE;
		
		ProfileViewModel viewModel;
		AuthProvider client;
		LifecycleAwareComponent vm;
		
		switch(actionType) {
			// Codes 0, 1 and 5 all log GOOGLE; codes 2 and 7 log APPLE.
			case 0:
				host.getAnalytics().startLogin("GOOGLE");
				return Unit.INSTANCE;
			case 1:
				host.getAnalytics().startLogin("GOOGLE");
				return Unit.INSTANCE;
			case 2:
				host.getAnalytics().startLogin("APPLE");
				return Unit.INSTANCE;
			case 3:
				viewModel = host.getViewModel();
				client = viewModel.client;
				// The client's ordinal indexes ProfileSwitchMaps; only a table value of 1 selects
				// AlternativeProfileEvent, and any other value keeps DefaultProfileEvent.
				switch(ProfileSwitchMaps.$SwitchMap$unnamed$AuthProvider[client.ordinal()]) {
					case 1:
						event = alternative;
						break;
					default:
						break;
				}
				viewModel.postEvent(viewModel.baseContext, event);
				return Unit.INSTANCE;
			case 4:
				vm = host.getViewModel();
				vm.getClass();
				
				vm.postEvent(vm.baseContext, ProfileActionEvent.INSTANCE);
				return Unit.INSTANCE;
			case 5:
				host.getAnalytics().startLogin("GOOGLE");
				return Unit.INSTANCE;
			case 6:
				viewModel = host.getViewModel();
				client = viewModel.client;

				// Same lookup as code 3, so codes 3 and 6 post the same event for the same client.
				switch(ProfileSwitchMaps.$SwitchMap$unnamed$AuthProvider[client.ordinal()]) {
					case 1:
						event = alternative;
						break;
					default:
						break;
				}
				
				viewModel.postEvent(viewModel.baseContext, event);
				return Unit.INSTANCE;
			case 7:
				host.getAnalytics().startLogin("APPLE");
				return Unit.INSTANCE;
			case 8:
				return new SignInClient(host.requireContext(), host.signInOptions);
			// Any byte outside 0 to 8 posts ProfileFallbackEvent.
			default:
				vm = host.getViewModel();
				vm.getClass();
				vm.postEvent(vm.baseContext, ProfileFallbackEvent.INSTANCE);
				return Unit.INSTANCE;
		}
	}
}
