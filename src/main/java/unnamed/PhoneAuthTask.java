/*
 * Authentication operation whose type byte selects the flow that getOperationName reports. Types 0
 * and 1 reauthenticate with a phone credential, 2 signs in with a phone number, and any other
 * value links an email credential. execute installs a CompletionBridge and sends the request
 * through AuthApiClient. onRun then builds the user result, checks it when reauthenticating,
 * notifies the listener and succeeds. The email constructor sets type 3.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PhoneAuthTask extends AuthOperation {
	public final byte type;
	public final CredentialBase credential;
	public final String clientAppName;

	public PhoneAuthTask(PhoneCredential authCredential, String clientAppName, byte type) {
		super(2);
		this.type = type;
		// For every type except 2, the credential's enabled flag is cleared before it is stored;
		// sign-in leaves the flag as given.
		if (type != 2) {
			authCredential.enabled = false;
		}
		credential = authCredential;
		this.clientAppName = clientAppName;
	}

	@Override
	public final void onRun() {
		switch (type) {
			case 0: {
				RequestVerificationAgainRequest result = UserFactory.create(app, accountInfo);
				// For reauthentication, the rebuilt profile id must match the current user's,
				// compared ignoring case. On a mismatch it fails with status 17024 and never
				// notifies the listener.
				if (!user.profile.id.equalsIgnoreCase(result.profile.id)) {
					fail(new Status(17024, null, null, null));
					break;
				}
				((ResultListener) listener).onSuccess(tokenResponse, result);
				// Type 0 succeeds with null, while type 1 and the later cases wrap the result in a
				// ResponseParcel.
				succeed(null);
				break;
			}
			case 1: {
				RequestVerificationAgainRequest result = UserFactory.create(app, accountInfo);
				if (!user.profile.id.equalsIgnoreCase(result.profile.id)) {
					fail(new Status(17024, null, null, null));
					break;
				}
				((ResultListener) listener).onSuccess(tokenResponse, result);
				succeed(new ResponseParcel(result));
				break;
			}
			case 2: {
				RequestVerificationAgainRequest result = UserFactory.create(app, accountInfo);
				((ResultListener) listener).onSuccess(tokenResponse, result);
				succeed(new ResponseParcel(result));
				break;
			}
			default: {
                RequestVerificationAgainRequest result = UserFactory.create(app, accountInfo);
                ((ResultListener) listener).onSuccess(tokenResponse, result);
                succeed(new ResponseParcel(result));
				break;
			}
		}
	}

	@Override
	public final void execute(TaskCompletionSource taskCompletionSource, AuthApiClient client) {
		switch (type) {
			case 0: {
				// For every type, completion is assigned before the client is called.
				completion = new CompletionBridge(this, taskCompletionSource, (byte) 12);
				client.sendPhoneCredential((PhoneCredential) credential, clientAppName, callbacks);
				break;
			}
			case 1: {
				completion = new CompletionBridge(this, taskCompletionSource, (byte) 12);
				client.sendPhoneCredential((PhoneCredential) credential, clientAppName, callbacks);
				break;
			}
			case 2: {
				completion = new CompletionBridge(this, taskCompletionSource, (byte) 12);
				client.sendPhoneCredential((PhoneCredential) credential, clientAppName, callbacks);
				break;
			}
			default: {
				completion = new CompletionBridge(this, taskCompletionSource, (byte) 12);
                // The stored credential must be an EmailCredential. Email, password and the owner
                // key must be non-empty and callbacks non-null, or NullChecker fails before
                // anything is sent.
                EmailCredential emailCredential = (EmailCredential) credential;
                String s = emailCredential.email;
                String s2 = emailCredential.password;
                NullChecker.checkNotEmpty(s2);
                String s5 = user.owner.getKey();
                String s6 = user.getToken();
                client.getClass();
                NullChecker.checkNotEmpty(s);
                NullChecker.checkNotEmpty(s2);
                NullChecker.checkNotEmpty(s5);
                NullChecker.checkNotNull(callbacks);
                AuthApi api = client.api;
                VttDecoder callback = new VttDecoder(callbacks, AuthApiClient.sdkVersion);

                NullChecker.checkNotEmpty(s);
                NullChecker.checkNotEmpty(s2);
                NullChecker.checkNotEmpty(s5);
                // The request carries the email, password, the user's token, the client app name,
                // a callback wrapping callbacks with the SDK version, and the api. It is then sent
                // keyed by the owner key.
                LinkEmailRequest request = new LinkEmailRequest();
                request.email = s;
                request.password = s2;
                request.token = s6;
                request.clientAppName = clientAppName;
                request.callback = callback;
                request.api = api;
                api.send(s5, request);
				break;
			}
		}
	}

	@Override
	public final String getOperationName() {
		switch (type) {
			case 0:
				return "reauthenticateWithPhoneCredential";
			case 1:
				return "reauthenticateWithPhoneCredentialWithData";
			case 2:
				return "signInWithPhoneNumber";
			default:
                return "linkEmailAuthCredential";
		}
	}

	/**
	 * Sets type 3 and rejects an empty email or password with the given messages. Unlike the phone
	 * constructor, it never changes an enabled flag.
	 */
	public PhoneAuthTask(EmailCredential email, String clientAppName) {
		super(2);
		type = 3;
		credential = email;
        NullChecker.checkNotEmpty(email.email, "email cannot be null");
        NullChecker.checkNotEmpty(email.password, "password cannot be null");
        this.clientAppName = clientAppName;
	}
}
