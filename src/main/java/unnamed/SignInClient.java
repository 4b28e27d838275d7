/*
 * API client for starting a sign-in flow. Each instance draws a random 16-byte nonce when it is
 * built and keeps it as text. beginSignIn copies the caller's request with that nonce added and
 * sends the copy as a remote call. The API descriptor is shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Task;

import java.util.List;

public final class SignInClient extends ApiClientBase {
  public static final ApiDescriptor API = new ApiDescriptor("Auth.Api.Identity.SignIn.API", new ClientBuilderFactory((byte) 5), new MultiRoleDispatcher((byte) 9));

  public final String nonce;

  public SignInClient(final Context context, final SignInOptions options) {
    super(context, SignInClient.API, options, ClientSettings.DEFAULT);
    // 16 random bytes encode to 22 characters with no padding: 128 bits divided into 6-bit
    // characters is 21.3, rounded up.
    final byte[] bytes = new byte[16];
    SignInRandom.GENERATOR.nextBytes(bytes);
    // URL_SAFE | NO_PADDING | NO_WRAP
    this.nonce = Base64.encodeToString(bytes, 11);
  }

  public final Task beginSignIn(final SignInRequest request) {
    final String serverClientId = request.serverClientId;
    // serverClientId is required and is checked before any other field is read. The remaining
    // fields may be whatever the request holds.
    Checks.checkNotNull(serverClientId);
    final String requestNonce = request.nonce;
    final String hostedDomainFilter = request.hostedDomainFilter;
    final boolean requestVerifiedPhoneNumber = request.requestVerifiedPhoneNumber;
    final int theme = request.theme;
    final List options = request.options;
    // The copy puts this client's nonce third and the request's own nonce fourth, and the other
    // fields pass through unchanged. The original request object is not modified here.
    final SignInRequest copy = new SignInRequest(serverClientId, hostedDomainFilter, this.nonce, requestNonce, requestVerifiedPhoneNumber, theme, options);
    final TaskCallBuilder builder = TaskCalls.builder();
    // The call declares the begin-sign-in feature as required.
    builder.features = new ApiFeature[] { IdentityFeatures.BEGIN_SIGN_IN };
    builder.call = new RemoteCall(this, copy, (byte) 6);
    builder.methodKey = 1555;
    // The call is built with the remote call bound to this client and to the copy, and then
    // executed.
    return this.execute(0, builder.build());
  }
}
