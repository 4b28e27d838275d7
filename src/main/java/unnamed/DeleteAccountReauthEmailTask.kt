/*
 * Handles the re-authentication email step of account deletion. run posts a view event.
 * sendReauthEmail sets the in-progress flag around the send and posts one analytics event before
 * it. Afterwards it posts a second event that depends on whether the send failed or succeeded.
 */
package unnamed

import project.analytics.events.HeadwayContext

internal class DeleteAccountReauthEmailTask(
    private val request: DeleteAccountRequest,
    private val emailSender: SuspendingExecutor,
    private val eventBus: EventChannel,
) : BaseViewModel(HeadwayContext.DELETE_ACCOUNT_REAUTH_EMAIL, null) {
    val loadingState = BoolState()
    val errorState = ErrorStateHolder()
    val inProgressState = BoolState()

    override fun run() {
        eventBus += ViewEvent(analyticsContext)
    }

    suspend fun sendReauthEmail() {
        inProgressState.set(true)
        eventBus += ShowHelpEvent(analyticsContext)
        // Failures are caught instead of thrown, so inProgressState is cleared after both
        // outcomes.
        runCatching {
            emailSender.execute()
        }.onFailure {
            eventBus += TappedRetryEvent(analyticsContext, it.message)
        }.onSuccess {
            eventBus += ReauthEmailSentEvent(analyticsContext)
            track(analyticsContext, DeleteAccountEvent.SUCCESS)
        }.also {
            if (it.isFailure) errorState.set(null)
        }

        inProgressState.set(false)
    }
}
