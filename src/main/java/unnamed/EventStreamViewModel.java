/*
 * View model whose state is derived from the API client's userStateFlow, transformed and held in
 * the app scope, plus an events field built by r3e.d(0, 8, null, 5).
 */
package unnamed;

public final class EventStreamViewModel extends ClientViewModel implements EventEmitter {
	public final TimeoutPolicyFactory repository;
	public final prc events;
	public final bua state;

	public EventStreamViewModel(ApiClient apiClient, TimeoutPolicyFactory chatRepository, ScopeProvider scopeProvider) {
		super(apiClient);
		apiClient.getClass();
		chatRepository.getClass();
		scopeProvider.getClass();
		this.repository = chatRepository;
		this.events = r3e.d(0, 8, null, 5);
		// The cast requires apiClient to be a FirebaseAuthRepository; any other ApiClient throws
		// ClassCastException.
		FlowWrapper userState = ((FirebaseAuthRepository) apiClient).userStateFlow;
		this.state = ys6.C(k05.b(j73.s(new FlowWrapper(userState, (byte) 6)), new FlowLambda(null, this, (byte) 7)), ((AppScope) scopeProvider).scope, hsc.b);
	}
}
