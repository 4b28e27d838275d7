package unnamed

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.AppActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.OAuthProvider
import kotlinx.coroutines.tasks.await
import project.presentation.BaseViewModel

/** Deletes the signed-in user's account; the user is signed out with it. */
class DeleteUserUseCase(private val authManager: AuthManager) {
    suspend fun delete() {
        checkNotNull(authManager.auth().currentUser).delete().await()
    }
}

/** Signs the user in again with the account's provider, as deleting an account asks first. */
class ReauthenticateByAuthProviderUseCase(private val authManager: AuthManager, private val sessionStore: SessionStore) {
    suspend fun reauthenticate(provider: AuthProvider): Result<Unit> = runCatching {
        val credential = OAuthProvider.newCredentialBuilder(if (provider == AuthProvider.APPLE) "apple.com" else "google.com").build()
        checkNotNull(authManager.auth().currentUser).reauthenticate(credential).await()
        sessionStore.onReauthenticated()
    }
}

/** The remote configuration of the re-authentication with Google or Apple ("re_auth_config_android"). */
data class ReAuthConfig(val enabled: Boolean = false)

/** The delete failed: the re-authentication screen stays, with the error. */
class NavigationEvent(val screen: Any?, val args: Any?)

object ReAuthDeletedEffect

object ReauthEmailDeletedEffect

/** Hands an effect to the view model's screen (its [BaseViewModel.registry]). */
fun BaseViewModel.emitEffect(effect: Any) = registry.send(effect)

fun <T> assignValue(channel: EventChannel<T>, value: T) = channel.send(value)

/** Kind 4: typing clears the confirmation's error. */
class ConfirmationWatcher(private val screen: DeleteAccountFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        (screen.confirmationLayout.value as TextInputLayout).error = null
    }
}

/** Kind 5: the confirmation word typed opens the re-authentication, which deletes; else the error shows. */
class ConfirmClickListener(
    private val screen: DeleteAccountFragment,
    private val word: String,
    private val error: String,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if ((screen.confirmationInput.value as EditText).text.toString() == word) {
            AuthNavigation.open(screen, DeleteAccountScreens.reauth())
        } else {
            (screen.confirmationLayout.value as TextInputLayout).error = error
        }
    }
}

/** Kind 0: the delete state (deleting shows the cover); kind 1: the delete's events. */
class DeleteAccountObserver(private val screen: DeleteAccountFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) screen.deletingWrapper.value.setVisible(value == true)
    }
}

/** The account is deleted: the app starts over, as for a new user. */
fun View.restartApp() {
    context.startActivity(
        Intent(context, AppActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
}
