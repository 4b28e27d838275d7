/*
 * Auth API call with two behaviours picked by mode. Mode 0 exchanges the held refresh token at the
 * backend's /token endpoint, and any other mode signs in anonymously. runRequest installs a
 * TaskResultCallback and sends the request. deliverResult later passes the token response to the
 * TokenListener and completes the task with either a token result or a ResponseParcel holding the
 * user.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenTask extends AuthApiCall {
    public final byte mode;
    public final String refreshToken;

    public TokenTask(String token, byte type) {
        // Mode 1 passes 2 to the base constructor and every other mode passes 1. Mode 1 also
        // accepts a null token, while other modes reject one through NullChecker.
        super(type == 1 ? 2 : 1);
        this.mode = type;
        switch (type) {
            case 1:
                this.refreshToken = token;
                return;
            default:
                NullChecker.checkNotNull(token, "refresh token cannot be null");
                this.refreshToken = token;
                return;
        }
    }

    @Override
    public final String getTokenMethodName() {
        // Only mode 0 reports getAccessToken. Mode 1 and any other value report signInAnonymously,
        // which matches the branches of runRequest and deliverResult.
        switch (this.mode) {
            case 0:
                return "getAccessToken";
            default:
                return "signInAnonymously";
        }
    }

    @Override
    public final void runRequest(TaskCompletionSource taskCompletionSource, AuthApiClient client) {
        switch (this.mode) {
            case 0: {
                this.callback = new TaskResultCallback(this, taskCompletionSource, (byte) 12);
                client.getClass();
                String token = this.refreshToken;
                // The token is checked non-empty before the request is built, and appContext must
                // be non-null for the ResultListener.
                NullChecker.checkNotEmpty(token);
                AppContext appContext = this.appContext;
                NullChecker.checkNotNull(appContext);
                AuthBackend backend = client.backend;
                ResultListener listener = new ResultListener(appContext, AuthApiClient.sharedState);
                NullChecker.checkNotEmpty(token);
                TokenRequest request = new TokenRequest(token);
                AuthService service = (AuthService) backend.service;
                TokenCallback tokenCallback = new TokenCallback(backend, listener);
                EndpointClient endpoint = (TokenEndpoint) service.endpoint;
                // The URL is built from the /token path and the service's API key. A fresh
                // TokenResponse and the endpoint's executor are passed along with the request and
                // callback.
                RestCalls.send(endpoint.buildUrl("/token", (String) service.apiKey), request, tokenCallback, new TokenResponse(), (RequestExecutor) endpoint.executor);
                return;
            }
            default: {
                this.callback = new TaskResultCallback(this, taskCompletionSource, (byte) 12);
                client.getClass();
                AppContext appContext = this.appContext;
                NullChecker.checkNotNull(appContext);
                AuthBackend backend = client.backend;
                ResultListener listener = new ResultListener(appContext, AuthApiClient.sharedState);
                // The stored token, which may be null in mode 1, is copied into the sign-up
                // request.
                SignUpRequest request = new SignUpRequest();
                request.token = this.refreshToken;
                ((AuthService) backend.service).signInAnonymously(request, new BackendCallback(backend, listener, (byte) 3));
                return;
            }
        }
    }

    @Override
    public final void deliverResult() {
        switch (this.mode) {
            case 0:
                // When the response carries no refresh token, the one that was sent is put into
                // it, so the listener receives a response holding a refresh token.
                if (TextUtils.isEmpty(this.tokenResponse.refreshToken)) {
                    TokenResponse response = this.tokenResponse;
                    String token = this.refreshToken;
                    response.getClass();
                    NullChecker.checkNotEmpty(token);
                    response.refreshToken = token;
                }
                ((TokenListener) this.listener).onTokenRefreshed(this.tokenResponse, this.user);
                // The task completes with a result built from the access token, after the listener
                // has been told.
                complete(TokenResultFactory.createTokenResult(this.tokenResponse.accessToken));
                return;
            default: {
                // A new user is built from the account info and tenant name and given to both the
                // listener and the completed task.
                AuthUser newUser = BoundaryPair.createUser(this.accountInfo, this.tenantName);
                ((TokenListener) this.listener).onTokenRefreshed(this.tokenResponse, newUser);
                complete(new ResponseParcel(newUser));
                return;
            }
        }
    }
}
