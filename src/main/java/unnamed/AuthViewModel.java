/*
 * Drives a sign-in screen. Its state says whether a sign-in is running and holds the last error.
 * signIn marks the state as loading and subscribes to the auth manager's call. On success it
 * clears loading and posts a completed event; on failure it clears loading and stores the error
 * message. onReset logs a screen view to analytics.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import project.analytics.events.HeadwayContext;

public final class AuthViewModel extends LifecycleAwareComponent {
    public final AuthManager authRepository;
    public final LiveDataHolder<AuthScreenState> loadState;
    public final Analytics eventBus;
    public final EventChannel<Object> commands;

    public AuthViewModel(AuthManager authRepository, Analytics dispatcher2) {
        super(HeadwayContext.AUTH, null);
        this.authRepository = authRepository;
        this.eventBus = dispatcher2;
        // The screen starts with no sign-in running and no error.
        this.loadState = new LiveDataHolder<>(new AuthScreenState(false, null));
        this.commands = new EventChannel<>();
    }

    @Override
    public final void onReset() {
        this.eventBus.log(new ScreenViewEvent(getContext(), (byte) 6));
    }

    /** Whether a sign-in is under way, and the error of the last one. */
    public final LiveDataHolder<AuthScreenState> getState() {
        return loadState;
    }

    /** What a provider's sign-in answered. */
    public final EventChannel<Object> getProviderResult() {
        return commands;
    }

    /** Signs in with what a provider gave: a Google ID token, or Apple's token and its nonce. */
    public final void signIn(Object credential) {
        // For an AuthMessage, its message is used. Any other credential is cast to
        // ProviderCredentials, and only its first value goes on. Any other type throws
        // ClassCastException.
        String token = credential instanceof AuthMessage ? ((AuthMessage) credential).getMessage()
                : ((ProviderCredentials) credential).getFirst();
        // Loading is set before subscribing, so the screen shows progress before the call can
        // answer.
        loadState.setValue(new AuthScreenState(true, null));
        Disposable signIn = authRepository.signInWithGoogle(token).subscribe(
                quizCompleted -> {
                    loadState.setValue(new AuthScreenState(false, null));
                    postEvent(getContext(), SignInCompleted.INSTANCE);
                },
                error -> loadState.setValue(new AuthScreenState(false, AuthErrors.messageOf(error))));
        // The subscription's dispose is handed to addCloseable, tying the pending sign-in to this
        // component's cleanup.
        addCloseable(signIn::dispose);
    }
}
