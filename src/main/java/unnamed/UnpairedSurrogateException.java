/*
 * IllegalArgumentException whose message CanvasUtils.concatInts builds from the two given ints.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(CanvasUtils.concatInts("Unpaired surrogate at index ", i, i2, " of "));
    }
}
