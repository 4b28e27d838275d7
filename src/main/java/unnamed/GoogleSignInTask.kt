/*
 * Signs in with a Google ID token through the view model's use case and logs start, failure and
 * success analytics events; failures are also posted to the view model's auth errors.
 */
package unnamed

internal class GoogleSignInTask(
    private val viewModel: AuthViewModel,
    private val idToken: String,
    private val entryPoint: EntryPoint,
) {
    suspend fun signIn() {
        val source = viewModel.source
        val analytics = viewModel.analytics
        val provider = AuthProvider.GOOGLE
        analytics.log(AuthStartedEvent(source, provider, null, 0))

        val result = (viewModel.signInUseCase as SignInUseCaseImpl).signIn(GoogleCredential(idToken))
        // Both failure handlers get the same throwable and run in order: the analytics event
        // first, then the posted error.
        result.onFailure { analytics.log(AuthFailedEvent(source, provider, it.message, null)) }
        result.onFailure { viewModel.authErrors.post(AuthError(provider, it.message)) }
        result.onSuccess { analytics.log(AuthSucceededEvent(source, provider, it.eventData, null)) }
        result.onSuccess {
            // Sign-ins started from the infographics entry point are linked to the new user.
            if (entryPoint == EntryPoint.INFOGRAPHICS) {
                (viewModel.infographicsRepository as InfographicsRepositoryImpl).attachUser(it.userId)
            }
        }
    }
}
