/*
 * Sends a restore request for an email through AuthManager and reports the outcome to the view
 * through three holders. The result is observed on the main scheduler. restoreSuccess goes to
 * RxExtensions.bindState, a failure pushes its message to errorMessage, and completion fires
 * restoreCompleted. Both click handlers only close the screen.
 */
package com.brarora.books.presentation.screens.common.authorization.restore_email;

import com.brarora.books.HeadwayContext;
import com.rokit.common.presentations.BaseViewModel;

import io.reactivex.Completable;

import kotlin.Unit;

import lib.auth.manager.AuthManager;
import lib.common.core.extensions.RxExtensions;
import lib.common.core.livedata.EventData;
import lib.common.core.livedata.StateData;
import lib.common.core.schedulers.RxSchedulers;

/**
 * View model for the "restore email" screen.
 */
public final class RestoreEmailViewModel extends BaseViewModel {

    private final AuthManager authManager;
    private final RxSchedulers rxSchedulers;

    private final StateData<Boolean> restoreSuccess = new StateData<>();
    private final EventData<String> errorMessage = new EventData<>();

    // notifies the view that the restore request has completed
    private final EventData<Object> restoreCompleted = new EventData<>();

    public RestoreEmailViewModel(AuthManager authManager, RxSchedulers rxSchedulers) {
        super(HeadwayContext.AUTH_EMAIL);
        this.authManager = authManager;
        this.rxSchedulers = rxSchedulers;
    }

    public final StateData<Boolean> getRestoreSuccess() {
        return restoreSuccess;
    }

    public final EventData<String> getErrorMessage() {
        return errorMessage;
    }

    public final EventData<Object> getRestoreCompleted() {
        return restoreCompleted;
    }

    /**
     * Neither click handler sends a request; both only call close().
     */
    public final void onRestoreClick() {
        close();
    }

    public final void onRetryClick() {
        close();
    }

    public final boolean sendRestoreEmail(String email) {
        // Observing on the main scheduler makes the later error and completion updates run there.
        Completable request = authManager.restoreByEmail(email).observeOn(rxSchedulers.main());
        // On failure, errorMessage receives e.getMessage(), which may be null.
        Completable tracked = RxExtensions.bindState(request, restoreSuccess)
                .doOnError(e -> update(getErrorMessage(), e.getMessage()));
        // The callback returns Unit.INSTANCE because it is a Kotlin function; addSubscription's
        // boolean is returned to the caller.
        return addSubscription(RxExtensions.subscribeOnComplete(tracked, () -> {
            update(getRestoreCompleted(), new Object());
            return Unit.INSTANCE;
        }));
    }
}
