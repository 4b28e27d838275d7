/*
 * Exposes the version name as a compile-time string constant.
 */
package unnamed;

public final class VersionInfo {

    public static final String VERSION_NAME = "9.1.0";
}
