/*
 * Thin static wrappers over PackageManager and PackageInfo calls. getLongVersionCode needs API 28,
 * and getModuleInfo needs API 29.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfoUtils {
   public static long getLongVersionCode(PackageInfo packageInfo) {
      return packageInfo.getLongVersionCode();
   }

   public static String getAppSearchPackageName(PackageManager pm) throws PackageManager.NameNotFoundException {
      // Throws NameNotFoundException when the device has no such module.
      return pm.getModuleInfo("com.android.appsearch", 1).getPackageName();
   }
}
