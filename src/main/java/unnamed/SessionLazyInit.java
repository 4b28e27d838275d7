package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function0;

/**
 * The lazy values of the session tracker; kind 0 is its install clock, which reads the first
 * install time from the package manager (0 when the package is unknown).
 */
public final class SessionLazyInit implements Function0<Object> {
    public final Object owner;
    public final byte kind;

    public SessionLazyInit(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Context context = ((SessionTracker) this.owner).appContext;
        return (DataSource) () -> {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                return 0L;
            }
        };
    }
}
