/*
 * Builds a connectivity checker from a Context passed as the single argument. It uses the
 * application context's ConnectivityManager and returns an ActiveNetworkConnectivityChecker only
 * when that service exists and network-state permission is granted. Otherwise, or if the
 * constructor throws, it returns the shared ActiveCheck$Factory.DEFAULT.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import kotlin.jvm.functions.Function1;

public final class ConnectivityCheckerFactory extends ReflectiveFunctionReference implements Function1 {
    /**
     * Single shared instance; its arity of 1 matches invoke taking one Context.
     */
    public static final ConnectivityCheckerFactory instance = new ConnectivityCheckerFactory(1, MiscUtils.class, "ConnectivityChecker", "ConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;", 1);

    @Override
    public final Object invoke(Object input) {
        Context context = ((Context) input).getApplicationContext();
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        // Both conditions are required: a ConnectivityManager must exist and ACCESS_NETWORK_STATE
        // must be granted. Without either one, the fallback is used.
        boolean canCheck = connectivityManager != null && HttpStatusChecker.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
        ActiveCheck$Factory fallback = ActiveCheck$Factory.DEFAULT;
        if (canCheck) {
            // Any exception from the constructor yields the fallback instead of reaching the
            // caller.
            try {
                return new ActiveNetworkConnectivityChecker(connectivityManager);
            } catch (Exception e) {
                return fallback;
            }
        } else {
            return fallback;
        }
    }

    public ConnectivityCheckerFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
