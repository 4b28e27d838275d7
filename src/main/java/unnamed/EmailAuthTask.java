/*
 * Builds a Firebase auth Task from an email credential and a token, choosing among four operations
 * by the variant byte and the forUser flag. Each path wires an operation to the auth instance's
 * app and hands it to the auth API client, whose execute result is returned. The paths differ in
 * operation kind, in whether a user is attached and in which callback reports the result.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class EmailAuthTask extends AuthTaskBase {

   public final byte variant;
   public final boolean forUser;
   public final AuthUser credential;
   public final EmailCredential emailCredential;
   public final FirebaseAuth auth;

   public EmailAuthTask(
         FirebaseAuth auth, boolean forUser, AuthUser credential, EmailCredential emailCredential, byte variant
   ) {
      super(0);
      this.variant = variant;
      this.forUser = forUser;
      this.credential = credential;
      this.emailCredential = emailCredential;
      this.auth = auth;
   }

   @Override
   public final Task createTask(String token) {
      byte variant = this.variant;
      boolean forUser = this.forUser;
      FirebaseAuth auth = this.auth;
      AuthUser user = this.credential;
      EmailCredential emailCredential = this.emailCredential;
      switch (variant) {
         // With forUser, variant 0 requires a non-null user and runs an EmailOperation of kind 1
         // tied to that user. Without forUser, it runs kind 2 with a SignInResultCallback, no user
         // and no listener.
         case 0: {
            TextUtils.isEmpty(token);
            AppHandle app = auth.a;
            AuthApiClient client = auth.e;
            Task task;
            if (forUser) {
               Preconditions.checkNotNull(user);
               AuthResultCallback callback = new AuthResultCallback(auth, (byte) 0);
               AuthOperation operation = new EmailOperation(emailCredential, token, (byte) 1);
               operation.setApp(app);
               operation.user = user;
               operation.callback = callback;
               operation.setListener(callback);
               task = client.execute(operation);
            } else {
               SignInResultCallback callback = new SignInResultCallback(auth);
               AuthOperation operation = new EmailOperation(emailCredential, token, (byte) 2);
               operation.setApp(app);
               operation.callback = callback;
               task = client.execute(operation);
            }
            return task;
         }
         // Any other variant: with forUser it runs an EmailOperation of kind 0 for the user;
         // without it, it builds a CredentialOperation from the email, password, user id and
         // token.
         default: {
            AppHandle app = auth.a;
            AuthApiClient client = auth.e;
            Task task;
            if (forUser) {
               TextUtils.isEmpty(token);
               AuthResultCallback callback = new AuthResultCallback(auth, (byte) 0);
               AuthOperation operation = new EmailOperation(emailCredential, token, (byte) 0);
               operation.setApp(app);
               operation.user = user;
               operation.callback = callback;
               operation.setListener(callback);
               task = client.execute(operation);
            } else {
               String email = emailCredential.email;
               String password = emailCredential.password;
               TextUtils.isEmpty(token);
               // The password must be non-empty, and user is dereferenced by getId() below, so
               // this path also needs a non-null user.
               Preconditions.checkNotEmpty(password);
               String userId = user.getId();
               AuthResultCallback callback = new AuthResultCallback(auth, (byte) 0);
               AuthOperation operation = new CredentialOperation(email, password, userId, token, (byte) 1);
               operation.setApp(app);
               operation.user = user;
               operation.callback = callback;
               operation.setListener(callback);
               task = client.execute(operation);
            }
            return task;
         }
      }
   }
}
