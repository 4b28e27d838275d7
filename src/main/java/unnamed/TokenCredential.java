/*
 * Holds one string, idToken, built from package options, a raw token or navigation args, and
 * serializes it as a JSON object.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenCredential implements ModelMapper, JsonConvertible {

    public static volatile InstanceHolder sharedInstance;

    public static final Object LOCK = new Object();

    public String idToken;

    public TokenCredential(Context context, PackageOptions options) {
        String q;

        if (options.useSubpackage()) {
            String packageValue = options.packageName();
            Boolean flag = DependencyUtil.ENABLED;
            // A package that already holds '#' is rejected; otherwise the app's package name is
            // appended after a '#'.
            if (packageValue.contains("#")) {
                CoroutineErrors.fail("The passed in package cannot already have a subpackage: ".concat(packageValue));
                throw null;
            }
            String packageName = context.getPackageName();
            int length = packageValue.length();
            int length1 = String.valueOf(packageName).length();
            // Example: "lib" with app package "com.example" gives "lib#com.example"; the builder
            // is presized to the combined length.
            q = StringHelpers.concat(new StringBuilder(length + 1 + length1), packageValue, "#", packageName);
        } else {
            q = options.packageName();
        }

        this.idToken = q;
    }

    @Override
    public Object throwUnsupported() {
        // Always throws, carrying the stored token.
        throw new UnsupportedCallException(this.idToken, 0);
    }

    public String getIdToken() {
        return idToken;
    }

    public String getToken() {
        return idToken;
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject result = new JSONObject();
        // org.json drops a key that is put with a null value, so a null idToken serializes as
        // "{}".
        result.put("idToken", idToken);
        return result.toString();
    }

    public TokenCredential(String token, byte variant) {
        switch (variant) {
            case 4:
                // Only variant 4 passes the token through FlowOps.checkNotEmpty; every other
                // variant stores it as given.
                FlowOps.checkNotEmpty(token);
                this.idToken = token;
                return;
            default:
                this.idToken = token;
                return;
        }
    }

    public TokenCredential(PaymentLandingArgs args) {
        args.getClass();

        // A SOURCE value that is not a String throws ClassCastException.
        String source = (String) args.get("SOURCE");
        this.idToken = source;
    }

   /**
    * Leaves idToken null.
    */
   public TokenCredential() {//default constructor
    }

}
