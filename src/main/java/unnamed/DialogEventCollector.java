/*
 * Collects Boolean values from a flow and turns each one into UI on the owning SsoLoginFragment.
 * The kind byte picks the reaction: 0 shows an access or no-access dialog, 1 shows or hides the
 * loading view, and any other kind shows the login error dialog. All three dialogs share the
 * dialog_cta_b2b_sso layout and differ only in icon, texts and the primary button action, and
 * every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.view.View;

import com.miretra.books.R;

import kotlin.Unit;

public final class DialogEventCollector
        implements FlowCollector {
   /**
    * Fixed at construction and used only to choose the branch in emit; values other than 0 and 1
    * all lead to the error dialog.
    */
   public final byte kind;
   public final SsoLoginFragment owner;

   public DialogEventCollector(SsoLoginFragment fragment, byte kind) {
       this.kind = kind;
       this.owner = fragment;
   }

   @Override
   public final Object emit(Object value, Continuation2 continuation) {
       switch(kind) {
           case 0: {
               boolean it = (Boolean)value;
               SsoLoginFragment owner = this.owner;
               // True means the account has access: the checked icon is shown and the primary
               // button runs FragmentAction kind 2 on the fragment; false shows the orange
               // question mark and a button bound to DismissAction kind 23.
               if (it) {

                   FragmentAction onPrimaryButtonClicked = new FragmentAction(owner, (byte) 2);
                   CtaDialogBinder binder = new CtaDialogBinder(R.drawable.ic_checked, owner, R.string.b2b_sso_account_with_access, R.string.b2b_sso_account_with_access_cta, onPrimaryButtonClicked);

                   UiHelpers.showPopUpDialog(owner, R.layout.dialog_cta_b2b_sso, binder);
               } else {


                   DismissAction onPrimaryButtonClicked = new DismissAction((byte) 23);
                   CtaDialogBinder binder = new CtaDialogBinder(R.drawable.ic_question_mark_orange, owner, R.string.b2b_sso_account_with_no_access, R.string.b2b_sso_account_with_no_access_cta, onPrimaryButtonClicked);

                   UiHelpers.showPopUpDialog(owner, R.layout.dialog_cta_b2b_sso, binder);
               }

               return Unit.INSTANCE;
           }
           case 1: {
               // VISIBLE for true and GONE for false, so the hidden loading view takes no layout
               // space.
               boolean visible = (Boolean)value;
               ((View)this.owner.loadingView.getValue()).setVisibility(visible ? View.VISIBLE : View.GONE);

               return Unit.INSTANCE;
           }
           // Every value on this path shows the same login error dialog, with the same orange icon
           // and DismissAction kind 23 as the no-access case.
           default:{
               boolean it = (Boolean)value;
               DismissAction onPrimaryButtonClicked = new DismissAction((byte) 23);
               SsoLoginFragment owner = this.owner;

               CtaDialogBinder binder = new CtaDialogBinder(R.drawable.ic_question_mark_orange, owner, R.string.b2b_sso_account_login_error, R.string.b2b_sso_account_login_error_cta, onPrimaryButtonClicked);

               UiHelpers.showPopUpDialog(owner, R.layout.dialog_cta_b2b_sso, binder);
               return Unit.INSTANCE;
           }
       }
   }
}
