/*
 * Exposes three integer dimensions: width, height and depth.
 */
package unnamed;

public interface SizedItem {
    int getWidth();

    int getHeight();

    int getDepth();
}
