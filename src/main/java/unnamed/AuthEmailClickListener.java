/*
 * Handles clicks on an email sign-in screen, with action choosing the behaviour: 0 goes back, 1
 * validates the fields and starts sign-in, and any other value emits a reset event to the view
 * model. Validation marks every failing field with its own error before deciding, so both problems
 * show at once.
 */
package unnamed;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.miretra.books.R;

public final class AuthEmailClickListener implements View.OnClickListener {

    public final byte action;
    public final AuthEmailFragment fragment;

    public AuthEmailClickListener(AuthEmailFragment fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AuthEmailFragment frag = this.fragment;
        switch (this.action) {
            case 0:
                frag.navigateBack();
                return;
            case 1:
                AuthViewModel viewModel;
                boolean hasValidEmail = Patterns.EMAIL_ADDRESS.matcher(frag.emailInput().getText().toString()).matches();
                // A password counts as valid at eight characters or more, so seven characters
                // fail.
                boolean hasValidPassword = ((EditText) frag.passwordInput.getValue()).getText().toString().length() >= 8;
                frag.emailInput().clearFocus();
                ((EditText) frag.passwordInput.getValue()).clearFocus();
                if (!hasValidEmail) {
                    ((InputLayout) frag.emailLayout.getValue()).setError(frag.t(R.string.auth_email_email_error));
                }
                if (!hasValidPassword) {
                    ((InputLayout) frag.passwordLayout.getValue()).setError(frag.t(R.string.auth_email_pass_error));
                }
                // Sign-in starts only when both checks pass; errors set above are not cleared on
                // this path.
                if (hasValidEmail && hasValidPassword) {
                    viewModel = frag.viewModel();
                    String email = frag.emailInput().getText().toString();
                    String password = ((EditText) frag.passwordInput.getValue()).getText().toString();
                    viewModel.getClass();
                    email.getClass();
                    password.getClass();
                    // Launches the sign-in coroutine in the view model's scope, so its lifetime
                    // follows the view model rather than this click.
                    CoroutineBuilders.launch(
                            CoroutineUtils.viewModelScope(viewModel),
                            null,
                            null,
                            new SignInCoroutine(viewModel, email, password, null, (byte) 9),
                            3
                    );
                    // The keyboard is hidden only after validation passed and sign-in was
                    // launched.
                    UiUtils.hideSoftInput((EditText) frag.passwordInput.getValue(), false);
                    UiUtils.hideSoftInput(frag.emailInput(), false);
                }
                return;
            // Every action other than 0 and 1 lands here.
            default:
                viewModel = frag.viewModel();
                viewModel.getClass();
                ResetAction resetAction = ResetAction.instance;
                viewModel.emit(viewModel.events, resetAction);
        }
    }
}
