/*
 * Exposes one shared float constant through a static field and a getter.
 */
package unnamed;

public abstract class Dimens2 {
    // 0.5f
    public static final float HALF = Float.intBitsToFloat(1056964608);

    public static final float getHalf() {
        return HALF;
    }
}
