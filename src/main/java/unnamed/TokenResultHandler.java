/*
 * Converts token responses from different auth endpoints into an AuthToken and hands it to the
 * session manager, or reports errors to the listener. `kind` selects the result type: 0 and 1
 * check an error field first, while 2 and 3 always apply the token. The new-user flag passed on is
 * fixed false for kind 0, taken from the result for kinds 1 and 2, and fixed true otherwise. The
 * handler passes itself to applyToken together with the listener.
 */
package unnamed;

import android.text.TextUtils;

public final class TokenResultHandler implements TokenResultCallback {
    public final byte kind;
    public final AuthResultListener listener;
    public final TokenSessionManager sessionManager;

    public TokenResultHandler(TokenSessionManager sessionManager, AuthResultListener listener, byte kind) {
        this.kind = kind;
        this.sessionManager = sessionManager;
        this.listener = listener;
    }

    @Override
    public final void onResult(TokenResult tokenResult) {
        switch (this.kind) {
            case 0:
                ApiTokenResult apiTokenResult = (ApiTokenResult) tokenResult;
                // TextUtils.isEmpty treats null and empty alike as no error; a real error is
                // reported with its detail and no token is applied.
                if (!TextUtils.isEmpty(apiTokenResult.error)) {
                    this.listener.reportAuthFailure(new AuthError(apiTokenResult.error, apiTokenResult.errorDetail, null));
                    return;
                }
                // The token type is always Bearer, and expiresIn is boxed to Long.
                this.sessionManager.applyToken(new AuthToken(apiTokenResult.sessionToken, apiTokenResult.accessToken, Long.valueOf(apiTokenResult.expiresIn), "Bearer"), null, null, Boolean.FALSE, null, this.listener, this);
                return;
            case 1:
                RefreshTokenResult refreshTokenResult = (RefreshTokenResult) tokenResult;
                if (!TextUtils.isEmpty(refreshTokenResult.error)) {
                    this.listener.reportAuthFailure(new AuthError(refreshTokenResult.error, refreshTokenResult.errorDetail, null));
                    return;
                }
                this.sessionManager.applyToken(new AuthToken(refreshTokenResult.sessionToken, refreshTokenResult.accessToken, Long.valueOf(refreshTokenResult.expiresIn), "Bearer"), null, null, refreshTokenResult.isNewUser, null, this.listener, this);
                return;
            case 2:
                SignInResult signInResult = (SignInResult) tokenResult;
                this.sessionManager.applyToken(new AuthToken(signInResult.sessionToken, signInResult.accessToken, Long.valueOf(signInResult.expiresIn), "Bearer"), null, null, signInResult.isNewUser, null, this.listener, this);
                return;
            default:
                // Every kind above 2 treats the result as a Google sign-in.
                GoogleSignInResult googleSignInResult = (GoogleSignInResult) tokenResult;
                this.sessionManager.applyToken(new AuthToken(googleSignInResult.sessionToken, googleSignInResult.accessToken, Long.valueOf(googleSignInResult.expiresIn), "Bearer"), null, null, Boolean.TRUE, null, this.listener, this);
                return;
        }
    }

    @Override
    public final void onError(String str) {
        // Every kind reports the message the same way, through reportFailure, unlike onResult
        // errors, which use reportAuthFailure.
        byte kind = this.kind;
        AuthResultListener listener = this.listener;
        switch (kind) {
            case 0:
                listener.reportFailure(StatusFactory.fromMessage(str));
                return;
            case 1:
                listener.reportFailure(StatusFactory.fromMessage(str));
                return;
            case 2:
                listener.reportFailure(StatusFactory.fromMessage(str));
                return;
            default:
                listener.reportFailure(StatusFactory.fromMessage(str));
                return;
        }
    }
}
