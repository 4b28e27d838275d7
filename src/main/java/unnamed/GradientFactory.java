/*
 * Builds Android LinearGradient objects from packed coordinates: each long carries x in its high
 * 32 bits and y in its low 32 bits as float bits, and the integer tile mode is converted through
 * CoroutineLaunchKt.toTileMode.
 */
package unnamed;

import android.graphics.LinearGradient;

public final class GradientFactory
{
    public static final GradientFactory INSTANCE = new GradientFactory();

    public final LinearGradient createLinearGradient(long startPoint, long endPoint, long[] relativeColorLocation, float[] colors, int tileMode)
    {
        return new LinearGradient(Float.intBitsToFloat((int) (startPoint >> 32)), Float.intBitsToFloat((int) (startPoint & 0xffffffffL)), Float.intBitsToFloat((int) (endPoint >> 32)), Float.intBitsToFloat((int) (endPoint & 0xffffffffL)), relativeColorLocation, colors, CoroutineLaunchKt.toTileMode(tileMode));
    }
}
