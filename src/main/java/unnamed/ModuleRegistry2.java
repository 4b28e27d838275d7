/*
 * Records module names once each in a synchronized registry, keeping a comma-joined summary
 * string.
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry2 {
    public static final HashSet<String> registeredNames = new HashSet<>();
    public static String registrationSummary = "media3.common";

    public static synchronized void registerModule(String str) {
        // add returns false for a repeat, so registering "ui" twice yields "media3.common, ui".
        if (registeredNames.add(str)) {
            registrationSummary += ", " + str;
        }
    }
}
