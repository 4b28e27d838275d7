/*
 * Pairs a BitstreamSource payload with the int passed up to FourCcFlags.
 */
package unnamed;

public final class IndexedPayload extends FourCcFlags {
    public final BitstreamSource payload;

    public IndexedPayload(int i, BitstreamSource bitstreamSource) {
        super(i);
        this.payload = bitstreamSource;
    }
}
