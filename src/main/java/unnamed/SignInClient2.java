/*
 * Connects to the Google sign-in service; its constructor derives the sign-in options from the
 * given options and the settings' scopes. The options are copied into a builder, or an empty
 * builder is used when none are given. The builder then gets a fresh session id and the extra
 * scopes, and two rules adjust its scope set before it is rebuilt into a new GoogleSignInOptions.
 * The other methods name the service interface and start action and wrap the binder.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * A {@link ClientBase} for the Google sign-in service.
 */
public final class SignInClient2 extends ClientBase {

  public final GoogleSignInOptions options;

  public SignInClient2(Context context, Looper looper,
      ComponentContainer settings, GoogleSignInOptions options,
      ClientRequest connectedListener, ClientRequest connectionFailedListener) {
    super(context, looper, 91, settings, connectedListener, connectionFailedListener);
    SignInOptionsBuilder builder;
    Set<Scope> scopes = (Set<Scope>) settings.scopes;
    if (options != null) {
      builder = new SignInOptionsBuilder();
      builder.scopes = new HashSet<>();
      builder.extensions = new HashMap<>();
      builder.scopes = new HashSet<>(options.b);
      builder.serverAuthRequested = options.e;
      builder.forceCodeForRefreshToken = options.f;
      builder.idTokenRequested = options.d;
      builder.serverClientId = options.g;
      builder.account = options.c;
      builder.hostedDomain = options.i;
      builder.extensions = GoogleSignInOptions.P(options.v);
      builder.logSessionId = options.w;
    } else {
      builder = new SignInOptionsBuilder();
      builder.scopes = new HashSet<>();
      builder.extensions = new HashMap<>();
    }

    // A fresh random session id replaces any copied one.
    byte[] randomBytes = new byte[16];
    SignInRandom.random.nextBytes(randomBytes);
    // Sixteen random bytes are encoded with flags 11 (URL_SAFE, NO_WRAP, NO_PADDING), giving a
    // 22-character id on every construction.
    String sessionId = Base64.encodeToString(randomBytes, 11);
    builder.logSessionId = sessionId;
    // Every scope from the settings is added to the builder's set, where duplicates collapse; the
    // empty extra array adds nothing.
    if (!scopes.isEmpty()) {
      for (Scope scope : scopes) {
        Scope[] extraScopes = new Scope[0];
        Set<Scope> scopeSet = builder.scopes;
        scopeSet.add(scope);
        scopeSet.addAll(Arrays.asList(extraScopes));
      }
    }
    if (builder.scopes.contains(GoogleSignInOptions.J) && builder.scopes.contains(GoogleSignInOptions.I)) {
      Set<Scope> set = builder.scopes;
      set.remove(GoogleSignInOptions.I);
    }
    // With an id token requested, scope H is added unless an account is set and the scope set is
    // empty.
    if (builder.idTokenRequested && (builder.account == null || !builder.scopes.isEmpty())) {
      SignInOptionsBuilder builder1 = builder;
      Set<Scope> set = builder1.scopes;
      set.add(GoogleSignInOptions.H);
    }
    this.options = new GoogleSignInOptions(3, new ArrayList(builder.scopes), builder.account, builder.idTokenRequested, builder.serverAuthRequested, builder.forceCodeForRefreshToken, builder.serverClientId, builder.hostedDomain, builder.extensions, builder.logSessionId);
  }
  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.auth.api.signin.internal.ISignInService";
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.auth.api.signin.service.START";
  }

  @Override
  public final int getMinApkVersion() {
    return 12451000;
  }

  @Override
  public final IInterface createServiceInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
    // A binder in the same process may return its local interface, which is reused when it is
    // already the stub type; otherwise a new stub wraps the binder.
    if (iInterface instanceof SignInServiceStub) {
      return (SignInServiceStub)iInterface;
    }
    return new SignInServiceStub(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService", (byte) 2);
  }

}
