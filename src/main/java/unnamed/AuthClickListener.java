/*
 * Routes taps from three sign-in surfaces to their actions, chosen by a byte code fixed at
 * construction. Each constructor sets exactly one of screen, authScreen and section and leaves the
 * other two null. onClick checks section first, then authScreen, and otherwise treats the listener
 * as bound to the email login screen. On that screen, code 2 checks the email pattern and a
 * password of at least eight characters, and shows an error on each field that fails. Only when
 * both checks pass does it hand the credentials to the view model and drop keyboard focus.
 */
package unnamed;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.miretra.books.R;
import feature.activity.personal.section.Auth;
import feature.authorization.login_email.LoginEmailViewModel;

public final class AuthClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; its meaning depends on which constructor set the target, and
     * any code outside the listed ones falls to that target's default branch.
     */
    public final byte action;
    public final LoginEmailFragment screen;
    public final AuthFragment authScreen;
    public final Auth section;

    /**
     * Email login screen: 0 goes back, 1 posts the NoOpHolder event, 2 validates and logs in, and
     * any other value posts the DismissHolder event.
     */
    public AuthClickListener(LoginEmailFragment loginEmailFragment, byte b) {
        this.action = b;
        this.screen = loginEmailFragment;
        this.authScreen = null;
        this.section = null;
    }

    /** The auth screen's buttons: 0 close, 1 Google, 2 Apple, 3 email. */
    public AuthClickListener(AuthFragment authFragment, byte b) {
        this.action = b;
        this.screen = null;
        this.authScreen = authFragment;
        this.section = null;
    }

    /** The profile's sign-in section: 0 Apple, 1 email, 2 SSO, 3 Google; each calls the section's handler. */
    public AuthClickListener(Auth auth, byte b) {
        this.action = b;
        this.screen = null;
        this.authScreen = null;
        this.section = auth;
    }

    @Override
    public final void onClick(View view) {
        // Section takes priority over the other targets. A handler getter may return null, so a
        // tap on a button with no handler set does nothing. Codes above 3 also reach the Google
        // handler through default.
        if (this.section != null) {
            kotlin.jvm.functions.Function0<kotlin.Unit> handler;
            switch (this.action) {
                case 0:
                    handler = this.section.getOnAppleClick();
                    break;
                case 1:
                    handler = this.section.getOnEmailClick();
                    break;
                case 2:
                    handler = this.section.getOnSsoClick();
                    break;
                default:
                    handler = this.section.getOnGoogleClick();
                    break;
            }
            if (handler != null) {
                handler.invoke();
            }
            return;
        }
        // Any code of 3 or more, not only 3, opens the email login destination.
        if (this.authScreen != null) {
            switch (this.action) {
                case 0:
                    AuthNavigation.back(this.authScreen);
                    return;
                case 1:
                    this.authScreen.startProviderSignIn("GOOGLE");
                    return;
                case 2:
                    this.authScreen.startProviderSignIn("APPLE");
                    return;
                default:
                    AuthNavigation.open(this.authScreen, AuthNavigation.INSTANCE.loginEmail());
                    return;
            }
        }
        // Reached only when both other targets are null, which holds only for listeners built with
        // the first constructor.
        LoginEmailFragment loginEmailFragment = this.screen;
        switch (this.action) {
            case 0:
                loginEmailFragment.onBackPressed();
                return;
            case 1:
                LoginEmailViewModel presenter = loginEmailFragment.getPresenter();
                presenter.getClass();
                presenter.postEvent(presenter.baseContext, NoOpHolder.INSTANCE);
                return;
            case 2:
                boolean emailValid = Patterns.EMAIL_ADDRESS.matcher(loginEmailFragment.getEmailEditText().getText().toString()).matches();
                kotlin.Lazy<EditText> viewProperty = loginEmailFragment.passwordEditText;
                boolean passwordValid = viewProperty.getValue().getText().toString().length() >= 8;
                // Focus is cleared from both fields whether or not the input passes.
                loginEmailFragment.getEmailEditText().clearFocus();
                viewProperty.getValue().clearFocus();
                // Both checks run on their own, so invalid email and password errors can show
                // together; a field that passes loses the error of an earlier try.
                loginEmailFragment.emailLayout.getValue().setError(emailValid ? null : loginEmailFragment.getString(R.string.auth_email_email_error));
                loginEmailFragment.passwordLayout.getValue().setError(passwordValid ? null : loginEmailFragment.getString(R.string.auth_email_pass_error));
                if (emailValid && passwordValid) {
                    LoginEmailViewModel presenter2 = loginEmailFragment.getPresenter();
                    // The credentials are read again from the fields for the login call.
                    String string = loginEmailFragment.getEmailEditText().getText().toString();
                    String string2 = viewProperty.getValue().getText().toString();
                    presenter2.getClass();
                    presenter2.login(string, string2);
                    // After login is requested, both fields go through KeyboardFocus with false as
                    // the flag, password field first.
                    KeyboardFocus.clearFocusAndUpdateInsets(viewProperty.getValue(), false);
                    KeyboardFocus.clearFocusAndUpdateInsets(loginEmailFragment.getEmailEditText(), false);
                    return;
                }
                return;
            default:
                // Codes 3 and above post the event with the view model's own baseContext.
                LoginEmailViewModel presenter3 = loginEmailFragment.getPresenter();
                presenter3.postEvent(presenter3.baseContext, DismissHolder.INSTANCE);
                return;
        }
    }
}
