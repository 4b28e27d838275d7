/*
 * Callback receiving one float value, with no result returned.
 */
package unnamed;

public interface FloatCallback2 {
    void accept(float value);
}
