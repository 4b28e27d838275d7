/*
 * Routes clicks on email login views either to the fragment or to its LoginEmailViewModel, with
 * the behaviour fixed by a byte given at construction. The validating case checks the email
 * against the platform email pattern and the password length, shows an error per field, and calls
 * login only when both pass.
 */
package unnamed;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.miretra.books.R;
import feature.authorization.login_email.LoginEmailViewModel;

import java.util.regex.Pattern;

/**
 * One listener class serves several EmailOtpFragment views, and action picks the behaviour. Any
 * value other than 0, 1 or 2 posts DismissHolder (the password reset).
 */
public final class EmailOtpClickListener implements View.OnClickListener {
   public final byte action;
   public final EmailOtpFragment fragment;

   public EmailOtpClickListener(EmailOtpFragment fragment, byte action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      EmailOtpFragment fragment = this.fragment;
      switch (this.action) {
         case 0:
            // Action 0 only delegates to the fragment.
            fragment.onPrepare();
            return;
         case 1: {
            LoginEmailViewModel presenter = fragment.getPresenter();
            presenter.getClass();
            // Action 1 posts NoOpHolder to the presenter under its base context.
            presenter.postEvent(presenter.baseContext, NoOpHolder.INSTANCE);
            return;
         }
         case 2: {
            Pattern pattern = Patterns.EMAIL_ADDRESS;
            kotlin.Lazy<EditText> emailInput = fragment.emailInput;
            // The whole field text must match the pattern, so an address with extra text after it
            // fails.
            boolean isValidEmail = pattern.matcher(emailInput.getValue().getText().toString()).matches();
            // Length counts UTF-16 chars only: "1234567" fails and "12345678" passes, with no rule
            // on content.
            boolean isValidPassword = fragment.getPasswordInput().getText().toString().length() >= 8;
            emailInput.getValue().clearFocus();
            fragment.getPasswordInput().clearFocus();
            // Both checks run before either error is set, so both errors can appear at once; a
            // field that passes loses the error of an earlier try.
            fragment.emailLayout.getValue().setError(isValidEmail ? null : fragment.getString(R.string.auth_email_email_error));
            fragment.passwordLayout.getValue().setError(isValidPassword ? null : fragment.getString(R.string.auth_email_pass_error));

            if (isValidEmail && isValidPassword) {
               LoginEmailViewModel presenter = fragment.getPresenter();
               // The text is read from the inputs again rather than reused from the checks; both
               // reads happen within the same click.
               String email = emailInput.getValue().getText().toString();
               String password = fragment.getPasswordInput().getText().toString();
               // These getClass calls throw NullPointerException early if the presenter, email or
               // password is null.
               presenter.getClass();
               email.getClass();
               password.getClass();
               presenter.login(email, password);
               // The inputs lose focus only after login has been requested, the password first;
               // the false argument is passed through unchanged.
               KeyboardFocus.clearFocusAndUpdateInsets(fragment.getPasswordInput(), false);
               KeyboardFocus.clearFocusAndUpdateInsets(emailInput.getValue(), false);
            }
            return;
         }
         default: {
            LoginEmailViewModel presenter = fragment.getPresenter();
            // Unlike action 1, there is no null check on the presenter before posting.
            presenter.postEvent(presenter.baseContext, DismissHolder.INSTANCE);
            return;
         }
      }
   }
}
