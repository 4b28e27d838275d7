/*
 * Declares the callbacks a task needs to resolve an auth domain and start a redirect: network
 * access, a context, URI building, value lookup, status reporting and the launch itself.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.Status;

import java.net.HttpURLConnection;
import java.net.URL;

/** Callbacks used while resolving the auth domain and launching the redirect. */
public interface AuthRedirectHandler {
  /**
   * Logger shared by every implementer, created once with the tag "FirebaseAuth".
   */
  public static final b7 LOGGER = new b7("FirebaseAuth", new String[] {"GetAuthDomainTaskResponseHandler"});

  public void launchRedirect(
      Uri redirectURL, String sessionID, zka callback);

  public Context getContext();

  public HttpURLConnection openConnection(URL url);

  public Uri.Builder buildRedirectUri(Intent intent, String path, String apiKey);

  public String resolveAuthValue(String key);

  public void handleStatus(Status status);
}
