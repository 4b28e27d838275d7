/*
 * Turns a component on or off only when its state has to change. The caller's Function2 reads the
 * current enabled state; if that already matches the wanted one, nothing is written. Otherwise the
 * new state goes to PackageManager. Any Exception in the read or the write is caught, so callers
 * never see one.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;
import androidx.work.Logger;

public abstract class PackageManagerHelper {
    public static final HashMap componentStates;

    static {
        Logger.tagWithPrefix("PackageManagerHelper");
        componentStates = new HashMap();
    }

    public static final void setComponentEnabled(PackageManager packageManager, ComponentName componentName, boolean z, Function2 function2) {
        try {
            // A matching state returns early, so the package manager is written only on a real
            // change; a result that is not a Boolean fails the cast and falls into the catch
            // below.
            if (z == ((Boolean) function2.invoke(packageManager, componentName)).booleanValue()) {
                return;
            }
            // 1 and 2 are PackageManager's COMPONENT_ENABLED_STATE_ENABLED and
            // COMPONENT_ENABLED_STATE_DISABLED, and the final 1 is DONT_KILL_APP, so the app's
            // process is not killed when the setting changes.
            packageManager.setComponentEnabledSetting(componentName, z ? 1 : 2, 1);
            Logger logger = Logger.get();
            componentName.getClassName();
            logger.getClass();
        } catch (Exception unused) {
            Logger logger = Logger.get();
            componentName.getClassName();
            logger.getClass();
        }
    }
}
