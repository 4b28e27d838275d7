/*
 * One click listener whose kind byte, fixed at construction, picks the action run on the target
 * object. The actions are validating and submitting an email, flipping a disclaimer checkbox,
 * running optional callbacks, closing sheets, toggling password visibility and dispatching a close
 * action. target must have the type that the chosen case casts it to, and any kind above 12 treats
 * it as a SheetFragment.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.miretra.books.R;
import com.talsano.surveys.presentation.widget.MicroDisclaimerView;
import com.talsano.surveys.presentation.widget.MicroSurveyFooter;

import kotlin.jvm.functions.Function0;

import project.widget.SettingsNotificationSwitchView;
import project.widget.TextInputLayout;
import androidx.compose.runtime.MutableState;

public final class ClickHandler3 implements View.OnClickListener {
    public final byte kind;
    public final Object target;

    public ClickHandler3(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                EmailAuthFragment fragment = (EmailAuthFragment) obj;
                ViewModelLazy viewModelLazy = fragment.viewModel;
                ViewLazy emailInput = fragment.emailInput;
                String email = String.valueOf(((TextInputEditText) emailInput.getValue()).getText());
                // Focus is cleared whether or not the address matches; an invalid one only shows
                // the error text and plays error feedback, and nothing is submitted.
                boolean matches = Patterns.EMAIL_ADDRESS.matcher(email).matches();
                ((TextInputEditText) emailInput.getValue()).clearFocus();
                if (!matches) {
                    ((TextInputLayout) fragment.emailLayout.getValue()).setError(fragment.resolveString(R.string.auth_email_email_error));
                    ErrorFeedback.play(fragment.requireHostContext());
                }
                if (matches) {
                    Keyboard.setVisible((TextInputEditText) emailInput.getValue(), false);
                    EmailAuthViewModel viewModel = (EmailAuthViewModel) viewModelLazy.getValue();
                    viewModel.getClass();
                    // store the entered email atomically
                    MutableState emailState = viewModel.email;
                    Object current;
                    do {
                        current = emailState.getValue();
                    } while (!emailState.compareAndSet(current, email));
                    // After the email is stored, the submit task is launched in the view model's
                    // scope, an analytics event is tracked, and an EmailSubmitted action is
                    // dispatched with the view model's screen context.
                    Coroutines.launch(ViewModelScopes.of(viewModel), null, null, new EmailSubmitTask((byte) 28, null, viewModel, email), 3);
                    viewModel.analytics.track(new EmailEvent(viewModel.screenContext, email, (byte) 8));
                    BaseViewModel submitViewModel = (EmailAuthViewModel) viewModelLazy.getValue();
                    submitViewModel.getClass();
                    EmailSubmitted submitted = new EmailSubmitted(email);
                    submitViewModel.dispatch(submitViewModel.screenContext, submitted);
                }
                return;
            }
            case 1: {
                MicroDisclaimerView disclaimerView = (MicroDisclaimerView) obj;
                CompoundButton checkBox = disclaimerView.c;
                // The checkbox is flipped first and the optional listener runs afterwards; with no
                // listener the click only flips the box.
                checkBox.setChecked(!checkBox.isChecked());
                Function0 disclaimerListener = disclaimerView.a;
                if (disclaimerListener != null) {
                    disclaimerListener.invoke();
                }
                return;
            }
            case 2: {
                // A null listener makes this click do nothing.
                Function0 footerListener = ((MicroSurveyFooter) obj).a;
                if (footerListener != null) {
                    footerListener.invoke();
                }
                return;
            }
            case 3: {
                Function0 onClick = ((ActionHolder) obj).onClick;
                if (onClick != null) {
                    onClick.invoke();
                }
                return;
            }
            case 4:
                ((DismissibleSheet) obj).close();
                return;
            case 5: {
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) obj;
                TextView editText = delegate.editText;
                if (editText != null) {
                    // The caret position is read before the transformation method is swapped and
                    // restored afterwards, but only when it is not negative, since -1 means no
                    // selection.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView checkedText = delegate.editText;
                    // masked is true only when the current method is a
                    // PasswordTransformationMethod, so any other method, including none, switches
                    // the field to hidden.
                    boolean masked = checkedText != null && checkedText.getTransformationMethod() instanceof PasswordTransformationMethod;
                    TextView textView = delegate.editText;
                    // toggle between hidden and visible password
                    if (masked) {
                        textView.setTransformationMethod(null);
                    } else {
                        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    // The icon state is refreshed after the masking has changed.
                    delegate.refreshIconState();
                }
                return;
            }
            // Kinds 6 and 7 behave the same, invoking the target ClickAction.
            case 6:
                ((ClickAction) obj).invoke();
                return;
            case 7:
                ((ClickAction) obj).invoke();
                return;
            case 8:
                ((ActionRow) obj).onClick.invoke();
                return;
            case 9:
                SettingsNotificationSwitchView.onToggleClick((SettingsNotificationSwitchView) obj);
                return;
            case 10:
                ((ConfirmSheet) obj).close();
                return;
            case 11:
                ((InfoSheet) obj).close();
                return;
            case 12: {
                // The close goes through the view model, which receives the shared CloseAction
                // instance with its own screen context.
                BaseViewModel screenViewModel = ((ViewModelFragment) obj).getViewModel();
                screenViewModel.getClass();
                CloseAction closeAction = CloseAction.INSTANCE;
                screenViewModel.dispatch(screenViewModel.screenContext, closeAction);
                return;
            }
            // Every kind other than 0 to 12 lands here.
            default:
                ((SheetFragment) obj).onCloseClicked();
                return;
        }
    }
}
