/*
 * Builds one of four values for a LoginActivity, chosen by the kind byte each time invoke runs.
 * Kind 0 yields the toolbar color, kind 1 the Apple authorization URL string, kind 2 a WebView
 * wired to an AppleWebViewClient, and every other kind an indeterminate spinner tinted with the
 * activity's toolbarColor. Nothing is cached: each invoke builds a new value, and for kind 1 a new
 * random state. Any Throwable raised inside, checked or not, leaves invoke unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

import platform.social_auth.apple.apple_login.LoginActivity;

public final class AppleLoginViewFactory implements Function0 {
   /**
    * Only 0, 1 and 2 have their own branch; any other value, negative ones included, reaches the
    * ProgressBar default.
    */
   public final byte kind;
   public final LoginActivity activity;

   public AppleLoginViewFactory(LoginActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      try {
         LoginActivity activity = this.activity;
         switch(this.kind){
            case 0: {
               int initMarker = LoginActivity.initMarker;
               // The color comes back boxed as an Integer because invoke returns Object.
               return activity.getColor(com.miretra.books.R.color.apple_page_toolbar);
            }
            case 1: {
               int initMarker = LoginActivity.initMarker;
               StringBuilder url = new StringBuilder();
               StringBuilder base = new StringBuilder();
               base.append("https://appleid.apple.com/auth/authorize");
               StringBuilder withVersion = base.append("?v=1.1.6");
               StringBuilder withResponseType = withVersion.append("&response_type=code%20id_token");
               StringBuilder withClient = withResponseType.append("&client_id=APPLE_SERVICE_ID");
               // A fresh random UUID on every call, so two URLs built by the same factory differ
               // in their state parameter.
               String state = "&state=" + UUID.randomUUID();
               withClient.append(state);
               StringBuilder withRedirect = withClient.append("&redirect_uri=https://auth.example/__/auth/handler");
               StringBuilder withMode = withRedirect.append("&response_mode=form_post");
               String prefix = withMode.toString();
               url.append(prefix);
               // The nonce is sent as the hex SHA-256 of the raw nonce.
               String rawNonce = activity.rawNonce;
               StringBuilder nonceHex = new StringBuilder();
               MessageDigest digest = MessageDigest.getInstance("SHA-256");
               byte[] nonceBytes = rawNonce.getBytes(Charsets.UTF_8);
               nonceBytes.getClass();
               byte[] hash = digest.digest(nonceBytes);
               hash.getClass();
               // Formatting a Byte with %02x adds 256 to negative values, so byte -1 becomes "ff"
               // and byte 10 becomes "0a"; the 32 digest bytes give 64 hex characters.
               String hexFormat = "%02x";
               int length = hash.length;
               int i = 0;

               while(true) {
                  if (i >= length) {
                     break;
                  }

                  byte value = hash[i];
                  Object[] formatArgs = new Object[]{value};
                  Object[] copiedArgs = Arrays.copyOf(formatArgs, 1);
                  String hex = String.format(hexFormat, Arrays.copyOf(copiedArgs, copiedArgs.length));
                  nonceHex.append(hex);
                  ++i;
               }

               String hexNonce = nonceHex.toString();
               String nonceParam = "&nonce=" + hexNonce;
               url.append(nonceParam);
               // The scopes extra is appended exactly as stored; without a "KEY_SCOPES" extra no
               // scope parameter is sent at all.
               String scopes = activity.getIntent().getStringExtra("KEY_SCOPES");
               if (scopes != null) {
                  String scopeParam = "&scope=" + scopes;
                  url.append(scopeParam);
               }

               return url.toString();
            }
            case 2: {
               int initMarker = LoginActivity.initMarker;
               WebView webView = new WebView(activity);
               // The client gets both the web view and the activity it was created on.
               AppleWebViewClient client = new AppleWebViewClient(webView, activity);
               webView.setWebViewClient(client);
               return webView;
            }
            default: {
               int initMarker = LoginActivity.initMarker;
               ProgressBar progressBar = new ProgressBar(activity);
               progressBar.setBackground(null);
               progressBar.setIndeterminate(true);
               // toolbarColor must yield a Number, which is narrowed to an int color for the tint;
               // any other type fails the cast.
               Object color = activity.toolbarColor.getValue();
               ColorStateList tint = ColorStateList.valueOf(((Number)color).intValue());
               progressBar.setIndeterminateTintList(tint);
               // 0.3 on both axes draws the spinner at 30% of its size; view scaling leaves the
               // layout size unchanged.
               float scale = 0.3F;
               progressBar.setScaleX(scale);
               scale = 0.3F;
               progressBar.setScaleY(scale);
               return progressBar;
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so this throw is never reached; it lets the catch block end
         // without returning a value.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original Throwable is thrown as it is, even
      // when it is a checked exception.
      throw (T) thrown;
   }
}
