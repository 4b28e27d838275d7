/*
 * A three-method contract: flush, getTag, and log taking a long and a string.
 */
package unnamed;

public interface Reporter {
    void flush();
    String getTag();
    void log(long minSize, String timestamp);
}
