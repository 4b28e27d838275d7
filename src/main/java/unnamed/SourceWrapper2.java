/*
 * Holds only the given source provider; the options are not kept.
 */
package unnamed;

public final class SourceWrapper2 {
    public final SourceProvider source;

    public SourceWrapper2(SourceProvider source, SourceOptions options) {
        this.source = source;
    }
}
