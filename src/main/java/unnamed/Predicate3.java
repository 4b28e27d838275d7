/*
 * Single-method check answering whether something is enabled.
 */
package unnamed;

public interface Predicate3 {
    boolean isEnabled();
}
