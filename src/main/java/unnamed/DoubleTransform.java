/*
 * Single-method interface mapping one double to another.
 */
package unnamed;

public interface DoubleTransform {

    double transform(double value);

}
