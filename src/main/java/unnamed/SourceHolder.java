/*
 * Wraps a Source; the getClass call makes a null argument throw.
 */
package unnamed;

public final class SourceHolder implements SourceCallback {
    public final Source source;

    public SourceHolder(Source source) {
        source.getClass();
        this.source = source;
    }
}
