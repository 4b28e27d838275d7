/*
 * Reads the JVM's processor count once, at class initialization; later changes are not seen.
 */
package unnamed;

public abstract class ProcessorInfo {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
}
