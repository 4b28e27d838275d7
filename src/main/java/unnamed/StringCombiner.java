/*
 * Combines two strings into one string result.
 */
package unnamed;

public interface StringCombiner {
    public String combine(String first, String second);
}
